/*
 * Bridges the monitor's JsonCallback to the app's ResultListener, forwarding each onResult call's
 * flag, description and JSON unchanged after the PatchProxy check.
 */
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.listener.ResultListener;
import com.image.monitor.JsonCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ResultListenerAdapter extends JsonCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ResultListener listener;

  ResultListenerAdapter(ResultListener l) {
    this.listener = l;
  }

  @Override public void onResult(boolean isV3, String desc, JSONObject json) {
    if (PatchProxy.proxy(new Object[]{new Byte(isV3 ? (byte) 1 : (byte) 0), desc, json}, this,
            changeQuickRedirect, false, 23967).isSupported) {
      return;
    }
    // The listener is stored exactly as given, so a null ResultListener makes this call throw
    // NullPointerException.
    listener.onResult(isV3, desc, json);
  }
}
