package com.bytedance.eai.course.plugin

import com.bytedance.edu.campai.model.nano.Exercise

/** A scene that shows a question on top of its content: the question on screen and the scene's id. */
interface PluginHost {
    fun getExercise(): Exercise?
    fun getPluginId(): String?
}
