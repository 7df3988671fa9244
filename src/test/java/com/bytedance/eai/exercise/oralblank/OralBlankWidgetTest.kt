package com.bytedance.eai.exercise.oralblank

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.exercise.ExerciseWidgetFactory
import com.bytedance.eai.plugin.LessonPluginTest
import com.bytedance.eai.plugin.reachScene
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.renrazo.campai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import kotlin.math.sin

/** The oral fill-in exercise (1204) of the lesson's exercise group, as the factory builds it for a group page: a full
 * reading is graded right at once; a reading that leaves out the blank word brings the guide, then is graded wrong. */
class OralBlankWidgetTest : LessonPluginTest() {
    /** Samples the microphone still hears as a steady voice in this take (16 a millisecond); silence after them. */
    private var voiceLeft = 0

    @Test
    fun aFullReadingIsRightAndOneWithoutTheBlankWordWrong() {
        val data = reachScene(5).pluginData as ExerciseGroupPluginData
        val exercise = data.exerciseList.first { it.exerciseMeta.exerciseType == 1204 }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in 0 until size) a[offset + i] = if (voiceLeft-- > 0) (6000 * sin(i / 4.0)).toInt().toShort() else 0
                Thread.sleep(5)
                return size
            }
        })
        val activity = driver.start(Intent(app, FragmentActivity::class.java)) as FragmentActivity
        var answer: TestAnswerV2? = null
        var guides = 0
        // A page of the group: the widget the factory builds, shown.
        fun page(): OralBlankWidget {
            lateinit var widget: OralBlankWidget
            val host = object : ExerciseContext {
                override fun showGuide(type: GuideType) { guides++ }
                override fun onFinish() { answer = widget.getTestAnswer() }
            }
            widget = ExerciseWidgetFactory(activity, host, exercise, activity, 0).createGroupWidget(null) as OralBlankWidget
            activity.setContentView(widget.getContentView())
            widget.clearAnswer()
            driver.settle()
            return widget
        }
        // One take: the child taps to start, reads for voiceMs of 1.3 s and taps to stop.
        fun take(voiceMs: Int): TestAnswerV2? {
            answer = null
            voiceLeft = voiceMs * 16
            val before = guides
            Thread.sleep(500); driver.settle()
            driver.tap("oralFree")
            Thread.sleep(1300); driver.settle()
            driver.tap("oralFree")
            LoginSteps.waitFor(driver) { answer != null || guides != before }
            return answer
        }
        val widget = page()
        driver.screenshot(File("/tmp/exfactory-oralblank.png"))
        assertTrue(activity.findViewById<TextView>(R.id.tvEnQuestion).text.toString().startsWith("I like"))
        assertEquals(false, widget.isSubmitted())

        // "I like cats.", read in full: handed back graded right at once, with no guide.
        val right = take(1300)!!
        assertEquals(0, guides)
        // "I like" without the blank word "cats", on the page shown again: the guide asks for it; a silent take is wrong.
        page()
        assertEquals(null, take(360))
        assertEquals(1, guides)
        val wrong = take(0)!!
        assertEquals(listOf(true, false), listOf(right, wrong).map { it.isRight })
        assertEquals(3007L, right.exerciseId)
    }

    /** A screen opens over the exercise and is closed: back on the exercise, the recorder can still be tapped. */
    @Test
    fun theRecorderStaysTappableBackOnTheExercise() {
        val data = reachScene(5).pluginData as ExerciseGroupPluginData
        val exercise = data.exerciseList.first { it.exerciseMeta.exerciseType == 1204 }
        val activity = driver.start(Intent(app, FragmentActivity::class.java)) as FragmentActivity
        val widget = ExerciseWidgetFactory(activity, object : ExerciseContext {}, exercise, activity, 0).createGroupWidget(null) as OralBlankWidget
        activity.setContentView(widget.getContentView())
        widget.clearAnswer()
        driver.settle()
        driver.start(Intent(app, FragmentActivity::class.java))
        driver.back()
        assertTrue(widget.oralFreeView.isEnabled)
    }
}
