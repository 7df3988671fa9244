// Stand-in for the in-house TTWebView SDK: receives the SDK's status reports (exception, important).
package com.bytedance.lynx.webview.internal

import org.json.JSONObject

interface f {
    fun a(status: Int, jsonValue: JSONObject, exjs: JSONObject)
    fun b(status: Int, jsonValue: JSONObject, exjs: JSONObject)
}
