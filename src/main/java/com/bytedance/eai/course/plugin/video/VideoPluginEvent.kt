package com.bytedance.eai.course.plugin.video

/** A change of the old video scene's state. */
class VideoPluginEvent(val status: VideoPluginStatus)

typealias VideoPluginStatusEvent = VideoPluginEvent
