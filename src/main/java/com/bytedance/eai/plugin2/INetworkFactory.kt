/*
 * Creates the API that FrankieConfigProvider posts to, once per post, for the request's base url.
 */
package com.bytedance.eai.plugin2

import com.bytedance.ttnet.INetworkApi

interface INetworkFactory {
    fun createApi(baseUrl: String): INetworkApi
}
