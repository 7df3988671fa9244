/*
 * Seeds lesson 3001 on the backend test server through the course API before opening its report.
 * It submits the same right, right, wrong challenge answers as the presenter test and reports
 * study stage 1 finished. It then opens the lesson report screen and checks its title,
 * correct-rate label and value, coins and comment.
 */
package com.renrazo.campai.course.report

import android.content.Intent
import android.widget.TextView
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.launcher.BackendAppTest
import com.renrazo.campai.course.courseApi
import com.renrazo.campai.model.nano.ReqOfReportChallengeAnswers
import com.renrazo.campai.model.nano.ReqOfReportStageFinish
import com.renrazo.campai.model.nano.TestAnswer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The lesson report is the lesson's own: its graded answers' correct rate, its coins, and the stars and comment of a finished lesson. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CourseReportActivityTest : BackendAppTest() {
    private fun answer(exerciseId: Long, optionId: Long) = TestAnswer().setExerciseId(exerciseId).setCount(1).also { it.userAnswers = longArrayOf(optionId) }

    @Test fun reportFollowsTheLessonsAnswers() {
        // Lesson 3001: the challenge answered right, right, wrong (10 coins), then its main stage finished.
        val req = ReqOfReportChallengeAnswers().setLessonId(3001).setChallengeId("ch-3001").setPluginId("p3001-9").setStudyStage(9)
        req.testAnswers = arrayOf(answer(300101, 11), answer(300102, 22), answer(300103, 32))
        // execute() runs each call synchronously, so both reports are stored before the report
        // screen starts loading.
        courseApi.reportChallengeAnswers(req).execute()
        courseApi.reportStageFinish(ReqOfReportStageFinish().setLessonId(3001).setStudyStage(1)).execute()

        val screen = driver.start(Intent(app, CourseReportActivity::class.java).putExtra("lesson_id", "3001"))!!
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // The report fills in after loading, so the test waits for the a_g text before reading any
        // field.
        LoginSteps.waitFor(driver) { text(com.renrazo.campai.R.id.a_g).isNotEmpty() }
        driver.screenshot(File("/tmp/rzreport-3001.png"))
        assertEquals("Hello, Tom!", text(com.renrazo.campai.R.id.a_g))
        assertEquals(listOf("正确率", "66", "10"), listOf(text(com.renrazo.campai.R.id.sl), text(com.renrazo.campai.R.id.si), text(com.renrazo.campai.R.id.a__)))
        assertEquals("学得不错，错了的题再看看解析哦。", text(com.renrazo.campai.R.id.aar))
    }
}
