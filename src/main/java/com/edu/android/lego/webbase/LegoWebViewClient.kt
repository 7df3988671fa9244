package com.edu.android.lego.webbase

import android.webkit.WebViewClient

/**
 * The engine's page client; HybridWebView overrides the load, error and interception callbacks.
 */
open class LegoWebViewClient : WebViewClient()
