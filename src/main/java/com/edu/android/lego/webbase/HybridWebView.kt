/*
 * Wraps a WebView so that page loading feeds a PageLoadListener and render logs, and so that
 * resource requests can be answered locally. Construction installs a LegoWebViewClient and a
 * HybridChromeClient and then configures settings. The client clears loadFailed when a page starts
 * and sets it on errors for the current URL. When the page finishes, that flag decides whether
 * success or failure is reported. Each intercepted request tries the preloaded data URL first,
 * then the outer RequestInterceptor, then the default handling, while canTouch and bgTransparent
 * switch touch input and a transparent background.
 */
package com.edu.android.lego.webbase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import com.bytedance.sdk.bridge.js.b_2
import com.edu.android.lego.RenderManager
import com.edu.android.lego.log.LegoLogger
import com.edu.android.lego.log.logDebug
import com.edu.android.lego.log.logError
import com.edu.android.lego.log.logEvent
import com.edu.android.lego.preload.PreloadManager
import org.json.JSONObject

open class HybridWebView : BaseWebView {

    // WebViewClient：负责 WebView 加载过程的一些事件回调
    private lateinit var mWebViewClient: LegoWebViewClient

    // WebChromeClient：负责渲染进程代理的一些事件回调
    private lateinit var mWebChromeClient: HybridChromeClient

    /**
     * Set by an error on the page's own URL and cleared on each page start; onPageFinished reads
     * it to choose the failed or succeeded callback.
     */
    var loadFailed = false

    /**
     * Starts empty rather than null and takes each URL passed to onPageStarted; the error
     * callbacks compare against it to tell a failed page from a failed sub-resource.
     */
    var currentUrl: String? = ""
    open var canTouch: Boolean = true
    /**
     * The single URL answered from PreloadManager; while it is empty, no request counts as a data
     * URL.
     */
    open var dataUrlPath = ""

    /**
     * Read once, inside the block configureSettings posts to the view; changing it after that
     * block has run does not alter the background.
     */
    open var bgTransparent: Boolean = true
    protected var outerInterceptor: RequestInterceptor? = null
    var pageLoadListener: PageLoadListener? = null

    /**
     * Runs after the BaseWebView constructor and after the property initializers above it, so the
     * flags already hold their defaults when the clients are installed.
     */
    init {
        initWebView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    private fun initWebView(context: Context) {
        mWebChromeClient = HybridChromeClient(this)

        mWebViewClient = object : LegoWebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                currentUrl = url
                logDebug(TAG, "onPageStarted url $url")
                notifyPageStarted(url)
                // Clears the flag for the new load, so an earlier page's failure does not make
                // this one report as failed.
                loadFailed = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (loadFailed) {
                    notifyPageFailed(url)
                } else {
                    notifyPageFinished(url)
                }
                logEvent(TAG, "onPageFinished $url")
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val renderDepend = RenderManager.renderDepend
                val json = JSONObject()
                json.put("error_code", errorCode)
                json.put(
                    "msg",
                    "onReceivedError description $description failingUrl $failingUrl"
                )
                renderDepend.logEvent(RENDER_LOG_EVENT, json)
                if (failingUrl == currentUrl) {
                    loadFailed = true
                }
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Same rule as the older overload: only an error whose request URL equals
                // currentUrl marks the load failed.
                if (request?.url?.toString() == currentUrl) {
                    loadFailed = true
                }
                val renderDepend = RenderManager.renderDepend
                val json = JSONObject()
                // Below M the event is still logged, with an empty payload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    json.put("error_code", error?.errorCode)
                    json.put(
                        "msg",
                        "onReceivedError description ${error?.description} failingUrl ${request?.url}"
                    )
                }
                renderDepend.logEvent(RENDER_LOG_EVENT, json)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                // Null from the local chain means nothing here handled the URL, so the base client
                // decides.
                val response = innerInterceptRequest(view, url)
                if (response != null) {
                    return response
                }
                return super.shouldInterceptRequest(view, url)
            }
        }

        val renderDepend = RenderManager.renderDepend
        // The debugging switch is static and applies to every WebView in the process; it is turned
        // on only in debug builds from API 19.
        if (renderDepend.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        webChromeClient = mWebChromeClient
        webViewClient = mWebViewClient
        configureSettings()
        b_2.b_3.a(this, null)
    }

    /**
     * Returns the first non-null response from the preloaded data URL and then outerInterceptor; a
     * null view or no match gives null.
     */
    protected open fun innerInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        LegoLogger.debug("$TAG innerInterceptRequest - url - $url")
        if (view == null) {
            return null
        }
        var response = interceptDataUrl(url)
        if (response != null) {
            return response
        }
        if (outerInterceptor != null) {
            response = outerInterceptor?.interceptRequest(view, url)
            if (response != null) {
                return response
            }
        }
        return null
    }

    /**
     * Hands only the exact dataUrlPath URL to PreloadManager; any other URL yields null.
     */
    private fun interceptDataUrl(url: String?): WebResourceResponse? {
        LegoLogger.debug("$TAG interceptDataUrl - url - $url")
        if (!url.isNullOrEmpty() && isDataUrl(url)) {
            return PreloadManager.interceptDataUrl(url)
        }
        return null
    }

    private fun configureSettings() {
        val webSettings: WebSettings = settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // One exception here skips every setter after the failing one, and the error is only
        // logged.
        try {
            // Enable JavaScript
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.allowFileAccess = false
            webSettings.mediaPlaybackRequiresUserGesture = false
            // Pinned at 100 so the system font size setting does not scale page text.
            webSettings?.textZoom = 100
            // Appends to the platform's user agent rather than replacing it, so the original
            // string is kept.
            webSettings.userAgentString = webSettings.userAgentString + " bytededu/android/legokejiantest"
        } catch (e: Exception) {
            logError("SSWebSettings", "setJavaScriptEnabled or setDomStorageEnabled failed")
        }

        // Posted to run after construction, so a bgTransparent value set right after creating the
        // view, or from a subclass override, is the one used.
        post {
            if (bgTransparent) {
                setBackgroundColor(Color.TRANSPARENT)
                // Also zeroes the alpha of the background drawable; the safe call skips this when
                // there is no drawable.
                background?.alpha = 0
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false reports the touch as unhandled, so the page never sees it and the event
        // can go to a parent view.
        if (!canTouch) return false
        return super.onTouchEvent(event)
    }


    /**
     * Logs under the render event name before telling the listener; a null URL is logged as an
     * empty string.
     */
    fun notifyPageStarted(url: String?) {
        RenderManager.renderDepend.logEvent(
            "cocos_render_log", JSONObject().also {
                it.put("msg", "hybrid_webview onPageStarted")
                it.put("url", url ?: "")
            }
        )
        pageLoadListener?.onPageStarted(url)
    }

    fun notifyProgress(progress: Int) {
        pageLoadListener?.onProgress(progress)
    }

    /**
     * Shares the onPageFinish message with notifyPageFinished; only the result field, ERROR here,
     * tells them apart in the log.
     */
    fun notifyPageFailed(url: String?) {
        RenderManager.renderDepend.logEvent(
            "cocos_render_log", JSONObject().also {
                it.put("msg", "hybrid_webview onPageFinish")
                it.put("result", "ERROR")
                it.put("url", url ?: "")
            }
        )
        pageLoadListener?.onPageFailed(url)
    }

    fun notifyPageFinished(url: String?) {
        RenderManager.renderDepend.logEvent(
            "cocos_render_log", JSONObject().also {
                it.put("msg", "hybrid_webview onPageFinish")
                it.put("result", "SUCCESS")
                it.put("url", url ?: "")
            }
        )
        pageLoadListener?.onPageSucceeded(url)
    }

    fun isDataUrl(url: String?): Boolean {
        return !(url.isNullOrEmpty()) && dataUrlPath.isNotEmpty() && (dataUrlPath == url);
    }

    /**
     * Replaces any earlier interceptor; only one is consulted, and only after the data URL check.
     */
    fun setOutInterceptor(interceptor: RequestInterceptor) {
        outerInterceptor = interceptor
    }

    /**
     * Forwards load progress, reported from 0 to 100, to the view's listener; no other chrome
     * callback is changed.
     */
    class HybridChromeClient(private val hybridWebView: HybridWebView) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            hybridWebView.notifyProgress(newProgress)
        }
    }

    /**
     * Callbacks for a page load: onPageStarted, onProgress as loading proceeds, then
     * onPageSucceeded or onPageFailed on each finish, depending on loadFailed.
     */
    interface PageLoadListener {
        fun onProgress(progress: Int)
        fun onPageStarted(url: String?)
        fun onPageSucceeded(url: String?)
        fun onPageFailed(url: String?)
    }

    companion object {
        const val TAG = "LegoWebView"

        /**
         * Same text as the literal the notify methods pass, so every render log from this view
         * goes under one event name.
         */
        const val RENDER_LOG_EVENT = "cocos_render_log"
    }
}
