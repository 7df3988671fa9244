package com.bytedance.eai.imageloader

import android.content.Context
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher
import com.facebook.imagepipeline.producers.NetworkFetcher

/**
 * The fetcher the image pipeline downloads with: plain HttpURLConnection.
 */
object ImageNetworkFetcher {
    @JvmStatic
    fun create(context: Context): NetworkFetcher<*> {
        return HttpUrlConnectionNetworkFetcher()
    }
}
