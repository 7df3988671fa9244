package com.bytedance.eai.webview

/**
 * The app's web screen is the one WebViewActivity of com.renrazo.campai.webview; the JS bridges, which serve
 * only this host, and navigatorToWebView name it here.
 */
typealias WebViewActivity = com.renrazo.campai.webview.WebViewActivity
