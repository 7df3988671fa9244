/*
 * Declares the playback commands an implementer must handle, including seeking and
 * SupportVideoSpeed speeds.
 */
package com.bytedance.eai.course.widget

import com.bytedance.eai.ttvideo.SupportVideoSpeed

interface VideoControl {

    fun play()

    fun pause()

    fun stop()

    fun seekTo(position: Long)

    fun setProgress(progress: Long)

    fun setSpeed(speed: SupportVideoSpeed)
}
