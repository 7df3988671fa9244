package com.renrazo.campai.webview

import android.net.Uri
import android.webkit.WebView
import com.bytedance.eai.webview.init.MonitorWebViewClient
import com.bytedance.router.i

/**
 * The web screen's client: the app's monitored client (reports, offline resources, tel: links,
 * campai://log_event and domReady), which also opens the app's own schemes (campai://, campai3821://,
 * sslocal://) as app screens instead of loading them in the page.
 */
open class CampaiWebViewClient : MonitorWebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        if (isAppScheme(uri)) {
            handleUri(view, uri)
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    /** Opens an app schema through the router. */
    open fun handleUri(view: WebView, uri: Uri?) {
        uri ?: return
        i.a(view.context, uri.toString()).a()
    }

    private fun isAppScheme(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "campai" && scheme != "campai3821" && scheme != "sslocal") return false
        // These two are handled by the monitored client.
        return uri.host != "log_event" && uri.host != "domReady"
    }
}
