/*
 * Implements f by supplying the version code, the application, a patch directory and a post
 * method. A post runs the body through compressBody, adds Content-Encoding and Content-Type
 * headers, and splits the url with g.a. It then calls postBody on an API that the injected
 * INetworkFactory creates for that base url, and returns the response body synchronously.
 */
package com.bytedance.eai.plugin2

import android.app.Application
import android.text.TextUtils
import android.util.Pair
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.frameworks.baselib.network.http.util.g
import com.bytedance.frankie.f
import com.bytedance.retrofit2.mime.e
import com.ss.android.common.util.j
import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import java.util.zip.GZIPOutputStream

class FrankieConfigProvider(private val networkFactory: INetworkFactory) : f {
    override fun a(): String = AppContext2.getVersionCode().toString()

    override fun b(): Boolean = j.b(ApplicationHolder.instance.application)

    override fun c(): Application = ApplicationHolder.instance.application

    /**
     * Logs the patch directory at error level under tag Frankie and returns it unchanged.
     */
    override fun d(): String {
        val patchDir = com.bytedance.frankie.c.a(ApplicationHolder.instance.application)
        Logger2.error("Frankie", "getPatchDir: $patchDir")
        return patchDir
    }

    /**
     * Returns null for an empty url or when g.a gives no base url. Otherwise it returns the body
     * of a blocking execute() call, which may itself be null. Exceptions from execute() are not
     * caught here.
     */
    override fun a(appVersion: Int, url: String, data: ByteArray, type: NetworkUtils.CompressType, contentType: String): String? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val compress = compressBody(data, type)
        val realData = compress.first
        val encode = compress.second
        // Content-Encoding is added only when compressBody actually compressed, and an empty
        // contentType adds no Content-Type header.
        val headers = arrayListOf<com.bytedance.retrofit2.b.b>().apply {
            if (encode != null) {
                add(com.bytedance.retrofit2.b.b("Content-Encoding", encode))
            }
            if (contentType.isNotEmpty()) {
                add(com.bytedance.retrofit2.b.b("Content-Type", contentType))
            }
        }
        val urlMap = linkedMapOf<String, String>()
        // Splits the url into base url and path, collecting the query into urlMap
        val baseUrl = g.a(url, urlMap)
        return if (baseUrl != null) {
            // The untyped Pair is cast: first is the base url for createApi, and second is the
            // path for postBody.
            networkFactory.createApi(baseUrl.first as String).postBody(appVersion, baseUrl.second as String, urlMap, e(null, realData), headers).execute().body()
        } else {
            null
        }
    }

    /**
     * Returns the input with a null encoding unless type is GZIP or DEFLATER and the body is
     * longer than 128 bytes, so a 128-byte GZIP body is sent as is. Any Throwable, including one
     * from close, also falls back to the raw bytes.
     */
    private fun compressBody(byteArray: ByteArray?, type: NetworkUtils.CompressType?): Pair<ByteArray?, String?> {
        try {
            if (byteArray == null) {
                return Pair(byteArray,null)
            }
            val length = byteArray.size
            val useGzip = (NetworkUtils.CompressType.GZIP == type) && (length > 128)
            if (useGzip) {
                val os = ByteArrayOutputStream(8192)
                val gos = GZIPOutputStream(os)
                try {
                    gos.write(byteArray)
                } catch (throwable: Throwable) {
                    Logger2.warn("FrankieConfig", "compress with gzip exception: $throwable")
                    return Pair(byteArray,null)
                } finally {
                    // Closing writes the gzip trailer, so os is read only after close.
                    gos.close()
                }
                return Pair(os.toByteArray(), "gzip")
            }
            val useDeflater = (NetworkUtils.CompressType.DEFLATER == type) && (length > 128)
            if (useDeflater) {
                val os = ByteArrayOutputStream(8192)
                val deflater = Deflater().apply {
                    setInput(byteArray)
                    finish()
                }
                val buffer = ByteArray(8192)
                // The input was finished above, so deflate is called until the Deflater reports
                // finished, copying up to 8192 bytes per pass.
                while (!deflater.finished()) {
                    val count: Int = deflater.deflate(buffer)
                    os.write(buffer, 0, count)
                }
                deflater.end()
                return Pair(os.toByteArray(), "deflate")
            }
        } catch (throwable: Throwable) {
            // Do nothing
        }
        return Pair(byteArray,null)
    }
}
