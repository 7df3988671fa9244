// Stand-in for the in-house TTWebView SDK: status queries and listener registration (`a_2.a()`, `a_2.c()`, ...).
package com.bytedance.lynx.webview

import android.content.Context
import com.bytedance.lynx.webview.internal.c
import com.bytedance.lynx.webview.internal.d
import com.bytedance.lynx.webview.internal.f

object a_2 {
    /** Use status: 0, the system WebView is in use. */
    @JvmStatic
    fun a(): Int = 0

    /** The SDK's info map for logs and crash reports. */
    @JvmStatic
    fun c(): Map<String, String> = mapOf(
        "ttwebview_enable" to TTWebSdk.isTTWebView().toString(),
        "ttwebview_initialized" to TTWebSdk.initialized.toString()
    )

    /** Flushes the crash info; nothing is kept here. */
    @JvmStatic
    fun b() {
    }

    @Volatile
    var eventReporter: c? = null
    @Volatile
    var logger: d? = null
    @Volatile
    var sdkListener: f? = null

    @JvmStatic
    fun a(context: Context?, reporter: c?) {
        eventReporter = reporter
    }

    @JvmStatic
    fun a(context: Context?, logger: d?) {
        this.logger = logger
    }

    @JvmStatic
    fun a(context: Context?, listener: f?) {
        sdkListener = listener
    }
}
