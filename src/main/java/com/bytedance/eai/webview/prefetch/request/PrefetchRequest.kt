/*
 * Carries the raw strings of one fetch call and turns them into the request object that the
 * prefetch process takes. build parses the header, query and data strings as JSON objects and
 * fills in a Content-Type header when it is missing. It passes the timeout and requestType in an
 * extra string map.
 */
package com.bytedance.eai.webview.prefetch.request

import com.bytedance.eai.xspace.json.JsonUtils
import com.bytedance.ies.tools.prefetch.aa
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PrefetchRequest(val url: String?,
                      private val method: String?,
                      private val requestType: String?,
                      private val headerMap: String?,
                      private val queryMapStr: String?,
                      private val postData: String?,
                      private val needCommonParams: Boolean,
                      private val timeout: Long
) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    fun build(): aa {
        val patchResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 17784)
        if (patchResult.isSupported)
            return patchResult.result as aa

        val headerJson = JsonUtils.parseObject(headerMap)
        // Applies only when the header string parsed to an object; an empty or absent Content-Type
        // becomes application/json for requestType "json" and the form-encoded type for any other
        // value, including null.
        if (headerJson?.optString("Content-Type").isNullOrEmpty() && headerJson != null) {
            com.android.ttcjpaysdk.base.c.c.a(headerJson, "Content-Type", when (requestType) {
                "json" -> "application/json"
                else -> "application/x-www-form-urlencoded"
            })
        }
        // The timeout is always sent as text, so FetchBridge's default of -1 becomes "-1" and 5000
        // becomes "5000".
        return aa(
            url,
            method,
            headerJson,
            JsonUtils.parseObject(queryMapStr),
            JsonUtils.parseObject(postData),
            needCommonParams,
            mutableMapOf("timeout" to "$timeout").apply {
                // requestType is added to the map only when it is non-empty.
                if (!requestType.isNullOrEmpty()) {
                    put("requestType", requestType)
                }
            }
        )
    }
}
