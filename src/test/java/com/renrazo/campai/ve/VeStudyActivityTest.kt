/*
 * Starts VeStudyActivity through AppDriver with an optional extra "6" and checks which fragment is
 * added under the tag "course_main". With no extra, the word game is shown, and the test drives
 * taps on views a2u and abq, a toast, and back. With "4", the oral game is shown.
 */
package com.renrazo.campai.ve

import android.content.Intent
import android.view.View
import com.renrazo.campai.course.plugin.oralgame.OralGameFragment
import com.renrazo.campai.start.AppDriver
import com.renrazo.campai.ve.game.WordGameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** VE study hosts the game its extra "6" names: the word game by default, "4" the oral game. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VeStudyActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val driver = AppDriver(app)

    private fun open(code: String?): VeStudyActivity {
        val intent = Intent(app, VeStudyActivity::class.java)
        // A null code leaves the extra out entirely, so the first test covers the default choice
        // and not an empty value.
        code?.let { intent.putExtra("6", it) }
        return driver.start(intent) as VeStudyActivity
    }

    @Test fun theWordGamePlaysOnThePictureAndBackLeaves() {
        val activity = open(null)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("course_main") is WordGameFragment)
        driver.screenshot(File("/tmp/rzve-wordgame.png"))
        driver.tap("a2u")
        // The tap on a2u must leave view fa GONE.
        assertEquals(View.GONE, driver.find("fa").visibility)
        driver.tap("abq")
        // The toast is read with ShadowToast, which keeps only the latest toast, so this checks
        // what the abq tap showed.
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast())
        driver.back()
        // Back may leave the activity finishing or already destroyed, depending on how far the
        // driver ran its lifecycle, so either state is accepted.
        assertTrue(activity.isFinishing || activity.isDestroyed)
    }

    @Test fun codeFourOpensTheOralGame() {
        val activity = open("4")
        assertTrue(activity.supportFragmentManager.findFragmentByTag("course_main") is OralGameFragment)
        driver.screenshot(File("/tmp/rzve-oralgame.png"))
    }
}
