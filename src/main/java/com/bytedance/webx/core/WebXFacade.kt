/*
 * Singleton entry point that forwards module, handler and WebView requests to one WebXCore built
 * on the first init call. Until init has run, addModule and addHandler do nothing and
 * createWebView returns null.
 */
package com.bytedance.webx.core

import android.content.Context
import android.webkit.WebView
import com.bytedance.webx.core.api.WebXApi
import com.bytedance.webx.core.api.WebXPlugin
import com.bytedance.webx.core.handler.WebXHandler
import com.bytedance.webx.core.impl.WebXCore

object WebXFacade : WebXApi {

    private var delegate: WebXApi? = null

    fun init(context: Context): WebXApi {
        // the core is created only once
        if (delegate == null) {
            delegate = WebXCore(context)
        }
        // Returns the facade rather than the core, so chained calls keep going through the
        // null-checked delegate.
        return this
    }

    override fun addModule(plugin: WebXPlugin): WebXApi {
        delegate?.addModule(plugin)
        return this
    }

    override fun addHandler(name: String, handler: WebXHandler): WebXApi {
        delegate?.addHandler(name, handler)
        return this
    }

    override fun createWebView(context: Context, pageId: String): WebView? {
        return delegate?.createWebView(context, pageId)
    }

}
