// Stand-in for the in-house ies prefetch SDK: the HTTP requester the host supplies (GET and POST), its callback
// and its response (c: body, d_3: headers, e: status, g: 1 when served from a prefetch).
package com.bytedance.ies.tools.prefetch

import org.json.JSONObject

interface j {
    fun a(url: String, headers: Map<String, String>, needCommonParams: Boolean, extras: Map<String, String>?, callback: a_2)

    fun a(url: String, headers: Map<String, String>, mimeType: String, body: JSONObject, needCommonParams: Boolean,
          extras: Map<String, String>?, callback: a_2)

    interface a_2 {
        fun a(response: b)
        fun a(throwable: Throwable)
    }

    class b {
        @JvmField
        var c: String? = null
        @JvmField
        var d_3: Map<String, String>? = null
        @JvmField
        var e: Int = 0
        @JvmField
        var g: Int = 0
        @JvmField
        var time: Long = System.currentTimeMillis()

        fun copy(hit: Int) = b().also {
            it.c = c
            it.d_3 = d_3
            it.e = e
            it.g = hit
            it.time = time
        }
    }
}
