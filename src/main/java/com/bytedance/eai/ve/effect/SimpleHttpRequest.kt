package com.bytedance.eai.ve.effect

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/**
 * One HTTP request for the effect SDK's network client: headers and a body go out, the response
 * body comes back as a stream (an error status throws).
 */
class SimpleHttpRequest(url: String, method: String) {
    private val connection: HttpURLConnection = (URL(url).openConnection() as HttpURLConnection).apply {
        requestMethod = method
        connectTimeout = 15_000
        readTimeout = 15_000
    }

    fun headers(headers: Map<String, String>?): SimpleHttpRequest {
        headers?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
        return this
    }

    fun contentType(type: String?): SimpleHttpRequest {
        if (type != null) connection.setRequestProperty("Content-Type", type)
        return this
    }

    fun send(body: String): SimpleHttpRequest {
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
        return this
    }

    fun stream(): InputStream {
        val code = connection.responseCode
        if (code >= 400) throw java.io.IOException("HTTP $code for ${connection.url}")
        return connection.inputStream
    }

    companion object {
        /** Escapes what a URL may not hold as written (spaces, non-ASCII) and keeps what is already escaped. */
        fun encode(url: String): String {
            return URI(url.replace(" ", "%20")).toASCIIString()
        }
    }
}
