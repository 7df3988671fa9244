// Stand-in for the in-house WebX container's plugin: attached to each WebView the container creates.
package com.bytedance.webx.core.api

import android.webkit.WebView

interface WebXPlugin {
    fun onAttach(webView: WebView)
}
