/*
 * Forwards every result to a weakly held Callback, so a pending request does not keep it alive;
 * once it is collected, results are silently dropped.
 */
package com.bytedance.eai.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import java.lang.ref.WeakReference

class WeakCallback<R>(private val reference: WeakReference<Callback<R>>) : Callback<R> {
    override fun onFailure(call: Call<R>?, t: Throwable?) {
        reference.get()?.onFailure(call, t)
    }

    override fun onResponse(call: Call<R>?, response: SsResponse<R>?) {
        reference.get()?.onResponse(call, response)
    }
}
