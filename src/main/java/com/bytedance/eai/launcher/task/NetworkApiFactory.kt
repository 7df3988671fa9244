/*
 * Supplies INetworkApi services to the plugin layer, building each one for the given base URL
 * through RetrofitCreator.
 */
package com.bytedance.eai.launcher.task

import com.bytedance.eai.plugin2.INetworkFactory
import com.bytedance.eai.xspace.network.RetrofitCreator
import com.bytedance.ttnet.INetworkApi

public class NetworkApiFactory : INetworkFactory {
    override fun createApi(baseUrl: String) : INetworkApi {
        return RetrofitCreator.createOkService(baseUrl, INetworkApi::class.java)
    }
}
