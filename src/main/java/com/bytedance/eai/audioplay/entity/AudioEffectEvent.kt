package com.bytedance.eai.audioplay.entity

/**
 * @param entity the audio resource
 * @param durationHint duration hint for playing the audio
 */
data class AudioEffectEvent(
    val entity: AudioEntity,
    val durationHint: Int = 3
)
