package com.bytedance.eai.plugin

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.PluginStateListener
import com.bytedance.eai.api.SongCallback
import com.bytedance.eai.api.SongPluginApi
import com.bytedance.eai.api.SongPluginData
import com.bytedance.eai.api.SongRecordReqItem
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import com.renrazo.campai.start.PhoneMediaRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The song scene of lesson 5001, created as LessonPluginHelper creates it: the song video is downloaded and played,
 * the child is recorded while it plays (the phone's recorder writes the clip), the segment is uploaded and reported
 * with its vid, and the coins come back.
 */
@Config(shadows = [PhoneMediaRecorder::class])
class SongPluginTest : LessonPluginTest() {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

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
        waitFor(Duration.ofMillis(10)) { viewModel.recordItems.isNotEmpty() }
        assertTrue(shown)
        assertEquals(100, viewModel.progress.value)
        // The video ends: the segment is uploaded, then the result reported with the segment's vid.
        waitFor(Duration.ofMillis(10)) { controller.reported.isNotEmpty() }
        val segment = controller.reported[0].single()
        assertTrue(segment.vid, segment.vid.isNotEmpty())
        assertTrue(viewModel.submitState.value!!.isSuccess)
        // The reward plays, its coins go to the lesson and the scene closes.
        waitFor(Duration.ofMillis(10)) { controller.closed }
        assertEquals(viewModel.submitState.value!!.coins, controller.coins)
    }
}
