package com.renrazo.campai.webview

/**
 * Told of the page's vertical scroll offset (pixels) after each scroll of an IESWebView.
 */
abstract class WebViewScrollListener {
    abstract fun onScrollChanged(y: Int)
}

/** The web screen's name for the scroll listener it gives IESWebView. */
abstract class ScrollerListener : WebViewScrollListener()
