// Stand-in for the in-house WebX container's named handler: handles a call from a page (true: handled).
package com.bytedance.webx.core.handler

import android.webkit.WebView

interface WebXHandler {
    fun handle(webView: WebView, params: String?): Boolean
}
