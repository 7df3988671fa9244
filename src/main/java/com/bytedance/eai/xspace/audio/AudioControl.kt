package com.bytedance.eai.xspace.audio

import android.media.MediaPlayer

/** The sounds a lesson screen plays; stopAll silences them (before the coin sound). */
object AudioControl {
    private val players = LinkedHashSet<MediaPlayer>()

    fun register(player: MediaPlayer) {
        players.add(player)
    }

    fun stopAll() {
        players.forEach { runCatching { if (it.isPlaying) it.stop() } }
        players.clear()
    }
}
