// Stand-in for the in-house TTWebView SDK: its version name.
package com.bytedance.lynx.webview.sdkadapt

object Version {
    @JvmField
    val d: String = "0.0.0-stand-in"
}
