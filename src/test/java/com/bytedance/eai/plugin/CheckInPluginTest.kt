package com.bytedance.eai.plugin

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.api.CheckInController
import com.bytedance.eai.api.CheckInPluginApi
import com.bytedance.eai.api.CheckInPluginData
import com.bytedance.eai.launcher.StartPathTest
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import com.renrazo.campai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The check-in scene as LessonPluginHelper creates it (the plugin from the service table): with camera and
 * microphone granted it previews the front camera, records a clip and counts down the scene's timeout; when the
 * countdown ends the check-in is reported and the scene closed.
 */
class CheckInPluginTest : StartPathTest() {
    /** The lesson's side of the scene: it keeps the reported messages and counts the closes. */
    private class Controller : CheckInController {
        val messages = ArrayList<String>()
        var closes = 0
        override val data = CheckInPluginData(500101L, 1, true, 3L)
        override fun setMessage(message: String) { messages.add(message) }
        override fun setData(data: CheckInPluginData) {}
        override fun finish(message: String?) {}
        override fun close() { closes++ }
    }

    /** The plugin from the service table for [controller], shown with camera and microphone granted. */
    private fun shownCheckIn(controller: CheckInController): CheckInFragment {
        LoginSteps.holdApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val plugin = UpdateServiceLocator.getService(CheckInPluginApi::class.java).createPlugin(controller)
        activity.supportFragmentManager.beginTransaction().replace(container.id, plugin.getContentView()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return plugin.getContentView() as CheckInFragment
    }
    @Test
    fun theCheckInRecordsAClipAndFinishesWhenTheCountdownEnds() {
        val controller = Controller()
        val messages = controller.messages
        val fragment = shownCheckIn(controller)

        // The preview is on the fragment's surface and the clip is being written.
        assertTrue(fragment.requireView().findViewById<FrameLayout>(R.id.hs).getChildAt(0) === fragment.surfaceView)
        assertTrue(fragment.viewModel.clipFile!!.path.contains("check_in"))
        assertTrue(fragment.requireView().findViewById<TextView>(R.id.an6).text.startsWith("你好，"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(fragment.requireView().findViewById<TextView>(R.id.hq).text.endsWith("s"))
        assertTrue(messages.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("count_down"), messages)
        assertTrue(controller.closes > 0)
    }

    @Test
    fun aDoubleTapOnSignSignsOnce() {
        val controller = Controller()
        val fragment = shownCheckIn(controller)

        // The child taps sign twice in quick succession; the countdown then runs out as well.
        val sign = fragment.requireView().findViewById<TextView>(R.id.hq)
        sign.performClick()
        sign.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf("click_sign"), controller.messages)
        assertEquals(1, controller.closes)
    }
}
