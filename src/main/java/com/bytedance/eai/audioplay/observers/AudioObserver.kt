package com.bytedance.eai.audioplay.observers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEffectEvent

/**
 * Plays a screen's sound effects on one AudioPlayback bound to that screen: a new clip replaces
 * the one playing, the clip stops when the screen pauses and the player is released with it.
 */
class AudioObserver {

    private var playback: AudioPlayback? = null

    /** The clip last asked for; null before the first. */
    var lastEvent: AudioEffectEvent? = null
        private set

    fun bind(activity: FragmentActivity) {
        playback?.stop()
        playback = AudioPlayback(activity)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> playback?.stop()
                Lifecycle.Event.ON_DESTROY -> {
                    playback?.stop()
                    playback = null
                }
                else -> {}
            }
        })
    }

    fun play(event: AudioEffectEvent) {
        lastEvent = event
        playback?.playEntity(event.entity)
    }

    fun isPlaying(): Boolean = playback?.isPlaying() == true
}
