// Stand-in for the in-house hybrid (WebView) monitor SDK, older entry (`l.c()`): the same WebView events, recorded
// per WebView (PageRecord).
package com.bytedance.android.monitor.webview

import android.webkit.WebView

class l private constructor() {
    /** created */
    fun a(view: WebView?) {
        view?.let { PageRecord.of(it) }
    }

    /** loadUrl */
    fun b(view: WebView?, url: String?) {
        view?.let { PageRecord.of(it).url = url }
    }

    /** reload */
    fun c(view: WebView?) {
        view?.let { PageRecord.of(it).loads++ }
    }

    /** goBack */
    fun d(view: WebView?) {
    }

    /** destroy */
    fun b(view: WebView?) {
        view?.let { PageRecord.drop(it) }
    }

    /** attached */
    fun e(view: WebView?) {
        view?.let { PageRecord.of(it) }
    }

    /** load progress */
    fun a(view: WebView?, progress: Int) {
        view?.let { PageRecord.of(it).progress = progress }
    }

    companion object {
        private val INSTANCE = l()

        @JvmStatic
        fun c(): l = INSTANCE
    }
}
