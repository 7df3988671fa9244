/*
 * Receives the four playback notifications that BasicsPlayLayer sends from player events.
 */
package com.bytedance.eai.ttvideo.layer

interface PlaybackCallback {

    fun onPlayStart()

    fun onPositionChanged(position: Long)

    fun onProgressChanged(position: Long, duration: Long)

    fun onPlayComplete()

}
