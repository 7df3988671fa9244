package com.bytedance.eai.plugin

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.bytedance.eai.api.PictureBookPluginApi
import com.bytedance.eai.api.PictureBookPluginData
import com.bytedance.eai.api.PictureBookReporter
import com.bytedance.eai.api.TrackingLogger
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.oralengine.CaptSubType
import com.bytedance.eai.oralengine.OralEngineInitHelper
import com.bytedance.eai.oralengine.engine.model.CaptOralResult
import com.bytedance.eai.oralengine.engine.model.CaptWordDetail
import com.bytedance.eai.plugin.handler.EnglishPictureBookHandler
import com.bytedance.edu.campai.model.nano.ReqOfReportPictureBookResult
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The English picture book of lesson 5001 (bookId 8001): the cover and both pages are read aloud, each take is
 * scored by the handler against the page's grade standard, and the book's result is reported to the server,
 * which grades the answers and pays coins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the image loader decodes the book's pictures
class PictureBookPluginTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        if (!ApplicationHolder.isInitialized()) ApplicationHolder.init(context)
        OralEngineInitHelper.init(context, "1")
        ImageLoaderUtils.init(context, false)
        BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    /** What LessonPluginHelper gives the plugin: the result goes through LessonSubmitAnswerManager. */
    private class Reporter(private val lesson: LessonModel, override val data: PictureBookPluginData) : PictureBookReporter {
        val reported = ArrayList<ReqOfReportPictureBookResult>()
        override fun getPlayTime() = lesson.courseId
        override fun getStartTime() = lesson.lessonId
        override suspend fun reportResult(request: ReqOfReportPictureBookResult) =
            LessonSubmitAnswerManager.submitPictureBookData(lesson, request, lesson.getComponentMeta(data.pluginId))
                ?.also { reported.add(request) }
        override fun setFinished(isZeroCount: Boolean) {}
        override fun setAnswerMode(answerMode: Int) {}
        override fun setRepeatable(isRepeatable: Boolean) {}
        override fun setData(data: PictureBookPluginData) {}
        override fun finish(message: String?) {}
        override fun close() {}
    }

    private object Tracker : TrackingLogger {
        override fun logEvent(eventName: String) {}
        override fun logEventWithValue(eventName: String, value: String) {}
        override fun logDetailedEvent(eventName: String, contentType: String, exerciseId: Int, content: String, durationMs: Float, recordCnt: String, tagId: Int, maxDurationMs: Long) {}
        override fun logEventWithDuration(eventName: String, dutarionMs: Long) {}
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    /** The speech engine's answer for a take: every word of [text] scored [score]. */
    private fun take(text: String, score: Double) = CaptOralResult(CaptSubType.SENTENCE, text, score,
        text.split(" ").map { CaptWordDetail(0, it.length, it, score) })

    @Test
    fun anEnglishBookIsReadAloudScoredAndReported() {
        val scene = reachScene(7)
        val data = scene.pluginData as PictureBookPluginData
        val reporter = Reporter(scene.lessonModel, data)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        val plugin = UpdateServiceLocator.getService(PictureBookPluginApi::class.java).createPlugin(reporter, Tracker)
        activity.supportFragmentManager.beginTransaction().replace(frame.id, plugin.getContentView()).commitNow()
        val fragment = plugin.getContentView() as PictureBookFragment
        val viewModel = fragment.viewModel
        // The cover and page pictures come from the server, then the English book is shown.
        waitFor { fragment.pictureBookHandler != null }
        val handler = fragment.pictureBookHandler as EnglishPictureBookHandler
        val engine = EnglishPictureBookHandler.RecordCallback(handler)

        // The cover is read well, page 1 badly, page 2 excellently.
        engine.onSuccess(true, take("The Big Cat", 75.0))
        assertEquals(OralResultTag.Good, handler.lastResultTag)
        handler.advanceIfAvailable()
        assertEquals(0, handler.currentIndex)
        engine.onSuccess(true, take("The cat is big.", 20.0))
        assertEquals(OralResultTag.TryAgain, handler.lastResultTag)
        handler.advanceIfAvailable()
        engine.onSuccess(true, take("The cat can jump.", 95.0))
        assertEquals(OralResultTag.Excellent, handler.lastResultTag)
        // After the last page the book is reported.
        handler.advanceIfAvailable()
        waitFor { viewModel.finishLiveData.value == true }

        val result = reporter.reported.single().commonPictureBookResult
        assertEquals(8001L, reporter.reported[0].pictureBookId)
        assertEquals(3020L, result.coverAnswer.exerciseId)
        assertEquals(listOf(3021L, 3022L), result.testAnswerList.map { it.exerciseId })
        assertEquals(listOf(false, true), result.testAnswerList.map { it.isRight })
        // The server grades cover 2 (good) + page 1 1 (wrong) + page 2 3 (excellent) coins.
        assertEquals(6, viewModel.rewardCoinsLiveData.value)
    }
}
