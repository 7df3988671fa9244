package com.bytedance.eai.course.plugin.exercise

/** The outcome of submitting a scene's answers: the coins earned, or the reason it failed. */
interface AnswerCallback {
    fun onResult(result: ExerciseResult)
    fun onError(tips: String)
}

/** Coins the server gave for the submitted answers. */
data class ExerciseResult(val increaseCoin: Int)
