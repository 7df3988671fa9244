// Stand-in for the in-house hybrid (WebView) monitor SDK: the default WebView monitor settings put into the config.
package com.bytedance.android.monitor.webview

open class h
