package com.renrazo.campai.xspace.audio

import android.media.MediaPlayer
import com.bytedance.eai.arch.ApplicationHolder

/**
 * Plays a short sound effect from the app's assets (by default the coin sound), releasing the
 * player when it ends. A missing or unreadable file plays nothing.
 */
object AudioPlayer {

    const val COIN_SOUND = "audio/collect_coin.mp3"

    @JvmStatic
    @JvmOverloads
    fun play(assetPath: String = COIN_SOUND): Boolean {
        val player = MediaPlayer()
        return try {
            ApplicationHolder.getApplication.assets.openFd(assetPath).use {
                player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            player.setOnCompletionListener { p -> p.release() }
            player.prepare()
            player.start()
            true
        } catch (e: Exception) {
            player.release()
            false
        }
    }
}
