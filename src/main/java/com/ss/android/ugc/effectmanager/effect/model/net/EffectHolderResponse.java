/*
 * Wraps a network reply holding an ExerciseState and decides whether it is usable. The reply is
 * valid only when the model is present and the model itself reports valid.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;
import com.ss.android.ugc.effectmanager.effect.model.ExerciseState;

public class EffectHolderResponse extends BaseNetResponse {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;

  public ExerciseState model;

  @Override public boolean isValid() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41220);
    // When a Robust patch handles this call, its result replaces the check below.
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return model != null && model.isValid();
  }
}
