// Stand-in for the in-house ies prefetch SDK: the HTTP requester the host supplies (HttpRequester under its
// obfuscated name: a = requestSimple (GET) and request (POST)), its callback and its response (HttpResponse:
// c body, d_3 headers, e status, g hit state ordinal).
package com.bytedance.ies.tools.prefetch

import org.json.JSONObject

interface j : HttpRequester {
    fun a(url: String, headers: Map<String, String>, needCommonParams: Boolean, extras: Map<String, String>?, callback: a_2)

    fun a(url: String, headers: Map<String, String>, mimeType: String, body: JSONObject, needCommonParams: Boolean,
          extras: Map<String, String>?, callback: a_2)

    override fun requestSimple(url: String, header: Map<String, String>, useCache: Boolean, requestHeaders: Map<String, String>?,
                               callback: HttpRequester.Callback) = a(url, header, useCache, requestHeaders, a_2.of(callback))

    override fun request(baseUrl: String, params: Map<String, String>, method: String, headers: JSONObject?, useCache: Boolean,
                         requestHeaders: Map<String, String>?, callback: HttpRequester.Callback) =
        a(baseUrl, params, method, headers ?: JSONObject(), useCache, requestHeaders, a_2.of(callback))

    interface a_2 {
        fun a(response: b)
        fun a(throwable: Throwable)

        companion object {
            fun of(callback: HttpRequester.Callback) = object : a_2 {
                override fun a(response: b) = callback.onResponse(response)
                override fun a(throwable: Throwable) = callback.onError(throwable)
            }
        }
    }

    class b : HttpRequester.HttpResponse() {
        var c: String?
            get() = bodyString
            set(v) { bodyString = v }
        var d_3: Map<String, String>?
            get() = headers
            set(v) { headers = v }
        var e: Int
            get() = statusCode
            set(v) { statusCode = v }
        var g: Int
            get() = hitState
            set(v) { hitState = v }

        /** A copy telling how it was served. */
        fun copy(hit: PrefetchProcess.HitState) = from(this).also { it.hitState = hit.ordinal }

        companion object {
            fun from(r: HttpRequester.HttpResponse) = b().also {
                it.bodyString = r.bodyString
                it.headers = r.headers
                it.statusCode = r.statusCode
                it.extra = r.extra
                it.hitState = r.hitState
            }
        }
    }
}
