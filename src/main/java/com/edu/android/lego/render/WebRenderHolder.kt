/*
 * Builds a WebView2 and its WebLegoController as a pair on first access to either property, and
 * keeps them until release(). createWebView assigns the controller as a side effect, so both
 * getters go through it whenever the view is missing. release() destroys the controller and clears
 * both fields, so the next access builds a new pair.
 */
package com.edu.android.lego.render

import android.content.Context
import com.edu.android.lego.RenderConfig
import com.edu.android.lego.callback.JsCallback
import com.edu.android.lego.callback.LogCallback
import com.edu.android.lego.callback.PageCallback
import com.edu.android.lego.internal.WebLegoController

class WebRenderHolder(
    private val context: Context,
    private val legoRenderConfig: RenderConfig,
    private val legoDataSource: LogCallback?,
    private val renderOptions: PageCallback?,
    private val renderListener: JsCallback?
) : WebRenderHandle {

    private var webViewField: WebView2? = null
    private var rendererField: WebLegoController? = null

    override val webView: WebView2
        get() {
            if (webViewField == null) {
                webViewField = createWebView(context)
            }
            return webViewField!!
        }

    override val renderer: WebLegoController
        get() {
            // The renderer is created together with the web view.
            if (webViewField == null) {
                webViewField = createWebView(context)
            }
            // This is non-null here because createWebView sets rendererField, and release() clears
            // it only together with webViewField.
            return rendererField!!
        }

    override fun resetPage(pageIndex: Int) {
        // Does nothing before the first view is built or after release().
        rendererField?.resetPage(pageIndex)
    }

    override fun release() {
        rendererField?.destroy()
        webViewField = null
        rendererField = null
    }

    private fun createWebView(context: Context): WebView2 {
        val webView = WebView2(context)
        // The controller receives this holder as its handle.
        rendererField = WebLegoController(
            legoRenderConfig,
            this,
            legoDataSource,
            renderOptions,
            renderListener
        )
        rendererField!!.attachWebView(webView)
        return webView
    }
}
