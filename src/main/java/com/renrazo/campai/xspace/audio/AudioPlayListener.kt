package com.renrazo.campai.xspace.audio

/**
 * What an [AudioView] tells its owner about the sound it plays: the end, an error, and the user's
 * play (isStop false) or stop (isStop true) taps.
 */
interface AudioPlayListener {
    fun onPlayEnd(entity: AudioPlayEntity?) {}

    fun onPlayError(entity: AudioPlayEntity?, msg: String?) {}

    fun onUserTap(entity: AudioPlayEntity?, isStop: Boolean) {}

    fun onPlayStateChanged(entity: AudioPlayEntity?, playing: Boolean) {}
}
