package com.renrazo.campai.webview;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.bytedance.sdk.bridge.BridgeCore;
import com.renrazo.campai.start.AppDriver;
import org.json.JSONObject;

/** A web page's side of the JS bridge in tests: Robolectric's WebView runs no script, so the page's messages are posted here. */
final class WebPage {
    private WebPage() {
    }

    /** Posts a call as the page's script would, and returns what the page receives last. */
    static JSONObject call(AppDriver driver, WebView web, String func, JSONObject params) throws Exception {
        JSONObject msg = new JSONObject().put("__msg_type", "call").put("__callback_id", func + "-cb").put("func", func)
                .put("params", params == null ? new JSONObject() : params);
        ((BridgeCore.PageChannel) shadowOf(web).getJavascriptInterface(BridgeCore.JS_OBJECT))._invokeMethod(msg.toString());
        driver.settle();
        return lastMessage(web);
    }

    /** The last message native code sent to the page (a callback or an event). */
    static JSONObject lastMessage(WebView web) throws Exception {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        if (js == null) {
            return null;
        }
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }
}
