package com.renrazo.campai.course.plugin.challenge

import com.renrazo.campai.course.plugin.PluginView
import com.renrazo.campai.model.nano.ChallengeExercisePlugin
import com.renrazo.campai.model.nano.ChallengeResult
import com.renrazo.campai.model.nano.Exercise

/**
 * The challenge quiz's screen: prepare, the timed questions, the report. showReport's status is
 * 0 after loading a past result, 1 after submitting answers; a null result offers a retry.
 */
interface ChallengeView : PluginView {
    fun showPrepare(plugin: ChallengeExercisePlugin?)

    fun showMain(plugin: ChallengeExercisePlugin)

    fun showReport(status: Int, result: ChallengeResult?)

    fun getCurrentExercise(): Exercise

    fun showLoading()

    fun hideLoading()
}
