// Stand-in for the in-house JS bridge SDK: the context of one page call: its page (WebView), host activity and
// callback id; `a(result)` answers the page.
package com.bytedance.sdk.bridge.model

import android.app.Activity
import android.content.ContextWrapper
import android.webkit.WebView
import com.bytedance.sdk.bridge.BridgeCore

open class BridgeContext2(
    @JvmField val webView: WebView?,
    @JvmField val callbackId: String?,
    @JvmField val name: String
) {
    /** The activity that hosts the page, or null. */
    fun d(): Activity? {
        var ctx = webView?.context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    /** Sends the result to the page's callback. */
    fun a(result: BridgeResult) {
        val view = webView ?: return
        BridgeCore.sendCallback(view, callbackId, result)
    }
}
