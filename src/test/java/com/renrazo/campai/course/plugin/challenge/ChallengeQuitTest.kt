/*
 * Opens the lesson player for lesson 3001 at study stage 9, starts the quiz and answers only the
 * first question before pressing back. Confirming the newest dialog's positive button must finish
 * the player. The stored challenge result then shows a correct rate of 33 and 5 coins.
 */
package com.renrazo.campai.course.plugin.challenge

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.launcher.BackendAppTest
import com.renrazo.campai.R
import com.renrazo.campai.course.courseApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Leaving the challenge mid-way (back, then "确认退出") sends the answers given so far and closes the player. */
class ChallengeQuitTest : BackendAppTest() {
    @Test fun quittingMidQuizSendsTheAnswersSoFar() {
        val player = driver.start(Intent().setClassName(app, "com.renrazo.campai.course.CourseMainActivity")
            .putExtra("lesson_id", "3001").putExtra("study_stage", "9"))!!
        waitFor(driver) { driver.find("g2")?.isShown == true }
        driver.tap("g2")
        val box = driver.find("exercise_content") as ViewGroup
        waitFor(driver) { box.childCount > 0 }
        // Questions are stacked in the box, so the last child is the one in front.
        box.getChildAt(box.childCount - 1).findViewById<android.view.View>(R.id.nl).performClick() // the first question, right
        driver.settle()

        driver.back()
        val confirm = driver.shownDialogs().last() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor(driver) { player.isFinishing || player.isDestroyed }
        assertTrue(player.isFinishing || player.isDestroyed)

        // 1 of 3 answered right: the other two count as wrong.
        val kept = courseApi.getChallengeResult(3001).execute().body()!!.challengeResult.challengeStatistic
        // One right answer out of three is 33.3, reported as 33, and one right answer earns 5
        // coins.
        assertEquals(listOf(33, 5), listOf(kept.getCorrectRate(), kept.getRewardCoins()))
    }
}
