package com.bytedance.eai.audioplay.observers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.eai.audioplay.AudioPlayCallbacks
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEntity

/**
 * Background music of a screen: plays its entity in a loop while the screen is started, pauses
 * with the screen and resumes when it starts again.
 */
class BGMObserver(context: Context, private val lifecycle: Lifecycle, private val entity: AudioEntity) {

    private var playback: AudioPlayback? = AudioPlayback(context)
    private var wanted = false

    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> if (wanted) play()
            Lifecycle.Event.ON_STOP -> playback?.pause()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    init {
        lifecycle.addObserver(observer)
        playback?.setCallback(object : AudioPlayCallbacks.PlayerListenerAdapter() {
            override fun onPlayStopped() {
                // The clip ended (not paused by the screen): start it again while still wanted.
                if (wanted && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && playback?.isPaused() != true) {
                    play()
                }
            }
        })
    }

    /** Starts the music now if the screen is started, else when it starts. */
    fun playIfStarted() {
        wanted = true
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            play()
        }
    }

    private fun play() {
        playback?.playEntity(entity)
    }

    fun isPlaying(): Boolean = playback?.isPlaying() == true

    fun release() {
        wanted = false
        lifecycle.removeObserver(observer)
        playback?.stop()
        playback = null
    }
}
