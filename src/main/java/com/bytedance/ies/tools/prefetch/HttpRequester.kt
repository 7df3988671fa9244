/*
 * Declares how HTTP requests are issued, with each result or error delivered to a Callback, and
 * the response type handed back. HttpResponse holds the body either as raw bytes or as a string,
 * decodes bytes as UTF-8 only when needed, and converts itself to and from JSONObject. hitState
 * stores a PrefetchProcess.HitState as its ordinal.
 */
package com.bytedance.ies.tools.prefetch

import org.json.JSONObject

interface HttpRequester {
    fun request(
        baseUrl: String,
        params: Map<String, String>,
        method: String,
        headers: JSONObject?,
        useCache: Boolean,
        requestHeaders: Map<String, String>?,
        callback: Callback
    )

    fun requestSimple(url: String, header: Map<String, String>, useCache: Boolean, requestHeaders: Map<String, String>?, callback: Callback)

    open class HttpResponse {
        var headers: Map<String, String>? = null
        var bodyBytes: ByteArray? = null
        var bodyString: String? = null
        var statusCode = -1
        var extra: Map<String, String>? = null
        var hitState = PrefetchProcess.HitState.FALLBACK.ordinal

        // Returns bodyString when it is set; otherwise it decodes bodyBytes as UTF-8 and caches
        // the text in bodyString, so later changes to bodyBytes are not seen. Returns null when
        // both are null.
        private fun decodeBody(): String? {
            return if (this.bodyString != null) {
                this.bodyString
            } else {
                bodyBytes?.let {
                    this.bodyString = String(it, Charsets.UTF_8)
                }
                return bodyString
            }
        }

        @Deprecated("")
        fun toJsonOrRaw(raw: Boolean): JSONObject {
            return JSONObject().apply {
                try {
                    // When raw is false, a body that is not valid JSON makes the JSONObject
                    // constructor throw before anything is put, so the catch returns an empty
                    // object. A null body becomes an empty JSON object.
                    put(
                        "raw",
                        if (raw) decodeBody() else JSONObject(decodeBody() ?: JSONObject().toString())
                    )
                    put("headers", JsonUtil.mapToJson(headers))
                    put("cached", hitState)
                    put("status_code", statusCode)
                } catch (e: Throwable) {
                    PrefetchLog.logDebug("Format json error.", e)
                }
            }
        }

        fun toJson(): JSONObject {
            return JSONObject().apply {
                // JSONObject.put with a null value removes the key, so null headers or extra leave
                // no key in the result.
                put("headers", headers?.let { JsonUtil.mapToJson(it) })
                put("body", decodeBody())
                put("status_code", statusCode)
                put("extra", extra?.let { JsonUtil.mapToJson(it) })
            }
        }

        // Builds a new response from the given JSON and ignores this instance's fields. Body bytes
        // are not restored, and hitState keeps its default.
        fun fromJson(jsonObject: JSONObject): HttpResponse {
            return HttpResponse().apply {
                headers = jsonObject.optJSONObject("headers")?.let { JsonUtil.jsonToMap(it) }
                bodyString = jsonObject.optString("body")
                statusCode = jsonObject.optInt("status_code")
                extra = jsonObject.optJSONObject("extra")?.let { JsonUtil.jsonToMap(it) }
            }
        }
    }

    interface Callback {
        fun onResponse(response: HttpResponse)
        fun onError(e: Throwable)
    }
}
