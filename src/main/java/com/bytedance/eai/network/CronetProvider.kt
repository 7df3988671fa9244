package com.bytedance.eai.network

/**
 * The Cronet engine provider handed to TTNet at start-up. Requests go through OkHttp, so there is
 * no Cronet engine and this gives none.
 */
object CronetProvider {
    @JvmStatic
    fun get(): Any? = null
}
