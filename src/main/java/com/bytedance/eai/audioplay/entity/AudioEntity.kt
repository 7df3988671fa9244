/*
 * Pairs a media id with the AudioPlaySource kind used for playback.
 */
package com.bytedance.eai.audioplay.entity

class AudioEntity(
    val mediaId: String,
    val source: AudioPlaySource
)
