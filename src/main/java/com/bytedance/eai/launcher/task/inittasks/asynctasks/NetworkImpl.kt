/*
 * Routes the deep-link SDK's INetwork requests to j and f. get lets exceptions reach the caller.
 * The map post catches every Exception and the byte-array post catches only CommonHttpException,
 * and both then return an empty string.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.common.utility.CommonHttpException
import com.bytedance.common.utility.j
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork
import com.ss.android.common.util.f
import com.ss.android.http.legacy.a.c

internal class NetworkImpl : INetwork {

    @Throws(Exception::class)
    override fun get(
        url: String?,
        requestHeaders: MutableMap<String, String>?,
        addCommonParams: Boolean,
        maxLength: Long
    ): String {
        // addCommonParams is copied into field a of a parameter object built on each call.
        val param = j.a_2()
        param.a = addCommonParams
        return j.a().a(url, requestHeaders, param)
    }

    override fun post(url: String?, params: MutableMap<String, String>?, addCommonParams: Boolean): String {

        val paramList: MutableList<c> = mutableListOf<c>()

        // Each map entry becomes one c pair, in the map's iteration order, and a null map sends an
        // empty list. For example, {a=1, b=2} yields two pairs.
        params?.forEach {
            paramList.add(c(it.key, it.value))
        }

        return try {
            f.a(20 *1024, url, paramList)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun post(
        url: String?,
        requestHeaders: MutableMap<String, String>?,
        data: ByteArray?,
        timeout: Long,
        useGzip: Boolean,
        contentType: String?,
        addCommonParams: Boolean
    ): String {
        try {
            return j.a().a(url, data, useGzip, contentType, addCommonParams)
        } catch (e: CommonHttpException) {
            e.printStackTrace()
        }
        return ""
    }
}
