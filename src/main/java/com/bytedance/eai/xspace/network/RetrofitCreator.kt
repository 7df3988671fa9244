package com.bytedance.eai.xspace.network

import com.bytedance.eai.network.TTNetInitHelper
import com.bytedance.eai.network.converter.ProtoConverterFactory
import com.bytedance.retrofit2.Retrofit
import com.bytedance.retrofit2.c.a_2
import com.bytedance.ttnet.utils.RetrofitUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds services on a base URL: protobuf messages as the wire format (then text, raw bodies and
 * JSON), and the interceptors the network config gives. With withAuth the token and account
 * interceptors are added; the debug any-door interceptor always is.
 */
object RetrofitCreator {
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    @JvmStatic
    @JvmOverloads
    fun <S> createOkService(baseUrl: String, service: Class<S>, withAuth: Boolean = true): S {
        return getRetrofit(baseUrl, withAuth).create(service)
    }

    @JvmStatic
    fun getRetrofit(baseUrl: String, withAuth: Boolean): Retrofit {
        val interceptors = interceptors(withAuth)
        val key = baseUrl + "|" + interceptors.joinToString(",") { it.javaClass.name }
        return retrofits.getOrPut(key) {
            val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ProtoConverterFactory.create())
            interceptors.forEach { builder.addInterceptor(it) }
            builder.build()
        }
    }

    private fun interceptors(withAuth: Boolean): List<a_2> {
        val config = TTNetInitHelper.getConfig() ?: return emptyList()
        val result = mutableListOf<a_2>()
        fun add(block: () -> a_2?) {
            try {
                block()?.let { result.add(it) }
            } catch (t: Throwable) {
                // a service that is not there yet adds nothing
            }
        }
        if (withAuth) {
            add { config.getTokenInterceptor() }
            add { config.getAccountInterceptor() }
        }
        add { config.getAnyDoorInterceptor() }
        return result
    }

    /** A plain service (text and raw bodies, no app interceptors), as TTNet builds them. */
    @JvmStatic
    fun <S> createPlainService(baseUrl: String, service: Class<S>): S? = RetrofitUtils.a(baseUrl, service)
}
