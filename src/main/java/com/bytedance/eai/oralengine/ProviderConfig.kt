/*
 * Records which provider backs each engine kind; every field starts at NONE, which
 * OralEngineCreator treats as no engine.
 */
package com.bytedance.eai.oralengine

class ProviderConfig {
    var asrProvider: ProviderType = ProviderType.NONE
        set(value) {
            field = value
        }
    var kwsProvider: ProviderType = ProviderType.NONE
        set(value) {
            field = value
        }
    var captProvider: ProviderType = ProviderType.NONE
        set(value) {
            field = value
        }
}
