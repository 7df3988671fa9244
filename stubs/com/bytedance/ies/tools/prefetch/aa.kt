// Stand-in for the in-house ies prefetch SDK: a page's request (url, method, headers, query, body, common
// params flag, extras such as timeout and requestType).
package com.bytedance.ies.tools.prefetch

import org.json.JSONObject

/** The SDK's request type under its readable name. */
typealias PrefetchRequest = aa

class aa(
    @JvmField val c: String?,
    @JvmField val method: String?,
    @JvmField val headers: JSONObject?,
    @JvmField val params: JSONObject?,
    @JvmField val data: JSONObject?,
    @JvmField val needCommonParams: Boolean,
    @JvmField val extras: Map<String, String>
) {
    /** The request URL with its query parameters, which identifies it in the prefetch cache. */
    fun fullUrl(): String {
        val base = c ?: ""
        val query = params?.keys()?.asSequence()?.sorted()
            ?.joinToString("&") { "${android.net.Uri.encode(it)}=${android.net.Uri.encode(params.optString(it))}" }
        return if (query.isNullOrEmpty()) base else base + (if (base.contains('?')) "&" else "?") + query
    }

    fun isPost() = method.equals("POST", ignoreCase = true)

    fun key(): String = (method ?: "GET").uppercase() + " " + fullUrl() + if (isPost()) " " + (data?.toString() ?: "") else ""

    fun headerMap(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        headers?.keys()?.forEach { map[it] = headers.optString(it) }
        return map
    }

    override fun toString() = key()
}
