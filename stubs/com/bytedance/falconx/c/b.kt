// Stand-in for the in-house Falcon offline-resource SDK: builds a WebView response from a stream.
package com.bytedance.falconx.c

import android.webkit.WebResourceResponse
import java.io.InputStream

object b {
    @JvmStatic
    fun a(mimeType: String?, encoding: String?, data: InputStream?): WebResourceResponse {
        val response = WebResourceResponse(mimeType, if (encoding.isNullOrEmpty()) null else encoding, data)
        response.responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
        return response
    }
}
