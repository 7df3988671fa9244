package com.bytedance.eai.audioplay.observers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEffectEvent
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource

/**
 * Sound effects of one screen part, tied to its lifecycle: stopped when it pauses, released when
 * it is destroyed. Each effect replaces the one playing.
 */
class EffectObserver(context: Context, lifecycle: Lifecycle) {

    private var playback: AudioPlayback? = AudioPlayback(context)

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> playback?.stop()
                Lifecycle.Event.ON_DESTROY -> release()
                else -> {}
            }
        })
    }

    fun playEvent(event: AudioEffectEvent) {
        playback?.playEntity(event.entity)
    }

    /** Plays an asset clip. */
    fun playPath(path: String) {
        playEvent(AudioEffectEvent(AudioEntity(path, AudioPlaySource.ASSET)))
    }

    fun stop() {
        playback?.stop()
    }

    fun isPlaying(): Boolean = playback?.isPlaying() == true

    fun release() {
        playback?.stop()
        playback = null
    }
}
