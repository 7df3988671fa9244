// Stand-in for the in-house JS bridge SDK: the global module registry (`e.b.a(config)`, `e.b.a(module)`).
package com.bytedance.sdk.bridge

class e private constructor() {
    companion object b {
        fun a(config: BridgeConfig) {
            BridgeCore.config = config
        }

        /** Registers a module for every page. */
        fun a(module: Any) {
            BridgeCore.addGlobalModule(module)
        }
    }
}
