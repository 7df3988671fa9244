// Stand-in for the in-house payment SDK (CJPay): the host's observer of a payment.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface TTCJPayObserver {
    void onMonitor(String name, int status, JSONObject data);

    void onEvent(String event, Map<String, String> params);

    void onWebViewInit(WeakReference<WebView> webView);

    void onPayCallback(TTCJPayResult result);
}
