package com.renrazo.campai.course.plugin.challenge

import android.content.Context
import com.renrazo.campai.course.courseApi
import com.renrazo.campai.course.onDone
import com.renrazo.campai.course.plugin.PluginData
import com.renrazo.campai.model.nano.ChallengeExercisePlugin
import com.renrazo.campai.model.nano.ReqOfReportChallengeAnswers

/**
 * The challenge quiz (type 8): a lesson already challenged shows its result (get_challenge_result),
 * otherwise the prepare page; the answers go to report_challenge_answers, which grades them and
 * returns the report (correct rate, combo, coins, rank).
 */
class ChallengePresenter(context: Context) : PluginData<ChallengeView>(context) {

    private var loaded = false

    val plugin: ChallengeExercisePlugin?
        get() = data.info.challengeExercisePluginContent

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadChallenge(model.id)
        }
    }

    fun loadChallenge(lessonId: Long) {
        mvpView?.showLoading()
        courseApi.getChallengeResult(lessonId).onDone({ resp ->
            mvpView?.hideLoading()
            val result = resp.challengeResult
            when {
                resp.getErrNo() != 0 -> mvpView?.showReport(0, null)
                result != null && result.challengeStatistic != null -> mvpView?.showReport(0, result)
                else -> mvpView?.showPrepare(plugin)
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showReport(0, null)
        })
    }

    fun startChallenge(plugin: ChallengeExercisePlugin) {
        mvpView?.showMain(plugin)
    }

    /** Sends the answers; [quit] (leaving mid-quiz) closes the lesson once they are sent. */
    fun submitAnswers(answers: ReqOfReportChallengeAnswers?, quit: Boolean = false) {
        if (answers == null) return
        mvpView?.showLoading()
        answers.testAnswers = answers.testAnswers?.filterNotNull()?.toTypedArray()
        courseApi.reportChallengeAnswers(answers).onDone({ resp ->
            mvpView?.hideLoading()
            if (quit) {
                mvpView?.getHostActivity()?.finish()
                return@onDone
            }
            mvpView?.showReport(1, if (resp.getErrNo() == 0) resp.challengeResult else null)
        }, {
            mvpView?.hideLoading()
            if (quit) mvpView?.getHostActivity()?.finish() else mvpView?.showReport(1, null)
        })
    }
}
