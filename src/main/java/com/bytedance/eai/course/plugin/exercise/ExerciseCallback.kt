package com.bytedance.eai.course.plugin.exercise

import com.bytedance.edu.campai.model.nano.TestAnswer

/**
 * The placement test screen as an exercise scene's host: answers go to submitAnswers, and the
 * scene pauses while the quit dialog shows.
 */
interface ExerciseCallback : PluginHost {
    fun submitAnswers(pluginId: String, answers: Array<TestAnswer>?, callback: AnswerCallback?)
    fun isQuitDialogShowing(): Boolean

    override fun isPaused(): Boolean = isQuitDialogShowing()

    override fun submit(id: Int, answers: Array<TestAnswer>, callback: SubmitCallback) {
        submitAnswers(id.toString(), answers, object : AnswerCallback {
            override fun onResult(result: ExerciseResult) = callback.onSuccess(SubmitResult(result.increaseCoin))
            override fun onError(tips: String) = callback.onFailure(tips)
        })
    }
}
