/*
 * Playback contract for media at a URL, with transport controls, a thumbnail that may be null, and
 * duration, position and buffered position as longs.
 */
package com.bytedance.eai.api

import android.graphics.Bitmap

interface PluginPlayer {
    fun play()

    fun seekTo(progress: Int)

    fun pause()

    fun stop()

    fun reset()

    fun isPlaying(): Boolean

    fun getThumbnail(): Bitmap?

    fun getDuration(): Long

    fun getPosition(): Long

    fun getBufferedPosition(): Long

    fun getUrl(): String
}
