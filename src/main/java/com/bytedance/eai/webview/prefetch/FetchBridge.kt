/*
 * Exposes an "app.fetch" bridge method to web pages. It wraps the page's request fields in a
 * PrefetchRequest and hands the built request to PrefetchManager.sendRequest with a callback made
 * for that call. The page is answered through the bridge context once that callback fires. Each
 * callback sits in pendingRequests from before the send until it reports success or failure, and
 * then removes itself. The result JSON is created per call and filled only in the success branch.
 */
package com.bytedance.eai.webview.prefetch

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.webview.prefetch.request.PrefetchRequest
import com.bytedance.eai.webview.settings.WebViewSettings
import com.bytedance.ies.tools.prefetch.j
import com.bytedance.ies.tools.prefetch.o
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

class FetchBridge {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds each in-flight callback; an entry is added before its request is sent and removed only
     * by that same callback, so a callback that is never invoked stays in this list.
     */
    private val pendingRequests = arrayListOf<o>()


    @BridgeMethod(a = "app.fetch")
    fun fetch(
            @BridgeContext bridgeContext: c,
            @BridgeParam(a = "url") url: String,
            @BridgeParam(a = "method") method: String,
            @BridgeParam(a = "header") headerMap: String,
            @BridgeParam(a = "requestType") requestType: String,
            @BridgeParam(a = "params") queryMapStr: String,
            @BridgeParam(a = "data") postData: String,
            @BridgeParam(a = "needCommonParams") needCommonParams: Boolean,
            @BridgeParam(a = "timeout", c = -1L) timeout: Long
    ) {
        // The timeout defaults to -1 when the page omits it; if PatchProxy reports the call as
        // handled, no callback is created and no request is sent.
        if (PatchProxy.proxy(arrayOf(bridgeContext, url, method, headerMap, requestType, queryMapStr, postData, if (needCommonParams) 1.toByte() else 0.toByte(), timeout), this, patchRedirect, false, 17774).isSupported) return
        val result = JSONObject()
        val callback = createCallback(result, bridgeContext)
        // The callback is added before sending so that one that fires during sendRequest can still
        // find and remove itself; if added afterwards, it would stay in the list.
        pendingRequests.add(callback)
        val prefetchRequestData =
            PrefetchRequest(url, method, requestType, headerMap, queryMapStr, postData, needCommonParams, timeout)
        // The last argument is true when webview prefetch is disabled in settings, which makes
        // sendRequest take its other request path.
        PrefetchManager.sendRequest(prefetchRequestData.build(), callback, !WebViewSettings.isWebviewPrefetchEnable())
    }

    private fun createCallback(
            result: JSONObject,
            bridgeContext: c
    ): o.a_2 {
        val patchResult = PatchProxy.proxy(arrayOf(result, bridgeContext), this, patchRedirect, false, 17775)
        if (patchResult.isSupported) {
            return patchResult.result as o.a_2
        }
        return object : o.a_2() {

            override fun a(response: j.b) {
                if (PatchProxy.proxy(arrayOf(response), this, patchRedirect, false, 17773).isSupported) return
                try {
                    result.put("status", response.e)
                    // hitPrefetch is 1 when the response's field g is above zero, otherwise 0; for
                    // example, g = 2 gives 1 and g = 0 gives 0.
                    result.put("hitPrefetch", if (response.g > 0) 1 else 0)
                    result.put("response", response.c)
                    // respJsTime is the wall-clock time in milliseconds at which the native side
                    // builds the answer, not when the request was sent.
                    result.put("respJsTime", System.currentTimeMillis())
                    // 将结果返回出去
                    bridgeContext.a(BridgeResult.e.a(result, "success"))
                    Logger2.debug("PrefetchManager", "fetch-onSucceed,result = ${result.toString()}")
                } catch (throwable: Exception) {
                    Logger2.error("PrefetchManager", "fetch-onSucceed", throwable)
                }

                // Runs after the try/catch, so the callback leaves pendingRequests even when
                // filling or returning the result throws.
                pendingRequests.remove(this)
            }

            override fun a(throwable: Throwable) {
                if (PatchProxy.proxy(arrayOf(throwable), this, patchRedirect, false, 17772).isSupported) return
                // Failures reach the page only as a fixed "network error" message; the throwable
                // is neither forwarded nor logged.
                bridgeContext.a(BridgeResult.e.a("network error"))
                Logger2.debug("PrefetchManager", "fetch-onFailed")
                pendingRequests.remove(this)
            }
        }
    }

}
