// Stand-in for the in-house JS bridge SDK: the builder of the bridge configuration (`b.a().a(debug).a(scheme).b(flag).a()`).
package com.bytedance.sdk.bridge

class b private constructor() {
    private var debug = false
    private var scheme = "nativeapp"
    private var flag = false

    fun a(debug: Boolean): b = apply { this.debug = debug }

    /** The URL scheme of page messages. */
    fun a(scheme: String): b = apply { this.scheme = scheme }

    fun b(flag: Boolean): b = apply { this.flag = flag }

    fun a(): BridgeConfig = BridgeConfig(debug, scheme, flag)

    companion object {
        @JvmStatic
        fun a(): b = b()
    }
}

class BridgeConfig(val debug: Boolean, val scheme: String, val flag: Boolean)
