/*
 * Wraps a PropertyModel reply and exposes its URL. The reply counts as valid whenever the model is
 * present, whatever the URL holds.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;
import com.ss.android.ugc.effectmanager.effect.model.PropertyModel;

public class NamedEffectResponse extends BaseNetResponse {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;

  public PropertyModel model;

  public String getUrl() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41228);
    if (result.isSupported) {
      return (String) result.result;
    }
    // Returns null instead of failing when model is absent; otherwise the URL comes from the
    // model's own getter.
    return model == null ? null : model.getUrl();
  }

  @Override public boolean isValid() {
    return model != null;
  }


}
