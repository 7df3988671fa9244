package com.bytedance.eai.xspace.network

import com.bytedance.eai.network.TTNetInitHelper
import com.bytedance.edu.campai.network.ClientApi

/**
 * The app's API services, on the base URL that [ApiHosts] reads. A service is rebuilt when the
 * setting changes (tests start the stand-in server on a free port and point the setting at it) and
 * once the network config (with its interceptors) is set at start-up.
 */
object ApiFactory {
    @Volatile
    private var clientApi: ClientApi? = null

    @Volatile
    private var clientApiKey: String? = null

    /** The ClientApi (`/ai_pupil/client/...`) on the current base URL. */
    @JvmStatic
    val newClientApi: ClientApi
        @JvmName("newClientApi")
        get() {
            val baseUrl = ApiHosts.apiBaseUrl
            val key = baseUrl + "|" + System.identityHashCode(TTNetInitHelper.getConfig())
            val current = clientApi
            if (current != null && key == clientApiKey) return current
            synchronized(this) {
                if (clientApi == null || key != clientApiKey) {
                    clientApi = RetrofitCreator.createOkService(baseUrl, ClientApi::class.java)
                    clientApiKey = key
                }
                return clientApi!!
            }
        }

    @JvmStatic
    fun getNewClientApi(): ClientApi = newClientApi

    /** The API base URL (scheme, host and port), for SDKs that build their own URLs. */
    @JvmStatic
    fun getHostApi(): String = ApiHosts.apiBaseUrl

    /** Any other service interface on the API base URL. */
    @JvmStatic
    fun <T> create(service: Class<T>): T = RetrofitCreator.createOkService(ApiHosts.apiBaseUrl, service)
}
