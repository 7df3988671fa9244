// Stand-in for the in-house TTWebView SDK: no own web engine is shipped here, so the system WebView is used and
// isTTWebView() answers false; init reports its stages to the callback.
package com.bytedance.lynx.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.lynx.webview.internal.a_2 as AppInfoGetter

object TTWebSdk {
    @Volatile
    private var processName: String? = null
    @Volatile
    private var hostAbi: String? = null
    @Volatile
    private var useTTWebView = true
    @Volatile
    var appInfoGetter: AppInfoGetter? = null
        private set
    @Volatile
    var initialized = false
        private set

    /** Init callbacks: a() preloaded, b() download finished, c() finished, d() so file updated. */
    abstract class g {
        open fun a() {}
        open fun b() {}
        open fun c() {}
        open fun d() {}
    }

    @JvmStatic
    fun isTTWebView(): Boolean = false

    @JvmStatic
    fun setRunningProcessName(name: String?) {
        processName = name
    }

    @JvmStatic
    fun setHostAbi(abi: String?) {
        hostAbi = abi
    }

    /** Nothing is downloaded: the system WebView is ready at once, so the stages are reported in order. */
    @JvmStatic
    fun initTTWebView(context: Context, callback: g?) {
        initialized = true
        Handler(Looper.getMainLooper()).post {
            callback?.a()
            callback?.c()
        }
    }

    @JvmStatic
    fun setAppInfoGetter(getter: AppInfoGetter?) {
        appInfoGetter = getter
    }

    @JvmStatic
    fun setUseTTWebView(enable: Boolean) {
        useTTWebView = enable
    }

    /** No own engine is loaded. */
    @JvmStatic
    fun getLoadSoVersionCode(): String = "0"
}
