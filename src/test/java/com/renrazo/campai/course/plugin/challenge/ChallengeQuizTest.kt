package com.renrazo.campai.course.plugin.challenge

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.launcher.BackendAppTest
import com.renrazo.campai.R
import com.renrazo.campai.course.plugin.challenge.widget.ChallengeMainView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The challenge quiz graded: the lesson player opens the challenge stage, the child answers 3 questions, the server grades. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChallengeQuizTest : BackendAppTest() {
    private fun text(id: String) = (driver.find(id) as TextView?)?.text?.toString()

    /** A text on the report (its ids also name other views on the prepare page). */
    private fun report(id: Int) = (driver.find("a2s") as ViewGroup).findViewById<TextView>(id).text.toString()

    /** The question in front: the last one added to the main view's question box (the next one waits under it). */
    private fun question(): ViewGroup {
        val box = (driver.find("xl") as ChallengeMainView).findViewById<ViewGroup>(R.id.exercise_content)
        return box.getChildAt(box.childCount - 1) as ViewGroup
    }

    private fun answer(stem: String, option: Int) {
        waitFor(driver) { question().findViewById<TextView>(R.id.rz_challenge_stem).text.toString() == stem }
        assertEquals(stem, question().findViewById<TextView>(R.id.rz_challenge_stem).text.toString())
        question().findViewById<View>(option).performClick()
        driver.settle()
    }

    @Test fun theChallengeQuizGraded() {
        // As the lesson detail's challenge card opens the player (CourseDetailPresenter.restartStage).
        val player = driver.start(Intent().setClassName(app, "com.renrazo.campai.course.CourseMainActivity")
            .putExtra("lesson_id", "3001").putExtra("study_stage", "9")) as Activity
        waitFor(driver) { text("a6k")?.isNotEmpty() == true }
        assertEquals("3 道题，看看你能答对几道", text("a6k"))
        driver.screenshot(File("/tmp/rzchal-prepare.png"))
        driver.tap("g2")

        answer("“你好”用英语怎么说？", R.id.nl) // Hello: right
        driver.screenshot(File("/tmp/rzchal-question.png"))
        answer("“再见”用英语怎么说？", R.id.nl) // Thank you: wrong
        answer("Tom 是谁？", R.id.nl) // a boy: right

        waitFor(driver) { driver.find("a2s")?.visibility == View.VISIBLE && report(R.id.a8t) == "A" }
        driver.settle()
        driver.screenshot(File("/tmp/rzchal-report.png"))
        assertEquals("A", report(R.id.a8t)) // 2 of 3 right: 66 %, rank A
        assertEquals(listOf("66", "10", "1"), listOf(report(R.id.bb), report(R.id.lx), report(R.id.mc))) // rate, 5 coins a right answer, best combo

        driver.tap("g0") // collect: the coins fly to the toolbar, then the stage is done and the player closes
        waitFor(driver) { player.isFinishing || player.isDestroyed }
        assertTrue(player.isFinishing || player.isDestroyed)
    }
}
