package com.bytedance.eai.webview.init

/**
 * Receives the WebView's vertical scroll offset in pixels after each scroll change.
 */
interface ScrollListener {
    fun onScrolled(scrollY: Int)
}
