// Stand-in for the in-house TTWebView SDK: receives the SDK's log lines.
package com.bytedance.lynx.webview.internal

interface d {
    fun a(msg: String?)
}
