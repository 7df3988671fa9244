package com.renrazo.campai.course.plugin.video

import com.renrazo.campai.course.plugin.PluginView
import com.ss.android.videoshop.mediaview.SimpleMediaView

/** The video plugin's screen: the media view the lesson video plays in. */
interface VideoView : PluginView {
    fun getMediaView(): SimpleMediaView
}
