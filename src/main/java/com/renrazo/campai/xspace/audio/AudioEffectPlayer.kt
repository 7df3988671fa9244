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
            mp.setOnCompletionListener { p -> if (player === p) player = null; p.release() }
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
