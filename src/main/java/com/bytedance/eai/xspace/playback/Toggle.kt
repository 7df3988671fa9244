package com.bytedance.eai.xspace.playback

/**
 * Exposes a single boolean query, isEnabled, for implementers to answer.
 */
interface Toggle {
    fun isEnabled(): Boolean
}
