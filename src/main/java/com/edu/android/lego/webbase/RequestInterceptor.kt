/*
 * Defines the hook HybridWebView consults for a request after its data URL check.
 */
package com.edu.android.lego.webbase

import android.webkit.WebResourceResponse
import android.webkit.WebView

interface RequestInterceptor {
    fun interceptRequest(webView: WebView, url: String?): WebResourceResponse?;
}
