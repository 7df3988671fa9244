package com.renrazo.campai.entrance.base

import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.network.CPAClientApi

/** The `/ez_kid/client/v1/` service the entrance presenters call, on the app's API base URL. */
internal val cpaClientApi: CPAClientApi
    get() = ApiFactory.create(CPAClientApi::class.java)

/** Enqueues the call: [onOk] gets the body, [onFail] the failure's message (null when there is none). */
internal fun <T> Call<T>.whenDone(onOk: (T) -> Unit, onFail: (String?) -> Unit) {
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

/** Loads an entrance picture (Java callers). */
internal fun loadEntranceImage(view: com.bytedance.eai.imageloader.EZImageView?, url: String?) {
    com.bytedance.eai.imageloader.ImageLoaderUtils.loadImage(view, url)
}
