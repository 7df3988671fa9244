/*
 * Carries a single flagged boolean from the network; its validity check adds nothing of its own
 * and defers to BaseNetResponse.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;

public class FlaggedResponse extends BaseNetResponse {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;
  public boolean flagged;

  @Override public boolean isValid() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41219);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // The flagged value plays no part here, so true and false replies pass or fail alike.
    return super.isValid();
  }
}
