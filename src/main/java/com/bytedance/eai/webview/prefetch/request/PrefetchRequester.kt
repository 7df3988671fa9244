/*
 * Sends prefetch GET and POST requests through RetrofitUtils and IPrefetchApi and hands each
 * outcome to the caller's j.a_2. Both request methods convert the header map with HeaderUtils,
 * derive an optional timeout config from extras, wrap the callback in PrefetchCallback and enqueue
 * the call, so they return before any reply arrives. Each method in the file first offers its
 * arguments to PatchProxy and returns early, skipping its own body, when a patch reports
 * isSupported.
 */
package com.bytedance.eai.webview.prefetch.request

import com.bytedance.ies.tools.prefetch.j
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.mime.e
import com.bytedance.ttnet.utils.RetrofitUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import org.json.JSONObject

class PrefetchRequester : j {
    override fun a(
        url: String,
        headers: Map<String, String>,
        needCommonParams: Boolean,
        extras: Map<String, String>?,
        callback: j.a_2
    ) {
        // needCommonParams is boxed as a Byte, 1 or 0, for the patch argument array; when a patch
        // is supported no request is sent at all.
        if (PatchProxy.proxy(arrayOf(url, headers, java.lang.Byte(if (needCommonParams) 1.toByte() else 0.toByte()), extras, callback), this, changeQuickRedirect, false, 17790).isSupported) {
            return
        }
        val httpCallback = wrapCallback(callback)
        // The URL goes both to RetrofitUtils.a, together with the API interface, and to
        // prefetchGet itself; the GET passes null in the body slot.
        RetrofitUtils.a(url, IPrefetchApi::class.java).prefetchGet(
            url,
            needCommonParams,
            HeaderUtils.toHeaderList(headers),
            null,
            buildTimeoutConfig(extras)
        ).enqueue(httpCallback)
    }

    override fun a(
        url: String,
        headers: Map<String, String>,
        mimeType: String,
        body: JSONObject,
        needCommonParams: Boolean,
        extras: Map<String, String>?,
        callback: j.a_2
    ) {
        if (PatchProxy.proxy(arrayOf(url, headers, mimeType, body, java.lang.Byte(if (needCommonParams) 1.toByte() else 0.toByte()), extras, callback), this, changeQuickRedirect, false, 17793).isSupported) {
            return
        }
        val httpCallback = wrapCallback(callback)
        // The body is the JSON text encoded as UTF-8 bytes by toByteArray, passed with mimeType to
        // e; the empty spread array adds no further arguments.
        RetrofitUtils.a(url, IPrefetchApi::class.java).prefetchPost(
            url,
            needCommonParams,
            HeaderUtils.toHeaderList(headers),
            e(
                mimeType,
                body.toString().toByteArray(),
                *arrayOf()
            ),
            buildTimeoutConfig(extras)
        ).enqueue(httpCallback)
    }

    // A positive "timeout" extra is used as connect, read and write timeout
    private fun buildTimeoutConfig(extras: Map<String, String>?): com.bytedance.ttnet.d.e? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(extras), this, changeQuickRedirect, false, 17791)
        if (result.isSupported) {
            return result.result as com.bytedance.ttnet.d.e?
        }
        if (extras != null) {
            val timeoutStr = extras["timeout"]
            // A missing key gives -1, so only a present positive value builds a config; for
            // example "3000" sets all three timeouts to 3000, while "0", a negative value or null
            // extras return null. A non-numeric value makes parseLong throw NumberFormatException
            // out of the request method before anything is enqueued.
            val timeout: Long = if (timeoutStr == null) -1L else java.lang.Long.parseLong(timeoutStr)
            if (timeout > 0) {
                val timeoutConfig = com.bytedance.ttnet.d.e()
                timeoutConfig.timeout_connect = timeout
                timeoutConfig.timeout_read = timeout
                timeoutConfig.timeout_write = timeout
                return timeoutConfig
            }
        }
        return null
    }

    private fun wrapCallback(httpCallback: j.a_2): Callback<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(httpCallback), this, changeQuickRedirect, false, 17792)
        if (result.isSupported) {
            return result.result as Callback<String>
        }
        // A patch may return a different Callback in place of this new PrefetchCallback.
        return PrefetchCallback(httpCallback)
    }

    class PrefetchCallback(private val httpCallback: j.a_2) : Callback<String> {
        override fun onFailure(call: Call<String>, t: Throwable) {
            if (PatchProxy.proxy(arrayOf(call, t), this, changeQuickRedirect, false, 17789).isSupported) {
                return
            }
            httpCallback.a(t)
        }

        override fun onResponse(call: Call<String>, response: SsResponse<String>) {
            if (PatchProxy.proxy(arrayOf(call, response), this, changeQuickRedirect, false, 17788).isSupported) {
                return
            }
            // Body, headers converted to a map and status code go into c, d_3 and e; no status
            // check is made here, so whatever code arrives is passed to the success overload of a
            // rather than to the Throwable one.
            val httpResponse = j.b()
            httpResponse.c = response.body()
            httpResponse.d_3 = HeaderUtils.toHeaderMap(response.headers())
            httpResponse.e = response.code()
            httpCallback.a(httpResponse)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Patch hook passed to each PatchProxy.proxy call in the outer class; PrefetchCallback keeps
     * its own in its companion.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
