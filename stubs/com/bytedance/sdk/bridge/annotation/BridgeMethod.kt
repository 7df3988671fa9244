// Stand-in for the in-house JS bridge SDK: marks a bridge method (name, access, SYNC/ASYNC); the generated index reads it.
package com.bytedance.sdk.bridge.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class BridgeMethod(val a: String, val b: String = "protected", val c: String = "ASYNC")
