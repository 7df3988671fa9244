/*
 * Wraps a CategoryModel reply and exposes its URL; the reply is valid only when the model exists
 * and its url field is set.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;
import com.ss.android.ugc.effectmanager.effect.model.CategoryModel;

public class SingleEffectResponse extends BaseNetResponse {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;
  public CategoryModel model;

  public String getUrl() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41218);
    if (result.isSupported) {
      return (String) result.result;
    }
    // This getter returns null for a missing model, while isValid reads the url field directly
    // rather than going through this getter.
    return model == null ? null : model.getUrl();
  }

  @Override public boolean isValid() {
    return model != null && model.url != null;
  }

}
