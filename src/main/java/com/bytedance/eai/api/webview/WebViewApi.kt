/*
 * Declares the web view service. Most members are init hooks for prefetch, resource channels,
 * monitoring, the JS bridge and pre-created views. The rest update channels for a group, try to
 * intercept a WebView request and open a URL in a web view. A null from tryInterceptWebResource is
 * how it declines to supply a response.
 */
package com.bytedance.eai.api.webview

import android.app.Application
import android.content.Context
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.news.common.service.manager.IService

interface WebViewApi : IService {

    fun initPrefetch()

    fun updateGeckoChannels(group: String, channels: List<String>, urlMatchPrefix: List<String>)

    fun initFalcon()

    fun initHybridMonitor(application: Application)

    fun initTTWebView(context: Context, appId: String, channel: String, updateVersionCode: String, deviceId: String)

    fun tryInterceptWebResource(view: WebView, url: String): WebResourceResponse?

    fun navigatorToWebView(context: Context, url: String)

    fun initGecko()

    fun initGlobalJSBridge()

    fun initPreCreate(context: Context)
}
