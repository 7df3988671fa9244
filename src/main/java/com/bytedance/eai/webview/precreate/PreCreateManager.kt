/*
 * Supplies MonitorWebView instances, taking them from com.bytedance.webx.b.a_2.b under the key
 * "IESWebView" when the precreate setting is on, and building new ones otherwise. initPreCreate
 * must run first to pass PreCreateStatsListener and the PreCreateWebViewFactory-based
 * configuration under that key. obtainWebView reads the same key and falls back to a fresh
 * instance.
 */
package com.bytedance.eai.webview.precreate

import android.content.Context

import com.bytedance.eai.arch.log.Logger
import com.bytedance.eai.webview.init.MonitorWebView
import com.bytedance.eai.webview.settings.WebViewSettings

object PreCreateManager {

    fun initPreCreate(context: Context) {
        // When the setting is off nothing is configured, and obtainWebView skips its lookup on the
        // same flag.
        if (!WebViewSettings.isWebviewPrecreateEnable()) {
            return
        }

        com.bytedance.webx.b.a_2.b.a(context).a(PreCreateStatsListener)

        // The key must match the string read in obtainWebView, or every lookup there ends in a new
        // instance.
        com.bytedance.webx.b.a_2.b.a(
            "IESWebView",
            com.bytedance.webx.b.c.a_2.a_3()
                .a(PreCreateWebViewFactory())
                .a(WebViewSettings.getWebviewPrecreateSize())
                .a(true)
                .a()
        )
    }

    /**
     * 从全局容器中获取WebView的实例
     */
    fun obtainWebView(context: Context): MonitorWebView {
        if (!WebViewSettings.isWebviewPrecreateEnable()) {
            return MonitorWebView(context)
        }

        // Any result that is not a MonitorWebView, including null, is replaced by a new instance.
        var webView = com.bytedance.webx.b.a_2.b.a(context, "IESWebView")
        //如果实例不存在
        if (webView !is MonitorWebView) {
            Logger.debug("PreCreateManager", "no preCreated webview ,create new instance")
            webView = MonitorWebView(context)
        }
        return webView
    }

    private object PreCreateStatsListener : com.bytedance.webx.b.a.b {
        /**
         * Only logs the reported values; handler fields are read with safe calls because handler
         * may be null.
         */
        override fun a(
            firstCreate: Boolean,
            hasCache: Boolean,
            duration: Long,
            handler: com.bytedance.webx.b.c.a_2?
        ) {
            Logger.debug(
                "PreCreateManager",
                "firstCreate:  $firstCreate  " +
                        "hasCache:  $hasCache  " +
                        "duration:  $duration  " +
                        "type:  ${handler?.a}  " +
                        "cacheSize:  ${handler?.b?.size}  " +
                        "size:  ${handler?.d}"
            )
        }
    }
}
