package com.bytedance.eai.course.plugin

import com.bytedance.edu.campai.model.nano.Exercise

/** A scene that shows a question: which one, for the log. */
interface ExerciseProvider {
    fun getExercise(): Exercise?
    fun getExerciseId(): String?
}
