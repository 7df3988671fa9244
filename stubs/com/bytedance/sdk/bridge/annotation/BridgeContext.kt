// Stand-in for the in-house JS bridge SDK: marks the bridge context parameter of a bridge method.
package com.bytedance.sdk.bridge.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class BridgeContext
