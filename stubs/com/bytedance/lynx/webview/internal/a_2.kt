// Stand-in for the in-house TTWebView SDK: supplies the host app's info.
package com.bytedance.lynx.webview.internal

interface a_2 {
    fun a(): AppInfo?
    fun b(): AppInfo
}
