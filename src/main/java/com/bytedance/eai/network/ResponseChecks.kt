package com.bytedance.eai.network

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads errNo and errTips from response messages (every RespOf message has getErrNo/getErrTips).
 */
internal object ResponseChecks {
    private val errNoGetters = ConcurrentHashMap<Class<*>, Any>()
    private val errTipsGetters = ConcurrentHashMap<Class<*>, Any>()
    private val none = Any()

    private fun getter(cache: ConcurrentHashMap<Class<*>, Any>, type: Class<*>, name: String): Method? {
        val found = cache.getOrPut(type) {
            try {
                type.getMethod(name)
            } catch (e: NoSuchMethodException) {
                none
            }
        }
        return found as? Method
    }

    /** The message's errNo, or null when it has none. */
    fun errNo(message: Any): Int? {
        val m = getter(errNoGetters, message.javaClass, "getErrNo") ?: return null
        return (m.invoke(message) as? Number)?.toInt()
    }

    /** The message's errTips, or null when it has none. */
    fun errTips(message: Any): String? {
        val m = getter(errTipsGetters, message.javaClass, "getErrTips") ?: return null
        return m.invoke(message) as? String
    }
}
