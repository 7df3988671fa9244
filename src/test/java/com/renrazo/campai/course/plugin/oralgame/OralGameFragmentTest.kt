package com.renrazo.campai.course.plugin.oralgame

import android.Manifest
import android.widget.TextView
import com.bytedance.eai.launcher.BackendAppTest
import com.renrazo.campai.course.plugin.PluginHost
import com.renrazo.campai.start.PhoneMediaRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The teacher calls, the call is answered by itself after 3 s and lasts the sentences' 4 s while the child is recorded
 * (camera and microphone, the phone's recorder writing the clip); the recording is the highlight on the result page,
 * which ends the plugin.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PhoneMediaRecorder::class])
class OralGameFragmentTest : BackendAppTest() {
    @Test fun theCallIsRecordedAndTheRecordingIsTheHighlight() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val fragment = OralGameFragment()
        val host = PluginHost.open(driver, 3002, 1, fragment)
        assertEquals("Miss Lily", (driver.find("x_") as TextView).text.toString())
        assertEquals(GameStatus.AnswerPhone, fragment.presenter.gameStatus)
        driver.screenshot(File("/tmp/rzcourse2-oral-call.png"))
        repeat(4) { driver.settle() } // 8 s: answered by itself at 3 s, then the 4 s talk
        assertEquals(GameStatus.GameVideoSucceed, fragment.presenter.gameStatus)
        val highlight = File(app.cacheDir, "oral_game/3002_p3002-2.mp4")
        assertEquals(highlight.path, fragment.videoPath)
        assertTrue(highlight.length() > 0)
        driver.screenshot(File("/tmp/rzcourse2-oral-over.png"))
        driver.tap("x8")
        driver.settle()
        assertEquals(listOf("p3002-2"), host.done)
    }
}
