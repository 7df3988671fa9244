/*
 * Network interceptor that obtains the response from the chain and inspects it only for URLs
 * containing "/passport/". A failed HTTP status is logged and passed on. A successful String body
 * whose data.error_code equals 2051 is reported to ExceptionMonitor, logged and thrown as an
 * ApiError instead of being returned. Every other response is returned unchanged.
 */
package com.bytedance.eai.account.config2

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.network.ApiErrorLogger
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.b.c
import com.bytedance.retrofit2.c.a_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

class PassportErrorInterceptor : a_2 {

    @Throws(Exception::class)
    override fun intercept(chain: a_2.a_3): SsResponse<*> {
        val result = PatchProxy.proxy(arrayOf<Any?>(chain), this, quickRedirect, false, 6667)
        if (result.isSupported) {
            return result.result as SsResponse<*>
        }
        val ssRequest = chain.a()
        val ssResponse = chain.a(ssRequest)
        val url = ssRequest.c
        if (!isPassportUrl(url)) {
            return ssResponse
        }
        return checkApiError(ssRequest, ssResponse)
    }

    private fun isPassportUrl(url: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(url), this, quickRedirect, false, 6665)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return url.contains("/passport/")
    }

    private fun checkApiError(ssRequest: c, ssResponse: SsResponse<*>): SsResponse<*> {
        val result = PatchProxy.proxy(arrayOf<Any?>(ssRequest, ssResponse), this, quickRedirect, false, 6666)
        if (result.isSupported) {
            return result.result as SsResponse<*>
        }
        if (!ssResponse.isSuccessful) {
            ApiErrorLogger.logApiError(ssRequest, ssResponse)
            return ssResponse
        }
        val body = ssResponse.body()
        // Non-String bodies, including null, skip the JSON check.
        if (body is String) {
            // Anything thrown while checking the body, other than the ApiError, is ignored here.
            try {
                val json = JSONObject(body)
                // If "data" is absent, data is null and optInt throws. Like invalid JSON, that
                // lands in the Throwable catch, and the response falls through to the final
                // return.
                val data = JSONObject(body).optJSONObject("data")
                json.optString("message")
                // Example: {"data":{"error_code":2051}} throws, while {"data":{}} gives 0 from
                // optInt and the response is returned.
                val errorCode = data.optInt("error_code")
                if (errorCode == 2051) {
                    val apiError = ApiError(errorCode, "")
                    ExceptionMonitor.ensureNotReachHere(apiError)
                    ApiErrorLogger.logApiError(ssRequest, ssResponse)
                    throw apiError
                }
                return ssResponse
            } catch (e: ApiError) {
                throw e
            } catch (e: Throwable) {
            }
        }
        return ssResponse
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
