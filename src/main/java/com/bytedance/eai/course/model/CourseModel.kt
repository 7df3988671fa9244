/*
 * Holds an exercises scene's data in the older generation. getId returns the plugin type, which
 * the screen switches on to choose how to show the scene.
 */
package com.bytedance.eai.course.model

import com.bytedance.edu.campai.model.nano.ExercisesPlugin
import com.bytedance.edu.campai.model.nano.LessonPartInfo

/** An exercises scene of the older generation. */
class CourseModel(
    val exercisesPlugin: ExercisesPlugin?,
    val pluginId: String?,
    val lessonId: String?,
    val pluginType: Int,
    val moduleId: Long,
    val partInfo: LessonPartInfo?,
    val title: String?,
    val startIndex: Int,
    val isReview: Boolean,
    val isSkippable: Boolean
) : PluginData() {
    override fun getId(): Int = pluginType
}
