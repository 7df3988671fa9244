package com.bytedance.eai.course.audio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.eai.audioplay.AudioPlaybackState

/**
 * Ties the app-wide playback state to a screen: when the screen is destroyed, whatever it was playing
 * no longer counts as playing.
 */
object AudioPlaybackBinder {
    fun observeLifecycle(owner: LifecycleOwner, lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) AudioPlaybackState.setPlaying(false)
        })
    }

    fun bind(owner: LifecycleOwner, lifecycle: Lifecycle) = observeLifecycle(owner, lifecycle)
}
