/*
 * A WebViewClient that forwards page lifecycle and error callbacks to the object returned by
 * i.a(). Resource requests may be served by WebUrlHandler or by the Falcon offline client before
 * the default handling runs. Navigations go through handleUrlScheme, which checks WebUrlHandler,
 * then campai URLs, then tel: links. onPageStarted zeroes two counters and shouldInterceptRequest
 * increments them, possibly off the UI thread. onPageFinished reads both under the same lock and
 * reports them through WebViewApmTrackUtils.
 */
package com.bytedance.eai.webview.init

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.android.monitor.webview.i
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.uikit.utils.findActivity
import com.bytedance.eai.webview.apm.WebViewApmTrackUtils
import com.bytedance.eai.webview.offline.OfflineManager
import com.bytedance.eai.webview.settings.WebViewSettings
import com.bytedance.eai.webview.url.WebUrlHandler
import com.bytedance.falconx.c_2
import com.ss.android.common.b.a_2
import org.json.JSONException
import org.json.JSONObject

/**
 * 上报 WebView 监控数据，并通过离线包拦截资源请求
 */
open class MonitorWebViewClient : WebViewClient() {
    /**
     * Resources served by the Falcon client since the last onPageStarted. It is guarded by this
     * object's monitor because interception may run on a background thread.
     */
    private var interceptedCount = 0

    /**
     * Requests the Falcon path did not serve while Falcon was enabled. It uses the same lock and
     * reset as interceptedCount.
     */
    private var failedInterceptCount = 0

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
    }

    /**
     * resource request
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val url = request.url.toString()
        // URLs accepted by isWxTenpayUrl are checked first. A null response from interceptRequest
        // falls through to the offline check instead of returning.
        if (WebUrlHandler.isWxTenpayUrl(url)) {
            val response = WebUrlHandler.interceptRequest(view, url)
            if (response != null) {
                return response
            }
        }
        // When Falcon is disabled neither counter changes, so the page reports 0 hits and 0
        // misses.
        if (WebViewSettings.isFalconEnable()) {
            OfflineManager.getFalconClient()?.let { client: c_2 ->
                val response = client.a(view, url)
                if (response != null) {
                    synchronized(this) { interceptedCount++ }
                    Logger2.debug("falcon", "资源拦截成功 url =${url} ")
                    return response
                }
            }
            // Reached both when getFalconClient() is null and when the client returns null, so a
            // missing client counts every request as a miss.
            synchronized(this) { failedInterceptCount++ }
            Logger2.debug("falcon", "资源拦截失败 url =${url} ")
        }

        // The base class returns null, which lets the WebView fetch the resource itself.
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrlScheme(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Both overloads use handleUrlScheme with the URL as a string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val url = request.url.toString()
            return handleUrlScheme(view, url)
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Returns true when the WebView must not load the URL itself. A URL with no scheme returns
     * false, and WebUrlHandler gets the first chance at every URL that has a scheme.
     */
    private fun handleUrlScheme(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        if (scheme == null) return false

        return when {
            WebUrlHandler.overrideUrlLoading(view, url) -> true
            // The scheme is compared case-insensitively, but the hosts log_event and domReady must
            // match exactly.
            scheme.lowercase() == "campai" -> {
                if (uri.host == "log_event") {
                    logCampaignEvent(uri)
                    true
                } else if (uri.host == "domReady") {
                    // domReady is consumed with no further action, so the WebView does not try to
                    // navigate to it.
                    true
                } else {
                    // Other campai hosts get the same fallback as other schemes: the tel: check
                    // first, then the base class decision.
                    handleTelLink(view.findActivity(), url) || super.shouldOverrideUrlLoading(view, url)
                }
            }
            else -> handleTelLink(view.findActivity(), url) || super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * handling the tel:*** url by starting phone dialing activity
     *
     * @param url the target url to handle the telLink
     */
    private fun handleTelLink(activity: Activity?, url: String): Boolean {
        // Returns true for any tel: URL, even when no Activity is found and nothing is started.
        // ACTION_DIAL opens the dialer without placing a call.
        if (url.startsWith("tel:", ignoreCase = true)) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            activity?.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * log the event carried in the uri's query
     */
    private fun logCampaignEvent(uri: Uri) {
        val event = uri.getQueryParameter("event")
        val params = uri.getQueryParameter("params")
        var jsonParams: JSONObject? = null
        if (!TextUtils.isEmpty(params)) {
            try {
                // If params is malformed JSON, the exception is dropped and a_2.a still runs with
                // null params.
                jsonParams = JSONObject(params!!)
            } catch (e: JSONException) {
            }
        }
        a_2.a(event, jsonParams)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The counters are reset before i.a() is told that the page started, so counting begins at
        // zero for each page.
        synchronized(this) {
            interceptedCount = 0
            failedInterceptCount = 0
        }
        i.a().b(view, url)
        setPrefetchFlags(view)
    }

    /**
     * Both flags take the same value: 1 when prefetch is enabled in WebViewSettings, otherwise 2.
     */
    private fun setPrefetchFlags(view: WebView?) {
        i.a().a(
            view,
            "is_prefetch_data",
            if (WebViewSettings.isWebviewPrefetchEnable()) 1 else 2
        )
        i.a().a(
            view,
            "is_preload_container",
            if (WebViewSettings.isWebviewPrefetchEnable()) 1 else 2
        )
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        i.a().d(view, url)
        // Both counters are read inside one lock so they form a consistent pair. For example, 7
        // served and 3 unserved resources report hits 7 and misses 3.
        val (hits, misses) = synchronized(this) { interceptedCount to failedInterceptCount }
        WebViewApmTrackUtils.reportFalconHitResult(
            url,
            hits,
            misses
        )
    }

    /**
     * 请求失败
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Each error callback runs super first and then passes the same arguments to i.a().
        super.onReceivedError(view, request, error)
        i.a().a(view, request, error)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String,
    ) {
        // The older overload, which takes an error code and the failing URL, is forwarded the same
        // way.
        super.onReceivedError(view, errorCode, description, failingUrl)
        i.a().a(view, errorCode, description, failingUrl)
    }


    /**
     * http 请求失败
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        i.a().a(view, request, errorResponse)
    }
}
