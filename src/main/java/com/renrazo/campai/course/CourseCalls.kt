package com.renrazo.campai.course

import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.network.CPAClientApi

/** The `/ez_kid/client/v1/` service the lesson player's presenters call, on the app's API base URL. */
val courseApi: CPAClientApi
    get() = ApiFactory.create(CPAClientApi::class.java)

/** Enqueues the call: [onOk] gets the body (on the main thread), [onFail] the failure's message. */
fun <T> Call<T>.onDone(onOk: (T) -> Unit, onFail: (String?) -> Unit = {}) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>?, response: SsResponse<T>?) {
            val body = response?.body()
            if (body != null) onOk(body) else onFail(null)
        }

        override fun onFailure(call: Call<T>?, t: Throwable?) {
            onFail(t?.message)
        }
    })
}
