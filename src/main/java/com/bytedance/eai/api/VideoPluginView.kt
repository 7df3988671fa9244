/*
 * Extends the generic plugin view with direct video control: setting data and volume, reading the
 * duration, seeking, and reaching the video view, which may be null.
 */
package com.bytedance.eai.api

import android.view.View
import androidx.fragment.app.Fragment

interface VideoPluginView: PluginItemView<VideoPluginData, Fragment> {
    fun setVideoData(videoData: VideoPluginData)
    fun setVolume(volume: Float)
    fun getDuration(): Long
    fun seekTo(position: Long)
    fun getVideoView(): View?
}
