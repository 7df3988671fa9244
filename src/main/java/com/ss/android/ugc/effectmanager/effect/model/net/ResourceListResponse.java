/*
 * Wraps a ResourceListModel reply and counts it valid only when both the model and its inner
 * resource list are present.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;
import com.ss.android.ugc.effectmanager.effect.model.ResourceListModel;

public class ResourceListResponse extends BaseNetResponse {
  // Robust hot-patch hook
  public static ChangeQuickRedirect changeQuickRedirect;
  public ResourceListModel resourceList;

  @Override public boolean isValid() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41229);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // An empty but non-null inner list still passes; only null at either level fails.
    return resourceList != null && resourceList.getResourceList() != null;
  }
}
