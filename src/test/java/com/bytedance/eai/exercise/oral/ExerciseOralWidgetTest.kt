/*
 * Drives read-aloud exercise 1201 through the widget that ExerciseWidgetFactory creates, under
 * Robolectric with native graphics, a shadowed microphone and an AppDriver. start holds the app,
 * grants recording permission and feeds ShadowAudioRecord either a sine tone or zeros, depending
 * on the shared voiced flag. read then builds a widget on that activity, lets the recorder start,
 * ends the take by a tap or by letting time run out, and waits until the host's submitAnswer has
 * captured the answer. The other tests check RecordView's enable gate, AlphaPlayer's reset and
 * OralTestView's result hand-off on their own.
 */
package com.bytedance.eai.exercise.oral

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.alphaplayer.AlphaConfigModel
import com.bytedance.eai.alphaplayer.VideoItem
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseWidgetFactory
import com.bytedance.eai.exercise.adapter.ExerciseInfoAdapter
import com.bytedance.eai.exercise.common.alphaplayer.AlphaPlayer
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayRequest
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayerAudioPlayMode
import com.bytedance.eai.exercise.oral.widget.RecordView
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.bytedance.edu.campai.model.nano.*
import com.renrazo.campai.R
import com.renrazo.campai.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.time.Duration
import kotlin.math.sin

/** Read aloud 1201: the factory's widget records the child, the engine scores the take, the tagged answer is reported;
 * a clear reading and a silent one are graded apart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExerciseOralWidgetTest {
    /**
     * The Robolectric application: start grants permissions on it and creates the AppDriver from
     * it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Built anew for each widget and for the adapter model in aReadSentenceIsScoredAndReported, so
     * both read the same three-word sentence as stem and answer text.
     */
    private fun exercise() = Exercise().apply {
        exerciseMeta = ExerciseMeta().setExerciseId(12010L).setExerciseType(1201).setSubject(1)
        exerciseStem = ExerciseStem().apply {
            enQuestionStem = arrayOf(Chunk().apply { text = RichText().setText("I like apples") })
        }
        exerciseOption = ExerciseOption().apply { oralAnswer = OralAnswer().setAnswerText("I like apples") }
    }

    /** The microphone hears a steady voice (every frame voiced) or silence. */
    private var voiced = true

    /** One take through a widget built as the exercise plugin builds it: the answer the widget hands its host. */
    private fun read(driver: AppDriver, activity: FragmentActivity, timeUp: Boolean = false): TestAnswerV2 {
        // Stays null until the host's submitAnswer runs; read waits for it to be set rather than
        // returning after a fixed time.
        var answer: TestAnswerV2? = null
        // This is lateinit because the host is created before the widget it reads; a submitAnswer
        // call before the assignment below would throw UninitializedPropertyAccessException.
        lateinit var widget: BaseExerciseWidget
        val host = object : ExerciseContext {
            override fun submitAnswer() {
                answer = widget.getTestAnswer()
            }
        }
        // The cast throws ClassCastException, failing the test, if the factory hands back any
        // other widget type for exercise type 1201.
        widget = ExerciseWidgetFactory(activity, host, exercise(), activity, 0).createWidget() as ExerciseOralWidget
        activity.setContentView(widget.getContentView(), ViewGroup.LayoutParams(-1, -1))
        // Idling the main looper runs the posted layout and setup work before the answer is
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The host shows the exercise: with no question audio the recorder starts by itself.
        widget.clearAnswer()
        val recorder = activity.findViewById<RecordView>(R.id.oralRecorder)
        // The poll waits until the recorder is enabled and the intro text exists, so the take is
        // not ended before recording could begin.
        LoginSteps.waitFor(Duration.ofMillis(50), Duration.ofMillis(25)) { recorder.isEnabled && activity.findViewById<TextView>(R.id.tvIntro) != null }
        // The real sleep gives the microphone source, which pauses 5 ms per read, time to deliver
        // audio; idling the looper afterwards runs the main-thread work posted in the meantime.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        driver.screenshot(File("/tmp/oral-readaloud-recording.png"))
        // The child taps the recorder to stop (or lets its 15 s run out): the take is scored and the answer reported.
        if (timeUp) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17)) else driver.tap("ivRecorderBg")
        LoginSteps.waitFor(Duration.ofMillis(50), Duration.ofMillis(25)) { answer != null }
        return answer!!
    }

    /** The app held, the microphone granted (hearing [voiced]) and a screen to show the widget on. */
    private fun start(): Pair<AppDriver, FragmentActivity> {
        LoginSteps.holdApplication()
        // Granted before any widget is built, since every take reads from the shadowed microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The source checks voiced on every read, so flipping the flag between takes changes what
        // the next take hears without installing a new source.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // When voiced, each sample is 6000·sin(i/4), with i restarting at 0 in each
                // buffer: i = 0 gives 0 and i = 6 gives about 5985. Values stay within ±6000, so
                // the cast to Short never overflows; when silent, every sample is 0.
                for (i in 0 until size) a[offset + i] = if (voiced) (6000 * sin(i / 4.0)).toInt().toShort() else 0
                // The 5 ms pause paces the reads, and returning size reports the whole requested
                // span as filled.
                Thread.sleep(5)
                return size
            }
        })
        val driver = AppDriver(app)
        // The pair gives read the driver, for taps and screenshots, and the started activity the
        // widget is shown on.
        return driver to driver.start(Intent(app, FragmentActivity::class.java)) as FragmentActivity
    }

    @Test
    fun aReadSentenceIsScoredAndReported() {
        val (driver, activity) = start()
        val answer = read(driver, activity)
        driver.screenshot(File("/tmp/oral-readaloud-scored.png"))
        // Flipped after the first take, so the second take on the same activity hears only zeros.
        voiced = false
        val silent = read(driver, activity)
        // The engine's result is the one reported: its tag is the answer's level and rightness.
        val model = ExerciseInfoAdapter(exercise(), null).buildOralInfo()
        assertEquals(12010L, answer.exerciseId)
        assertEquals(1201, answer.exerciseType)
        assertEquals(1, answer.speakingTimes)
        // The order of the list matches the takes: the voiced one first, the silent one second.
        assertEquals(listOf(true, false), listOf(answer, silent).map { it.isRight })
        assertTrue(answer.grade.oralLevel > silent.grade.oralLevel)
        // The engine scored the sentence itself: a real score and one result per word.
        assertTrue(answer.grade.totalGrade > silent.grade.totalGrade)
        assertEquals(3, answer.grade.oralSegments.size)
        assertTrue(answer.grade.oralSegments.all { it.grade > 0 })
        // The question now shows the painted result text in place of the stem's cells.
        assertEquals(model.answerText, activity.findViewById<android.widget.LinearLayout>(R.id.llContentContainer)
            .let { (it.getChildAt(0) as TextView).text.toString() })
    }

    @Test
    fun aTakeLeftRunningIsScoredWhenItsTimeIsUp() {
        val (driver, activity) = start()
        // With timeUp, read waits out the recording limit instead of tapping; a speakingTimes of 1
        // shows that the timed-out take was still reported once.
        val answer = read(driver, activity, timeUp = true)
        assertEquals(12010L, answer.exerciseId)
        assertEquals(1, answer.speakingTimes)
    }

    @Test
    fun aDisabledRecorderRunsNoGatedAction() {
        // Only the activity is used here, as the context for a standalone RecordView that is not
        // part of any widget.
        val recorder = RecordView(start().second)
        recorder.disable()
        var ran = false
        // The gate is checked both ways on the same flag: the block must not run after disable()
        // and must run after enable().
        recorder.runIfEnabled { ran = true }
        assertFalse(ran)
        recorder.enable()
        recorder.runIfEnabled { ran = true }
        assertTrue(ran)
    }

    @Test
    fun aResetAlphaPlayerStopsItsProgressCallback() {
        val activity = start().second
        val mp4 = File(app.filesDir, "roka.mp4").apply { writeBytes(ByteArray(160_000)) }
        val item = VideoItem(mp4.path, 0, 1, 10, 100, 100, 100, 100, mutableListOf(0, 0, 50, 100), mutableListOf(50, 0, 50, 100))
        var ticks = 0
        val request = AlphaPlayRequest.AlphaPlayRequestBuilder("roka", AlphaConfigModel(item, item), mp4.path)
            .setWithAudio(true).apply { onComplete = { ticks++ } }.build()
        val player = AlphaPlayer(activity).apply { setupPlayer(AlphaPlayerAudioPlayMode.ORIGIN_MODE, mapOf("roka" to request)) }
        player.play()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ticks > 0)
        player.reset()
        // Zeroing after reset means the next check counts only calls made after reset returned.
        ticks = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, ticks)
    }

    @Test
    fun aTestViewHandsItsResultOn() {
        val activity = start().second
        var got: VoiceTestResponse? = null
        // The view is put together by hand, with four children under fixed ids, rather than
        // inflated from a layout.
        val view = OralTestView(activity).apply {
            addView(OralLoadingView(activity).apply { id = R.id.oralLoadingView })
            addView(LottieAnimationView(activity).apply { id = R.id.ltRecord })
            addView(ImageView(activity).apply { id = R.id.ivPlayButton })
            addView(TextView(activity).apply { id = R.id.tvRecordStatus })
        }
        view.callback = object : OralCallback {
            override fun onResult(result: VoiceTestResponse) { got = result }
            // Only onResult records anything; the other callbacks are empty, so a call to any of
            // them leaves got unchanged.
            override fun onStart() {}; override fun onError(error: VoiceTestResponseError) {}; override fun onTimeout() {}
            override fun onCancel() {}; override fun onStop() {}; override fun onPause() {}; override fun onResume() {}
        }
        val response = VoiceTestResponse(overall = 90)
        // assertEquals then checks that an equal response reached the callback.
        view.onResult(true, response)
        assertEquals(response, got)
    }
}
