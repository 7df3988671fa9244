/*
 * Sets up the JS bridge once: init turns on WebView debugging when asked, hands the built config
 * to e.b.a, and then registers the bridge modules. The ViewBridge instance is kept, so sendEvent
 * and cancelEvent can later attach or detach a MediaPlaybackControl on it.
 */
package com.bytedance.eai.webview.jsbridge

import android.webkit.WebView
import com.bytedance.eai.webview.jsbridge.common.AppBridgeMethods
import com.bytedance.eai.webview.jsbridge.device.DeviceBridge
import com.bytedance.eai.webview.jsbridge.media.MediaRecordBridge
import com.bytedance.eai.webview.jsbridge.playback.MediaPlaybackControl
import com.bytedance.eai.webview.jsbridge.playback.ViewBridge
import com.bytedance.eai.webview.prefetch.FetchBridge
import com.bytedance.sdk.bridge.e

object JsBridgeManager {
    private var initialized = false

    private var eventDispatcher: ViewBridge? = null

    fun init(debug: Boolean) {
        if (initialized) {
            return
        }

        if (debug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val config = com.bytedance.sdk.bridge.b.a().a(debug)
            .a("nativeapp")
            .b(false)
            .a()
        e.b.a(config)
        registerModules()
        // This flag is set only after registration finishes, so an exception during setup leaves
        // init callable again.
        initialized = true
    }

    private fun registerModules() {
        e.b.a(AppBridgeMethods())
        e.b.a(FetchBridge())
        eventDispatcher = ViewBridge()
        e.b.a(eventDispatcher!!)
        e.b.a(MediaRecordBridge())
        e.b.a(DeviceBridge())
    }

    /**
     * Requires init to have run and control to be non-null, or the !! assertions throw
     * NullPointerException.
     */
    fun sendEvent(control : MediaPlaybackControl?) {
        eventDispatcher!!.setController(control!!)
    }

    fun cancelEvent(control: MediaPlaybackControl?) {
        eventDispatcher!!.removeController(control!!)
    }
}
