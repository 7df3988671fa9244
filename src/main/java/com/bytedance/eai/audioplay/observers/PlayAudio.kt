package com.bytedance.eai.audioplay.observers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEffectEvent
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource

private var sharedPlayback: AudioPlayback? = null
private var systemPlayback: AudioPlayback? = null

private fun contextOf(owner: Any?): Context? = when (owner) {
    is View -> owner.context
    is Fragment -> owner.context
    is Context -> owner
    else -> null
}

private fun activityOf(context: Context?): Activity? {
    var c = context
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}

/**
 * Plays an asset clip for a view, fragment or activity: through the screen's own player when the
 * screen is an AudioPlayer, else on one shared effect player (a new clip replaces the last).
 */
fun playAssetAudio(owner: Any?, path: String) {
    val context = contextOf(owner) ?: return
    val event = AudioEffectEvent(AudioEntity(path, AudioPlaySource.ASSET))
    val activity = activityOf(context)
    if (activity is AudioPlayer) {
        activity.play(event)
        return
    }
    val playback = sharedPlayback ?: AudioPlayback(context).also { sharedPlayback = it }
    playback.playEntity(event.entity)
}

fun View.playAssetAudio(path: String) = playAssetAudio(this as Any, path)

/** Plays an asset clip on its own player, beside whatever the screen plays. */
fun View.playSystemAudio(path: String) {
    val playback = systemPlayback ?: AudioPlayback(context).also { systemPlayback = it }
    playback.playEntity(AudioEntity(path, AudioPlaySource.ASSET))
}
