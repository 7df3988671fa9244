package com.renrazo.campai.xspace.audio

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays one sound effect at a time (an asset or a local file); play() stops the sound before it.
 * A missing or unreadable source plays nothing.
 */
class AudioEffectPlayer(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    private var player: MediaPlayer? = null

    private val listeners = mutableListOf<AudioPlayCallbacks.AudioEffectPlayerListener>()

    fun addOnAudioEffectPlayListener(listener: AudioPlayCallbacks.AudioEffectPlayerListener) {
        listeners.add(listener)
    }

    /** Plays [entity] and reports its end or failure to the listeners; [speed] is the caller's pace (normal only). */
    @Suppress("UNUSED_PARAMETER")
    fun play(entity: AudioPlayEntity?, speed: Int): Boolean {
        val ok = entity != null && play(entity)
        if (!ok) listeners.toList().forEach { it.onError("cannot play ${entity?.path}") }
        return ok
    }

    fun pause() {
        val mp = player ?: return
        if (mp.isPlaying) mp.pause()
        listeners.toList().forEach { it.onPaused() }
    }

    fun release() = stop()

    fun play(entity: AudioPlayEntity): Boolean {
        stop()
        val mp = MediaPlayer()
        return try {
            when (entity.source) {
                AudioPlaySource.ASSET -> appContext.assets.openFd(entity.path).use {
                    mp.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
                AudioPlaySource.FILE -> mp.setDataSource(entity.path)
                AudioPlaySource.VID -> throw IllegalArgumentException("vid needs the video engine")
            }
            mp.setOnCompletionListener { p ->
                if (player === p) player = null; p.release()
                listeners.toList().forEach { it.onCompletion() }
            }
            mp.prepare()
            mp.start()
            player = mp
            true
        } catch (e: Exception) {
            mp.release()
            false
        }
    }

    fun stop() {
        val mp = player ?: return
        player = null
        try {
            mp.stop()
        } catch (e: IllegalStateException) {
        }
        mp.release()
    }
}
