/*
 * Implements MonitorBase's HTTP transport over the ICommonApi service. Each request splits the
 * full URL into a base URL and a path, builds a service for that base, and turns the header map
 * into a Header list through buildHeaders. It then executes the request synchronously. Every
 * method first asks PatchProxy and, when the proxy reports the call as supported, returns the
 * patched result instead of running its own body. The three post methods rethrow failures as
 * CommonHttpException, and postForBytes drains the streamed response into a byte array.
 */
package com.bytedance.eai.xspace.network

import android.util.Pair
import com.bytedance.common.utility.CommonHttpException
import com.bytedance.common.utility.MonitorBase
import com.bytedance.eai.arch.common.UrlUtils
import com.bytedance.eai.network.ICommonApi
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.mime.TypedByteArray
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.ttnet.utils.RetrofitUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.ArrayList
import java.util.HashSet

class NetworkClient : MonitorBase() {
    /**
     * postData builds its service with false as the last argument when the request's path is in
     * this set.
     */
    private val noAuthPaths = HashSet<String>()
    override fun get(netUrl: String, headers: MutableMap<String, String>?, reqOpt: MonitorBase.RequestOptions?): String {
        val result = PatchProxy.proxy(arrayOf(netUrl, headers, reqOpt), this, patchRedirect, false, 17980)
        if (result.isSupported) {
            return result.result as String
        }
        // A null reqOpt carries no auth flag, so useAuth defaults to false.
        val useAuth = reqOpt?.useAuth ?: false
        // Split the URL into the service base URL and the request path
        val pair = UrlUtils.splitUrl(netUrl)
        val baseUrl = pair.first
        val path = pair.second
        // A new service object is created on every call for the URL's base.
        val api = RetrofitCreator.createOkService(baseUrl, ICommonApi::class.java)
        val headerList = buildHeaders(headers)
        // The request executes synchronously on the calling thread, and the response body is
        // returned as the string result.
        return api.get(-1, path, headerList, useAuth).execute().body()
    }

    override fun postForm(
        netUrl: String,
        params: MutableList<Pair<String, String>>?,
        headers: MutableMap<String, String>?,
        reqOpt: MonitorBase.RequestOptions?
    ): String {
        val result = PatchProxy.proxy(arrayOf(netUrl, params, headers, reqOpt), this, patchRedirect, false, 17981)
        if (result.isSupported) {
            return result.result as String
        }
        try {
            val useAuth = reqOpt?.useAuth ?: false
            val pair = UrlUtils.splitUrl(netUrl)
            val baseUrl = pair.first
            val path = pair.second
            val api = RetrofitCreator.createOkService(baseUrl, ICommonApi::class.java)
            val headerList = buildHeaders(headers)
            // Copying the pair list into a map keeps only the last value of a repeated key, so
            // [("a","1"),("a","2")] sends a=2.
            val map = mutableMapOf<String, String>()
            params?.forEach {
                map[it.first] = it.second
            }
             return api.postForm(-1, path, map, headerList, useAuth).execute().body()
        } catch (e: Exception) {
            // HTTP errors keep their status code, and any other failure, such as a bad URL or an
            // I/O error, is reported with code 0.
            if (e is HttpResponseException) throw CommonHttpException(e.statusCode, e.message)
            else throw CommonHttpException(0, e.message)
        }
    }

    override fun postData(netUrl: String, data: ByteArray?, headers: MutableMap<String, String>?, reqOpt: MonitorBase.RequestOptions?): String {
        val result = PatchProxy.proxy(arrayOf(netUrl, data, headers, reqOpt), this, patchRedirect, false, 17982)
        if (result.isSupported) {
            return result.result as String
        }
        try {
            val useAuth = reqOpt?.useAuth ?: false
            val pair = UrlUtils.splitUrl(netUrl)
            val baseUrl = pair.first
            val path = pair.second
            val api = RetrofitCreator.createOkService(baseUrl, ICommonApi::class.java,  !noAuthPaths.contains(URL(netUrl).path))
            val contentType = headers?.get("Content-Type")
            // Content-Type is removed from the caller's map in place and sent as the body's MIME
            // type through TypedByteArray, so it is not also sent as a separate header.
            headers?.remove("Content-Type")
            val headerList = buildHeaders(headers)
            return api.postData(-1, path, TypedByteArray(contentType, data), headerList, useAuth).execute().body()
        } catch (e: Exception) {
            if (e is HttpResponseException) throw CommonHttpException(e.statusCode, e.message)
            else throw CommonHttpException(0, e.message)
        }
    }

    private fun buildHeaders(headers: MutableMap<String, String>?): MutableList<Header> {
        val result = PatchProxy.proxy(arrayOf(headers), this, patchRedirect, false, 17979)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as MutableList<Header>
        }
        // A null map gives an empty list, so callers can always pass the result straight to the
        // API.
        if (headers == null) return ArrayList()
        val retHeaders = ArrayList<Header>()
        // Each entry becomes one Header in the map's iteration order, so {"A" to "1"} becomes
        // [Header("A", "1")].
        headers.forEach { (key, value) ->
            retHeaders.add(Header(key, value))
        }
        return retHeaders
    }

    override fun postForBytes(url: String, data: ByteArray?, headers: MutableMap<String, String>?, reqOpt: MonitorBase.RequestOptions?): ByteArray {
        val result = PatchProxy.proxy(arrayOf(url, data, headers, reqOpt), this, patchRedirect, false, 17983)
        if (result.isSupported) {
            return result.result as ByteArray
        }
        var inStream: InputStream? = null
        var buffer: ByteArrayOutputStream? = null
        try {
            val pair = UrlUtils.splitUrl(url)
            val baseUrl = pair.first
            val path = pair.second
            // Unlike the other methods, this one gets its service from RetrofitUtils rather than
            // RetrofitCreator.
            val api = RetrofitUtils.createOkService(baseUrl, ICommonApi::class.java)
            val contentType = headers?.get("Content-Type")
            headers?.remove("Content-Type")
            val headerList = buildHeaders(headers)
            val useAuth = reqOpt?.useAuth ?: false
            // The body is cast to TypedInput and read as a raw stream instead of being decoded
            // into a string.
            inStream = (api.postDataStream(-1, path, TypedByteArray(contentType, data), headerList, useAuth).execute().body() as TypedInput).`in`()
            buffer = ByteArrayOutputStream()
            var nRead: Int = 0
            val data = ByteArray(1024)
            // The stream is copied in 1024-byte chunks until read returns -1, so a 2500-byte body
            // is read as 1024, 1024 and 452 bytes.
            nRead = inStream!!.read(data)
            while(nRead != -1) {
                buffer.write(data, 0, nRead)
                nRead = inStream.read(data)
            }
            return buffer.toByteArray()
        } catch (e: Exception) {
            if (e is HttpResponseException) throw CommonHttpException(e.statusCode, e.message)
            else throw CommonHttpException(0, e.message)
        } finally {
            // The input stream is closed first, and the buffer's close sits in a nested finally so
            // it still runs if closing the stream throws.
            try {
                inStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            finally {
                try {
                    buffer?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        // Hot-patch redirect hook
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
