/*
 * Turns a nullable fetch request into an HTTP call and returns the response body as a stream, or
 * null when the request is null. The request is built from field a (run through
 * SimpleHttpRequest.encode) and field b, then gets the headers from d. When b is not "GET", it
 * also sets content type f and sends e serialized to JSON by Gson.
 */
package com.bytedance.eai.ve.effect

import com.google.gson.Gson
import com.ss.android.ugc.effectmanager.common.b.a_2
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream

object HttpStreamFetcher : a_2 {
    override fun a(fetchRequest: com.ss.android.ugc.effectmanager.common.a_2?): InputStream? {
        return fetchRequest?.run {
            fetchRequest.run {
                val request = SimpleHttpRequest(SimpleHttpRequest.encode(a), b)
                request.headers(d)
                if (b != "GET") {
                    val bodyJson = e
                    request.contentType(f)
                    request.send(Gson().toJson(bodyJson))
                }
                // This return leaves the whole function from inside the inline run blocks. The
                // wrapper keeps the request object alongside the stream.
                return ResponseInputStream(request, request.stream())
            }
        }
    }

    class ResponseInputStream(private val request: SimpleHttpRequest, stream: InputStream) : FilterInputStream(stream) {
        @Throws(IOException::class)
        override fun close() {
            super.close()
        }
    }
}
