/*
 * Exposes JsonUtils serialization as a static method for Java callers.
 */
package com.bytedance.eai.arch.io

object JsonConverter {
    @JvmStatic
    fun toJson(obj: Any?): String? = JsonUtils.toJson(obj)
}
