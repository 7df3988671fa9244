/*
 * Wraps ExercisePluginData, copying its exercise, feedback video and image URL into mutable fields
 * at construction. It also tracks answered flags per question id in a private map.
 */
package com.bytedance.eai.plugin

import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.eai.api.ExerciseFeedBackVideo
import com.bytedance.eai.api.ExercisePluginData

class ExerciseModel(data: ExercisePluginData) {
    private val rawData: ExercisePluginData = data
    var exercise: Exercise = Exercise()
    var statusInfo: ExerciseFeedBackVideo? = null
    var label: String = ""
    private val answers = mutableMapOf<Long, Boolean>()

    init {
        exercise = rawData.exercise
        statusInfo = rawData.exerciseFeedBackVideo
        label = rawData.videoExplainImageUrl
    }

    fun setAnswered(id: Long, answered: Boolean) {
        answers[id] = answered
    }

    /**
     * Ids that were never set report false.
     */
    fun isAnswered(id: Long): Boolean {
        return answers[id]?: false
    }

    companion object
}
