/*
 * Extension shortcuts that send any object or string through GsonFactory's shared Gson.
 */
@file:JvmName("GsonFactoryKt")

package com.bytedance.eai.oralengine.utils

import java.lang.reflect.Type

fun Any?.toJson(): String {
    return GsonFactory.toJson(this)
}

fun <T : Any> String?.toObject(type: Type): T? {
    return GsonFactory.fromJson<T>(this, type)
}
