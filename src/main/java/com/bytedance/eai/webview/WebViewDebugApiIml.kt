/*
 * Exposes TTWebView debug controls by forwarding each call directly to TTWebSdk: checking and
 * toggling whether TTWebView is used, and reporting the loaded so version code.
 */
package com.bytedance.eai.webview

import com.bytedance.eai.api.webview.WebViewDebugApi
import com.bytedance.lynx.webview.TTWebSdk

class WebViewDebugApiIml : WebViewDebugApi {


    override fun isTTWebViewEnable(): Boolean {
        return TTWebSdk.isTTWebView()
    }

    override fun setTTWebViewEnable(enable: Boolean) {
        // Only passes the choice on; whether it takes effect right away depends on TTWebSdk.
        TTWebSdk.setUseTTWebView(enable)
    }

    override fun getLoadedSoVersion(): String {
        return TTWebSdk.getLoadSoVersionCode()
    }
}
