// Stand-in for the in-house JS bridge SDK: the page side (`b_2.b_3`): binds a WebView to the bridge, registers
// per-page modules, event access and the authenticators of protected calls.
package com.bytedance.sdk.bridge.js

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.bytedance.sdk.bridge.BridgeCore
import com.bytedance.sdk.bridge.js.spec.b

class b_2 private constructor() {
    companion object b_3 {
        /** Adds an authenticator of protected calls (it is given the page URL). */
        fun a(authenticator: b<String>) {
            BridgeCore.authenticators.add(authenticator)
        }

        /** Binds a page to the bridge; with a lifecycle, it is released on ON_DESTROY. */
        fun a(webView: WebView, lifecycle: Lifecycle?) {
            BridgeCore.bindWebView(webView, lifecycle)
        }

        /** Declares the access of an event native code sends. */
        fun a(event: String, access: String) {
            BridgeCore.eventAccess[event] = access
        }

        /** Registers a module for one page only. */
        fun a(module: Any, webView: WebView) {
            BridgeCore.addWebModule(module, webView)
        }

        fun b(module: Any, webView: WebView) {
            BridgeCore.removeWebModule(module, webView)
        }
    }
}
