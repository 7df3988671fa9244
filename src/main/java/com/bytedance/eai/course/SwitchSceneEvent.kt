package com.bytedance.eai.course

import com.bytedance.eai.api.PluginData
import com.bytedance.eai.course.model.LessonModel

/**
 * The lesson entered a scene: the first one when isFirstScene, a video scene when isVideoScene.
 */
data class SwitchSceneEvent(
    val isFirstScene: Boolean,
    val isVideoScene: Boolean,
    val lessonModel: LessonModel,
    val pluginData: PluginData
)
