// Stand-in for the in-house WebX container's core (readable side of the obfuscated pre-create pools
// com.bytedance.webx.b.a_2): a WebView for a page id comes from the pool registered under that id (the app
// registers "IESWebView" in PreCreateManager), else a new one; each gets the added plugins.
package com.bytedance.webx.core.impl

import android.content.Context
import android.webkit.WebView
import com.bytedance.webx.core.api.WebXApi
import com.bytedance.webx.core.api.WebXPlugin
import com.bytedance.webx.core.handler.WebXHandler

class WebXCore(context: Context) : WebXApi {
    private val plugins = ArrayList<WebXPlugin>()
    val handlers = HashMap<String, WebXHandler>()

    init {
        com.bytedance.webx.b.a_2.b.a(context)
    }

    override fun addModule(plugin: WebXPlugin): WebXApi = apply { plugins.add(plugin) }

    override fun addHandler(name: String, handler: WebXHandler): WebXApi = apply { handlers[name] = handler }

    override fun createWebView(context: Context, pageId: String): WebView? {
        val webView = com.bytedance.webx.b.a_2.b.a(context, pageId) ?: WebView(context)
        plugins.forEach { it.onAttach(webView) }
        return webView
    }
}
