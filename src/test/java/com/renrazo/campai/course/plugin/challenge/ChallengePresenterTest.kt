/*
 * Tests ChallengePresenter directly against the backend test server, with a recording fake view in
 * place of the fragment. The presenter is bound to the type-9 stage of lesson 3001 and resumed
 * until it shows the prepare state. Three answers are then submitted, and the first report's
 * status, statistics and rank are checked. A following loadChallenge must deliver a second report
 * with status 0 and the same correct rate, showing the graded result is kept.
 */
package com.renrazo.campai.course.plugin.challenge

import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.launcher.BackendAppTest
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import com.renrazo.campai.course.courseApi
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.model.PluginModel
import com.renrazo.campai.model.nano.ChallengeExercisePlugin
import com.renrazo.campai.model.nano.ChallengeResult
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.ReqOfReportChallengeAnswers
import com.renrazo.campai.model.nano.TestAnswer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The challenge quiz is graded by the server against its key; a second visit shows the kept result. */
class ChallengePresenterTest : BackendAppTest() {
    /**
     * Fake view that records only what the test reads: the plugin given to showPrepare, and each
     * showReport call as a status-result pair in call order. Its other callbacks do nothing, and
     * getHostActivity returns null.
     */
    class Quiz : ChallengeView {
        val reports = ArrayList<Pair<Int, ChallengeResult?>>()
        var prepared: ChallengeExercisePlugin? = null
        override fun showPrepare(plugin: ChallengeExercisePlugin?) { prepared = plugin }
        override fun showMain(plugin: ChallengeExercisePlugin) {}
        override fun showReport(status: Int, result: ChallengeResult?) { reports += status to result }
        override fun getCurrentExercise() = Exercise()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun getHostActivity(): FragmentActivity? = null
    }

    /**
     * One answer with count 1 and a single chosen option id.
     */
    private fun answer(exerciseId: Long, optionId: Long) = TestAnswer().setExerciseId(exerciseId).setCount(1).also { it.userAnswers = longArrayOf(optionId) }

    @Test fun gradesTheAnswersAgainstTheKey() {
        val info = courseApi.lessonInfo(3001).execute().body()!!
        val stage = info.stages.first { it.getStageType() == 9 }
        val presenter = ChallengePresenter(RuntimeEnvironment.getApplication())
        val quiz = Quiz()
        presenter.attachView(quiz)
        presenter.bind(PluginModel(info), CourseContext(stage.contentPlugins[0], stage, 0, PluginModel(info)))
        presenter.onResume()
        waitFor(Duration.ZERO) { quiz.prepared != null }

        // Right, right, wrong: 66 %, a combo of 2, 5 coins a right answer, rank A.
        val req = ReqOfReportChallengeAnswers().setLessonId(3001).setChallengeId("ch-3001").setPluginId("p3001-9").setStudyStage(9)
        // Two of the three answers are right, giving 66.67 reported as 66, and 2 × 5 coins gives
        // the 10 asserted below.
        req.testAnswers = arrayOf(answer(300101, 11), answer(300102, 22), answer(300103, 32))
        presenter.submitAnswers(req)
        waitFor(Duration.ZERO) { quiz.reports.isNotEmpty() }
        val stat = quiz.reports[0].second!!.challengeStatistic
        assertEquals(1, quiz.reports[0].first)
        assertEquals(listOf(66, 2, 10), listOf(stat.getCorrectRate(), stat.getCombo(), stat.getRewardCoins()))
        assertEquals("A", quiz.reports[0].second!!.getRank())

        // A second visit reloads the stored result instead of grading again, so it arrives as a
        // new report after the first.
        presenter.loadChallenge(3001)
        waitFor(Duration.ZERO) { quiz.reports.size > 1 }
        assertEquals(0, quiz.reports[1].first)
        assertEquals(66, quiz.reports[1].second!!.challengeStatistic.getCorrectRate())
    }
}
