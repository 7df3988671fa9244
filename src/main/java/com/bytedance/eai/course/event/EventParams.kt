package com.bytedance.eai.course.event

import com.bytedance.eai.course.model.CourseInfo
import com.bytedance.eai.course.model.PluginData
import com.bytedance.edu.campai.model.nano.Exercise
import org.json.JSONObject

/** The log parameters of a scene: the lesson, the plugin and the question on screen. */
object EventParams {
    fun buildLogParams(model: CourseInfo?, data: PluginData?, exercise: Exercise?, exerciseId: String?): JSONObject? {
        if (model == null && data == null) return null
        return JSONObject()
            .put("course_id", model?.courseId ?: 0L)
            .put("plugin_type", data?.id ?: 0)
            .put("exercise_type", exercise?.exerciseMeta?.exerciseType ?: 0)
            .put("exercise_id", exerciseId ?: "")
    }
}
