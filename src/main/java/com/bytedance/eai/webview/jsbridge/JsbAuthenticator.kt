/*
 * Decides whether a bridge call from a page URL may run by checking that URL's host against the
 * JSB host white list from WebViewSettings.
 */
package com.bytedance.eai.webview.jsbridge

import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.webview.settings.WebViewSettings
import com.bytedance.sdk.bridge.f
import com.bytedance.sdk.bridge.js.spec.b
import java.net.URL

class JsbAuthenticator : b<String> {

    companion object {
        val allowedHosts = listOf<String>("www.host-one.example","staging.host-two.example","pages.host-three.example", "staging-app.host-two.example")
    }

    /**
     * Returns true only when t parses as a URL and its host is in that list. A malformed or
     * relative URL throws, is logged, and gives false.
     */
    override fun a(t: String, bridgeMethodInfo: f): Boolean {
        Logger.debug("JSBAuthenticator", " t = $t, birdgeInfo = ${bridgeMethodInfo.b}")
        try {
            val url = URL(t)
            if (WebViewSettings.getWebviewJsbHostWhiteList().contains(url.host)) {
                return true
            }
        } catch (e: Exception) {
            Logger.error("JSBAuthenticator", "auth url format error ,url = $t")
            return false
        }
        return false
    }
}
