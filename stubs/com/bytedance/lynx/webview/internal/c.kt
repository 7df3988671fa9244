// Stand-in for the in-house TTWebView SDK: receives the SDK's analytics events.
package com.bytedance.lynx.webview.internal

interface c {
    fun a(eventName: String?, values: Map<String?, Any?>?, extraValues: Map<String?, Any?>?)
}
