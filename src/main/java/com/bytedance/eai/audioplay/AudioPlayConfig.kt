package com.bytedance.eai.audioplay

/**
 * Whether audio from a video model is played with the engine's option 400 (the byte-VC1 decoder).
 * Off unless a setting turns it on.
 */
object AudioPlayConfig {
    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
