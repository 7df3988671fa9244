package com.bytedance.eai.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse

/**
 * A callback that also takes server refusals apart: enqueue it with [enqueue] (or hand [wrap] to
 * Call.enqueue) and an ApiError goes to onError, every other failure to onFailure.
 */
abstract class ApiCallback<R> : Callback<R> {

    abstract fun onError(call: Call<R>?, error: ApiError?)

    fun enqueue(call: Call<R>) {
        call.enqueue(wrap())
    }

    fun wrap(): Callback<R> {
        val target = this
        return object : Callback<R> {
            override fun onResponse(call: Call<R>?, response: SsResponse<R>?) {
                target.onResponse(call, response)
            }

            override fun onFailure(call: Call<R>?, t: Throwable?) {
                if (t is ApiError) {
                    target.onError(call, t)
                } else {
                    target.onFailure(call, t)
                }
            }
        }
    }
}
