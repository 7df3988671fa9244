/*
 * Binds audio playback to a target of type T: attach, set an entity, then play, stop or auto-play
 * it, watching play state through one listener.
 */
package com.bytedance.eai.audioplay.attachable

import com.bytedance.eai.audioplay.entity.AudioEntity

interface AudioAttachable<T> {

    val attach: T?

    fun attachTo(target: T): AudioAttachable<T>?

    fun setAudioPlayEntity(
        entity: AudioEntity,
        callback: AudioAttachCallback? = null
    )

    fun playAudio(playSource: Int = 3)

    fun stopAudio()

    fun autoPlay(playing: Boolean, playSource: Int = 3)

    fun setAudioStateChangedListener(listener: (isPlaying: Boolean) -> Unit)

    fun isPlaying(): Boolean
}
