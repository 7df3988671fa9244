// Stand-in for the in-house hybrid (WebView) monitor SDK: the WebView monitor (`i.a()`), told of each WebView's
// life and load events; it records them per WebView (PageRecord).
package com.bytedance.android.monitor.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

class i private constructor() {
    @Volatile
    private var enabled = false
    private var config = MonitorConfig()

    fun a(enabled: Boolean) {
        this.enabled = enabled
    }

    fun e(): MonitorConfig = config

    fun a(config: MonitorConfig) {
        this.config = config
    }

    /** created */
    fun j(view: WebView) {
        PageRecord.of(view)
    }

    /** loadUrl */
    fun f(view: WebView, url: String?) {
        PageRecord.of(view).url = url
    }

    /** reload */
    fun n(view: WebView) {
        PageRecord.of(view).loads++
    }

    /** goBack */
    fun p(view: WebView) {
    }

    /** destroy */
    fun l(view: WebView) {
        PageRecord.drop(view)
    }

    /** attached */
    fun r(view: WebView) {
        PageRecord.of(view)
    }

    /** page started */
    fun b(view: WebView?, url: String?) {
        PageRecord.started(view, url)
    }

    /** page finished */
    fun d(view: WebView?, url: String?) {
        PageRecord.finished(view, url)
    }

    /** custom flag of the page */
    fun a(view: WebView?, key: String, value: Any?) {
        view ?: return
        PageRecord.of(view).flags[key] = value
    }

    fun a(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        PageRecord.error(view, "${request?.url}: ${error?.description}")
    }

    fun a(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        PageRecord.error(view, "$failingUrl: $errorCode $description")
    }

    fun a(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        PageRecord.error(view, "${request?.url}: http ${response?.statusCode}")
    }

    companion object {
        private val INSTANCE = i()

        @JvmStatic
        fun a(): i = INSTANCE
    }
}
