// Stand-in for the in-house JS bridge SDK: marks a bridge method parameter (name, default, required).
package com.bytedance.sdk.bridge.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class BridgeParam(val a: String, val c: Long = 0L, val h: Boolean = false)
