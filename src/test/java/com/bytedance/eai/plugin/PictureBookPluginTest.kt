package com.bytedance.eai.plugin

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.PictureBookPluginApi
import com.bytedance.eai.api.PictureBookPluginData
import com.bytedance.eai.api.PictureBookReporter
import com.bytedance.eai.api.TrackingLogger
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.eai.exercise.oral.OralResultTag
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.oralengine.OralEngineInitHelper
import com.bytedance.eai.plugin.handler.BasePictureBookHandler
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
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration

/**
 * The English picture book of lesson 5001 (bookId 8001): the cover and both pages are read aloud, each take (a tap
 * on the record button starts it, another ends it) is scored by the speech engine and the handler against the
 * page's grade standard, and the book's result is reported to the server, which grades the answers and pays coins;
 * then the scene ends.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the image loader decodes the book's pictures
class PictureBookPluginTest : LessonPluginTest() {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        OralEngineInitHelper.init(context, "1")
        ImageLoaderUtils.init(context, false)
    }

    /** What LessonPluginHelper gives the plugin: the result goes through LessonSubmitAnswerManager. */
    private class Reporter(private val lesson: LessonModel, override val data: PictureBookPluginData) : PictureBookReporter {
        val reported = ArrayList<ReqOfReportPictureBookResult>()
        var closed = false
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
        override fun close() { closed = true }
    }

    private object Tracker : TrackingLogger {
        override fun logEvent(eventName: String) {}
        override fun logEventWithValue(eventName: String, value: String) {}
        override fun logDetailedEvent(eventName: String, contentType: String, exerciseId: Int, content: String, durationMs: Float, recordCnt: String, tagId: Int, maxDurationMs: Long) {}
        override fun logEventWithDuration(eventName: String, dutarionMs: Long) {}
    }

    /** The plugin as the lesson creates it (from the service table), shown in a new activity. */
    private fun show(reporter: Reporter): PictureBookFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        val plugin = UpdateServiceLocator.getService(PictureBookPluginApi::class.java).createPlugin(reporter, Tracker)
        activity.supportFragmentManager.beginTransaction().replace(frame.id, plugin.getContentView()).commitNow()
        return plugin.getContentView() as PictureBookFragment
    }

    @Test
    fun anEnglishBookIsReadAloudScoredAndReported() {
        val scene = reachScene(7)
        val data = scene.pluginData as PictureBookPluginData
        val reporter = Reporter(scene.lessonModel, data)
        ActivityStack.init(context)
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val fragment = show(reporter)
        val viewModel = fragment.viewModel
        // The cover and page pictures come from the server, then the English book is shown.
        waitFor(Duration.ofMillis(50)) { fragment.pictureBookHandler != null }
        val handler = fragment.pictureBookHandler as EnglishPictureBookHandler
        val recordButton = fragment.requireView().findViewById<View>(R.id.r7).findViewById<View>(R.id.a7u)

        // The child reads the cover and both pages aloud: a tap starts each take, a second tap ends it, and the
        // speech engine scores the voice it heard.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                for (i in 0 until size) audioData[offset + i] = if (i % 20 < 10) 4000 else -4000
                return size
            }
        })
        val tags = ArrayList<OralResultTag?>()
        for (page in -1..1) {
            waitFor(Duration.ofMillis(50)) { handler.status == BasePictureBookHandler.PictureBookRecordStatus.READY_FOR_DRAWING }
            assertEquals(page, handler.currentIndex)
            recordButton.performClick()
            waitFor(Duration.ofMillis(50)) { handler.status == BasePictureBookHandler.PictureBookRecordStatus.RECORDING }
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
            recordButton.performClick()
            waitFor(Duration.ofMillis(50)) { handler.lastResultTag != null }
            tags.add(handler.lastResultTag)
        }
        assertEquals(listOf(OralResultTag.Excellent, OralResultTag.Excellent, OralResultTag.Excellent), tags)
        // After the last page the book is reported, and the scene ends.
        waitFor(Duration.ofMillis(50)) { reporter.closed }

        val result = reporter.reported.single().commonPictureBookResult
        assertEquals(8001L, reporter.reported[0].pictureBookId)
        assertEquals(3020L, result.coverAnswer.exerciseId)
        assertEquals(listOf(3021L, 3022L), result.testAnswerList.map { it.exerciseId })
        assertEquals(listOf(true, true), result.testAnswerList.map { it.isRight })
        assertEquals(9, viewModel.rewardCoinsLiveData.value)
    }

    /** A take ended within a second is refused, and the next tap records the page again. */
    @Test
    fun aTooShortTakeIsRecordedAgain() {
        val scene = reachScene(7)
        val reporter = Reporter(scene.lessonModel, scene.pluginData as PictureBookPluginData)
        ActivityStack.init(context)
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val fragment = show(reporter)
        waitFor(Duration.ofMillis(50)) { fragment.pictureBookHandler != null }
        val handler = fragment.pictureBookHandler as EnglishPictureBookHandler
        val recordButton = fragment.requireView().findViewById<View>(R.id.r7).findViewById<View>(R.id.a7u)

        waitFor(Duration.ofMillis(50)) { handler.status == BasePictureBookHandler.PictureBookRecordStatus.READY_FOR_DRAWING }
        recordButton.performClick()
        waitFor(Duration.ofMillis(50)) { handler.status == BasePictureBookHandler.PictureBookRecordStatus.RECORDING }
        recordButton.performClick()
        assertEquals(BasePictureBookHandler.PictureBookRecordStatus.SAVING_FAILED, handler.status)
        recordButton.performClick()
        waitFor(Duration.ofMillis(50)) { handler.status == BasePictureBookHandler.PictureBookRecordStatus.RECORDING }
    }

    /** Lesson [lessonId] through LessonMainViewModel, scene by scene, up to the first scene of [type]. */
    private fun reachScene(lessonId: Long, type: Int): SwitchSceneEvent {
        val viewModel = LessonMainViewModelTest.open(lessonId, arrayOfNulls<LifecycleRegistry>(1))
        val scenes = ArrayList<SwitchSceneEvent>()
        viewModel.stateEvents.observeForever { scenes.add(it) }
        waitFor(Duration.ofMillis(50)) { scenes.isNotEmpty() }
        while (scenes.last().pluginData.pluginType != type) {
            val before = scenes.size
            viewModel.moveToNextScene()
            waitFor(Duration.ofMillis(50)) { scenes.size > before }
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
        val fragment = show(reporter)
        val activity = fragment.requireActivity()
        waitFor(Duration.ofMillis(50)) { fragment.pictureBookHandler != null }
        val handler = fragment.pictureBookHandler as ChinesePictureBookHandler
        val book = handler.chineseContainer
        val shot = { name: String ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            File("/tmp/pbook2-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shot("cover")
        val engine = ChinesePictureBookHandler::class.java.getDeclaredField("oralEngine").apply { isAccessible = true }.get(handler)
        @Suppress("UNCHECKED_CAST")
        val heard = BaseAiLabOralEngine::class.java.getDeclaredField("callBack").apply { isAccessible = true }
            .get(engine) as IEngineCallBack<AsrOralResult>
        // The child names the book on the cover; once the take is uploaded "开始制作" opens the album of six pictures.
        heard.onStartRecord()
        heard.onSuccess(true, AsrOralResult(listOf(AsrDetail("小兔子找朋友", 0.9))).apply {
            localRecordFilePath = File(context.filesDir, "cover.wav").apply { writeBytes(ByteArray(3200)) }.path
        })
        waitFor(Duration.ofMillis(50)) { book.findViewById<View>(R.id.a4c).isShown }
        book.findViewById<View>(R.id.a4c).performClick()
        assertEquals(ChinesePictureBookStage.PICKING, handler.stage)
        val album = book.findViewById<RecyclerView>(R.id.c9)
        val pick = { positions: List<Int> ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000)) // the album's scroll guide
            for (position in positions) {
                album.scrollToPosition(position)
                waitFor(Duration.ofMillis(50)) { album.findViewHolderForAdapterPosition(position) != null }
                album.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.a4e).performClick()
            }
        }
        pick(listOf(1, 3, 5))
        // "重选" drops those three picks; the child picks three afresh, in story order.
        book.findViewById<View>(R.id.a4d).performClick()
        pick(listOf(4, 0, 2))
        shot("picked")
        book.findViewById<View>(R.id.a4c).performClick() // "我选好了"
        assertEquals(ChinesePictureBookStage.DRAWING, handler.stage)
        assertEquals(listOf(4, 0, 2), (0..2).map { handler.getIndexFor(it) })

        // The speech engine hears the child: page 5 names both keyword groups, page 1 one of two, page 3 none.
        val tags = ArrayList<OralResultTag?>()
        for ((page, text) in listOf(0 to "下雨了，好大的雨", 1 to "小兔子在家", 2 to "我不知道")) {
            assertEquals(page, handler.currentIndex)
            val take = File(context.filesDir, "take$page.wav").apply { writeBytes(ByteArray(3200)) }
            heard.onStartRecord()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            heard.onSuccess(true, AsrOralResult(listOf(AsrDetail(text, 0.9))).apply { localRecordFilePath = take.path })
            waitFor(Duration.ofMillis(50)) { handler.videoPath.isNotEmpty() && handler.videoPath != take.path }
            tags.add(handler.lastResultTag)
            if (page == 0) shot("told")
            handler.advanceIfAvailable()
        }
        assertEquals(listOf(OralResultTag.Excellent, OralResultTag.Good, OralResultTag.TryAgain), tags)
        // After the last page the book is reported; the congratulation plays and the plugin finishes.
        waitFor(Duration.ofMillis(50)) { fragment.viewModel.finishLiveData.value == true }
        shot("finish")
        val result = reporter.reported.single()
        assertEquals(8002L, result.pictureBookId)
        assertEquals(2, result.subject)
        assertEquals(listOf(3215L, 3211L, 3213L), result.choice3From6PictureBookResult.testAnswerList.map { it.exerciseId })
        assertEquals(listOf(100, 50, 0), result.choice3From6PictureBookResult.testAnswerList.map { it.grade.answerPointHitRatio })
        // The server grades 3 (excellent) + 2 (good) + 1 (wrong) coins.
        assertEquals(6, fragment.viewModel.rewardCoinsLiveData.value)
        // "完成" ends the scene.
        waitFor(Duration.ofMillis(50)) { book.findViewById<View>(R.id.sd).isShown }
        book.findViewById<View>(R.id.sd).performClick()
        waitFor(Duration.ofMillis(50)) { reporter.closed }
    }
}
