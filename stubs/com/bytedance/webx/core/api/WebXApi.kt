// Stand-in for the in-house WebX container's API: add plugins and named handlers, create a WebView for a page.
package com.bytedance.webx.core.api

import android.content.Context
import android.webkit.WebView
import com.bytedance.webx.core.handler.WebXHandler

interface WebXApi {
    fun addModule(plugin: WebXPlugin): WebXApi

    fun addHandler(name: String, handler: WebXHandler): WebXApi

    fun createWebView(context: Context, pageId: String): WebView?
}
