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
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.course.LessonMainViewModelTest
import com.bytedance.eai.course.SwitchSceneEvent
import com.bytedance.eai.oralengine.ailab.BaseAiLabOralEngine
import com.bytedance.eai.oralengine.engine.base.IEngineCallBack
import com.bytedance.eai.oralengine.engine.model.AsrDetail
import com.bytedance.eai.oralengine.engine.model.AsrOralResult
import com.bytedance.eai.plugin.handler.ChinesePictureBookHandler
import com.bytedance.eai.plugin.handler.ChinesePictureBookHandler.ChinesePictureBookStage
import com.renrazo.campai.R
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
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

    /** Lesson [lessonId] through LessonMainViewModel, scene by scene, up to the first scene of [type]. */
    private fun reachScene(lessonId: Long, type: Int): SwitchSceneEvent {
        val viewModel = LessonMainViewModelTest.open(lessonId, arrayOfNulls<LifecycleRegistry>(1))
        val scenes = ArrayList<SwitchSceneEvent>()
        viewModel.stateEvents.observeForever { scenes.add(it) }
        waitFor { scenes.isNotEmpty() }
        while (scenes.last().pluginData.pluginType != type) {
            val before = scenes.size
            viewModel.moveToNextScene()
            waitFor { scenes.size > before }
        }
        return scenes.last()
    }

    /**
     * The Chinese book of lesson 5201 (bookId 8002, choose 3 of 6): the child picks three of the six pictures in
     * story order, then tells each picked page; the ASR text is graded by the page's keyword groups, the take is
     * uploaded, and after the last page the book is reported to the server, which grades the answers again.
     */
    @Test
    fun aChineseBookIsPickedToldGradedAndReported() {
        val scene = reachScene(5201L, 7)
        val reporter = Reporter(scene.lessonModel, scene.pluginData as PictureBookPluginData)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        val plugin = UpdateServiceLocator.getService(PictureBookPluginApi::class.java).createPlugin(reporter, Tracker)
        activity.supportFragmentManager.beginTransaction().replace(frame.id, plugin.getContentView()).commitNow()
        val fragment = plugin.getContentView() as PictureBookFragment
        waitFor { fragment.pictureBookHandler != null }
        val handler = fragment.pictureBookHandler as ChinesePictureBookHandler
        val book = handler.container2
        val shot = { name: String ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            File("/tmp/pbook2-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shot("cover")
        // The cover is skipped ("开始制作"); the album of six pictures opens.
        book.findViewById<View>(R.id.a4c).performClick()
        assertEquals(ChinesePictureBookStage.PICKING, handler.stage)
        val album = book.findViewById<RecyclerView>(R.id.c9)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        for (position in listOf(4, 0, 2)) {
            album.scrollToPosition(position)
            waitFor { album.findViewHolderForAdapterPosition(position) != null }
            album.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.a4e).performClick()
        }
        shot("picked")
        book.findViewById<View>(R.id.a4c).performClick() // "我选好了"
        assertEquals(ChinesePictureBookStage.DRAWING, handler.stage)
        assertEquals(listOf(4, 0, 2), (0..2).map { handler.getIndexFor(it) })

        // The speech engine hears the child: page 5 names both keyword groups, page 1 one of two, page 3 none.
        val engine = ChinesePictureBookHandler::class.java.getDeclaredField("oralEngine").apply { isAccessible = true }.get(handler)
        @Suppress("UNCHECKED_CAST")
        val heard = BaseAiLabOralEngine::class.java.getDeclaredField("callBack").apply { isAccessible = true }
            .get(engine) as IEngineCallBack<AsrOralResult>
        val tags = ArrayList<OralResultTag?>()
        for ((page, text) in listOf(0 to "下雨了，好大的雨", 1 to "小兔子在家", 2 to "我不知道")) {
            assertEquals(page, handler.currentIndex)
            val take = File(context.filesDir, "take$page.wav").apply { writeBytes(ByteArray(3200)) }
            heard.onStartRecord()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            heard.onSuccess(true, AsrOralResult(listOf(AsrDetail(text, 0.9))).apply { localRecordFilePath = take.path })
            waitFor { handler.videoPath.isNotEmpty() && handler.videoPath != take.path }
            tags.add(handler.lastResultTag)
            if (page == 0) shot("told")
            handler.advanceIfAvailable()
        }
        assertEquals(listOf(OralResultTag.Excellent, OralResultTag.Good, OralResultTag.TryAgain), tags)
        // After the last page the book is reported; the congratulation plays and the plugin finishes.
        waitFor { fragment.viewModel.finishLiveData.value == true }
        shot("finish")
        val result = reporter.reported.single()
        assertEquals(8002L, result.pictureBookId)
        assertEquals(2, result.subject)
        assertEquals(listOf(3215L, 3211L, 3213L), result.choice3From6PictureBookResult.testAnswerList.map { it.exerciseId })
        assertEquals(listOf(100, 50, 0), result.choice3From6PictureBookResult.testAnswerList.map { it.grade.answerPointHitRatio })
        // The server grades 3 (excellent) + 2 (good) + 1 (wrong) coins.
        assertEquals(6, fragment.viewModel.rewardCoinsLiveData.value)
    }
}
