package com.bytedance.eai.course.plugin.exercise

import com.bytedance.edu.campai.model.nano.TestAnswer

/** The screen an exercise scene submits its answers to. */
interface PluginHost {
    fun isPaused(): Boolean
    fun submit(id: Int, answers: Array<TestAnswer>, callback: SubmitCallback)
}

interface SubmitCallback {
    fun onSuccess(result: SubmitResult)
    fun onFailure(description: String?)
}

/** Coins the submission earned in the lesson. */
data class SubmitResult(val coinInLesson: Int)

/** The diagnosis exercise scene's state (which question shows). */
data class DiagnosisExerciseState(val exerciseStatus: DiagnosisExerciseInStatus)
