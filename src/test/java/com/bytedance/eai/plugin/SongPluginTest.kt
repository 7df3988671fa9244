package com.bytedance.eai.plugin

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.bytedance.eai.api.PluginStateListener
import com.bytedance.eai.api.SongCallback
import com.bytedance.eai.api.SongPluginApi
import com.bytedance.eai.api.SongPluginData
import com.bytedance.eai.api.SongRecordReqItem
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import com.renrazo.campai.start.PhoneMediaRecorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The song scene of lesson 5001, created as LessonPluginHelper creates it: the song video is downloaded and played,
 * the child is recorded while it plays (the phone's recorder writes the clip), the segment is uploaded and reported
 * with its vid, and the coins come back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneMediaRecorder::class])
class SongPluginTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        if (!ApplicationHolder.isInitialized()) ApplicationHolder.init(context)
        BackendServer.start()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stop() = BackendServer.stop()

    private class Controller(private val lesson: LessonModel, override val data: SongPluginData) : SongCallback {
        var coins = -1
        var closed = false
        val reported = ArrayList<List<SongRecordReqItem>>()
        override var songIndex: Int
            get() = 1
            set(value) { coins = value }
        override suspend fun reportSongResult(records: List<SongRecordReqItem>) =
            LessonSubmitAnswerManager.submitKSongRecordData(lesson, data, records, lesson.getComponentMeta(data.pluginId))!!
                .also { reported.add(records) }
        override fun setPlaying(isPlaying: Boolean) {}
        override fun setData(data: SongPluginData) {}
        override fun finish(message: String?) {}
        override fun close() { closed = true }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun theSongIsPlayedRecordedUploadedAndReported() {
        val scene = reachScene(6)
        val controller = Controller(scene.lessonModel, scene.pluginData as SongPluginData)
        var shown = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val plugin = UpdateServiceLocator.getService(SongPluginApi::class.java).createPlugin(controller, object : PluginStateListener {
            override fun onShow() { shown = true }
            override fun onHide() {}
        })
        activity.supportFragmentManager.beginTransaction().replace(container.id, plugin.getContentView()).commitNow()
        val viewModel = ViewModelProvider(plugin.getContentView())[SongPluginViewModel::class.java]

        // Downloaded, then played: the recorder starts with the video.
        waitFor { viewModel.recordItems.isNotEmpty() }
        assertTrue(shown)
        assertEquals(100, viewModel.progress.value)
        // The video ends: the segment is uploaded, then the result reported with the segment's vid.
        waitFor { controller.reported.isNotEmpty() }
        val segment = controller.reported[0].single()
        assertTrue(segment.vid, segment.vid.isNotEmpty())
        assertTrue(viewModel.submitState.value!!.isSuccess)
        // The reward plays, its coins go to the lesson and the scene closes.
        waitFor { controller.closed }
        assertEquals(viewModel.submitState.value!!.coins, controller.coins)
    }
}
