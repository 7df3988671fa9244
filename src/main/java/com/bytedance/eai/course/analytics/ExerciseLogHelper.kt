/*
 * Builds exercise log parameters from lesson, plugin and exercise data, and fetches the report
 * parameters of the lesson screen on top. JvmName exposes these top-level functions to Java as
 * static methods of ExerciseLogHelper.
 */
@file:JvmName("ExerciseLogHelper")

package com.bytedance.eai.course.analytics

import com.bytedance.eai.api.PluginData
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.io.SafeJson
import com.bytedance.eai.course.LessonActivity
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.edu.campai.model.nano.Exercise
import org.json.JSONObject

fun buildExerciseLog(
        lessonModel: LessonModel?,
        pluginData: PluginData?,
        exercise: Exercise?,
        currentRank: Int
): JSONObject {
    val exerciseLog = SafeJson.parseJsonObject(null)
    // lesson_id is filled from courseId and study_id from lessonId. A null anywhere in the chain
    // yields an empty string.
    exerciseLog.put("lesson_id", lessonModel?.courseId?.toString() ?: "")
    exerciseLog.put("study_id", lessonModel?.lessonId?.toString() ?: "")
    exerciseLog.put("subject", lessonModel?.subject?.toString() ?: "")
    exerciseLog.put("study_idx", lessonModel?.studyIndex ?: 0)
    exerciseLog.put("component_id", pluginData?.pluginId?.toString() ?: "")
    exerciseLog.put("component_type", pluginData?.pluginType?.toString() ?: "")
    exerciseLog.put("h1_name", lessonModel?.getComponentName(pluginData?.pluginId) ?: "")
    // Exercise keys are added only when an exercise is given. A null meta or field yields "0"
    // rather than an empty string.
    if (exercise != null) {
        exerciseLog.put("exercise_id", exercise.exerciseMeta?.exerciseId?.toString() ?: "0")
        exerciseLog.put("exercise_type", exercise.exerciseMeta?.exerciseType?.toString() ?: "0")
    }
    // The rank arrives zero-based and is logged one-based, so currentRank 0 logs 1. A value of -1
    // or less omits the key.
    if (currentRank > -1) {
        exerciseLog.put("exercise_rank", currentRank + 1)
    }

    return exerciseLog;
}

/**
 * Returns null unless the top activity is a LessonActivity, so callers must handle that case.
 */
fun getCurrentLessonLog(): JSONObject? {
    val topActivity = ActivityStack.getTopActivity()
    if (topActivity is LessonActivity) {
        return topActivity.exerciseDataProvider.getReportParams()
    }
    return null
}
