/*
 * Builds each requested WebView as a MonitorWebView for PreCreateManager's configuration;
 * isPreCreate is only logged and changes nothing else.
 */
package com.bytedance.eai.webview.precreate

import android.content.Context
import android.webkit.WebView

import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.webview.init.MonitorWebView
import com.bytedance.webx.b.a.c

class PreCreateWebViewFactory : c {
    override fun a(context: Context, isPreCreate: Boolean): WebView {
        Logger.debug("PreCreateManager", "create new WebView instance  ,  isPreCreate = $isPreCreate")
        return MonitorWebView(context);
    }
}
