package com.bytedance.eai.course.model

import com.bytedance.edu.campai.model.nano.LessonPartInfo
import com.bytedance.edu.campai.model.nano.PluginProgress
import com.bytedance.edu.campai.model.nano.VideoPlugin

/** A video scene of the older generation: the video and the questions or evaluation on its timeline. */
class VideoLesson(
    val videoPlugin: VideoPlugin?,
    val pluginId: String?,
    val progress: PluginProgress?,
    val pluginType: Int,
    val moduleId: Long,
    val partInfo: LessonPartInfo?,
    val lessonId: String?,
    val startTime: Int,
    val autoPlay: Boolean,
    val showToolbar: Boolean
) : PluginData() {
    override fun getId(): Int = pluginType

    val dataId: String
        get() = pluginId ?: ""

    val videoId: String
        get() = videoPlugin?.video?.vid ?: ""

    val videoUrl: String
        get() = videoPlugin?.video?.videoUrl ?: ""

    /** Milliseconds. */
    val duration: Long
        get() = (videoPlugin?.video?.durationMs ?: 0).toLong()

    /** Questions pop up on the video's timeline. */
    fun hasExercise(): Boolean = !videoPlugin?.events.isNullOrEmpty()

    /** The protocol's video plugin carries no evaluation of its own. */
    fun hasEvaluation(): Boolean = false
}
