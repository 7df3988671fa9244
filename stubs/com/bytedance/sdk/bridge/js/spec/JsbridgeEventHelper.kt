// Stand-in for the in-house JS bridge SDK: sends a native event to a page (`JsbridgeEventHelper.b_3.a(name, data, webView)`).
package com.bytedance.sdk.bridge.js.spec

import android.webkit.WebView
import com.bytedance.sdk.bridge.BridgeCore
import org.json.JSONObject

class JsbridgeEventHelper private constructor() {
    companion object b_3 {
        fun a(event: String, data: JSONObject?, webView: WebView) {
            BridgeCore.sendEvent(webView, event, data)
        }
    }
}
