package com.renrazo.campai.course.plugin.challenge

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.renrazo.campai.R
import com.renrazo.campai.course.courseApi
import com.renrazo.campai.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Leaving the challenge mid-way (back, then "确认退出") sends the answers given so far and closes the player. */
@RunWith(RobolectricTestRunner::class)
class ChallengeQuitTest {
    private val app = RuntimeEnvironment.getApplication()
    private val driver = AppDriver(app)

    @Before fun start() { backend.BackendServer.start() }
    @After fun stop() { backend.BackendServer.stop() }

    private fun waitFor(cond: () -> Boolean) {
        for (i in 0 until 50) { if (cond()) return; Thread.sleep(100); driver.settle() }
    }

    @Test fun quittingMidQuizSendsTheAnswersSoFar() {
        val player = driver.start(Intent().setClassName(app, "com.renrazo.campai.course.CourseMainActivity")
            .putExtra("lesson_id", "3001").putExtra("study_stage", "9"))!!
        waitFor { driver.find("g2")?.isShown == true }
        driver.tap("g2")
        val box = driver.find("exercise_content") as ViewGroup
        waitFor { box.childCount > 0 }
        box.getChildAt(box.childCount - 1).findViewById<android.view.View>(R.id.nl).performClick() // the first question, right
        driver.settle()

        driver.back()
        val confirm = driver.shownDialogs().last() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { player.isFinishing || player.isDestroyed }
        assertTrue(player.isFinishing || player.isDestroyed)

        // 1 of 3 answered right: the other two count as wrong.
        val kept = courseApi.getChallengeResult(3001).execute().body()!!.challengeResult.challengeStatistic
        assertEquals(listOf(33, 5), listOf(kept.getCorrectRate(), kept.getRewardCoins()))
    }
}
