/*
 * Forwards call results to a weakly held ApiErrorCallback. ApiError failures go to onApiError and
 * other failures go to onFailure. Once the target is collected, results are silently dropped.
 */
package com.bytedance.eai.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import java.lang.ref.WeakReference

class WeakApiErrorCallback<R>(private val reference: WeakReference<ApiErrorCallback<R>>) :
    Callback<R> {
    override fun onFailure(call: Call<R>?, t: Throwable?) {
        if (t is ApiError) {
            reference.get()?.onApiError(call, t)
        } else {
            reference.get()?.onFailure(call, t)
        }
    }

    override fun onResponse(call: Call<R>?, response: SsResponse<R>?) {
        reference.get()?.onResponse(call, response)
    }
}
