package com.bytedance.eai.course.video.feedback

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.api.PreLoadRes
import com.bytedance.eai.course.lesson.PageActions
import com.bytedance.eai.course.video.layer.playcontrol.widget.PlayControlView
import com.bytedance.eai.launcher.BackendAppTest
import com.bytedance.eai.plugin.ExercisePluginViewModel
import com.bytedance.eai.plugin.LessonExerciseController
import com.bytedance.eai.plugin.reachScene
import com.renrazo.campai.R
import com.ss.android.videoshop.mediaview.SimpleMediaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The explanation video of lesson 5001's exercise (3001), as its exercise scene hands it to the lesson. */
class FeedBackVideoFragmentTest : BackendAppTest() {

    /** The lesson page, as LessonActivity gives it to the fragment: it keeps the returned frame. */
    private class Page : PageActions {
        val frames = mutableListOf<Pair<String, Bitmap?>>()
        override fun handleEvent(res: PreLoadRes) = true
        override fun onEnterPage(feedbackData: FeedbackVideoItem?) {}
        override fun onFinishActivity(callStack: String) {}
        override fun onSaveScreenshot(path: String, bitmap: Bitmap?, degree: Int) { frames += path to bitmap }
        override fun canExit() = false
        override fun isLessonLoaded() = true
        override fun getLessonId(): Long? = 1L
    }

    /** The lesson's 4th scene's explanation video started in a fragment that [page] holds. */
    private fun explanationPlaying(page: Page): FeedBackVideoFragment {
        val scene = reachScene(4)
        val item = ExercisePluginViewModel(RuntimeEnvironment.getApplication()).apply {
            pluginContext = LessonExerciseController(scene.lessonModel, scene.pluginData as ExercisePluginData)
            showExercise(pluginContext.data)
        }.buildFeedBackVideoItem(true, true)!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FeedBackVideoFragment().also { it.videoController = page }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.playFeedBackVideo(item)
        return fragment
    }

    @Test
    fun theExplanationVideoReturnsItsLastFrameAtTheEnd() {
        val page = Page()
        val fragment = explanationPlaying(page)
        // The explanation's opening animation runs 1.7 s, then the video plays for the 8 s its model gives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertTrue(fragment.isPlaying())
        assertTrue(page.frames.isEmpty())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500))
        assertEquals("v3001x", page.frames.single().first)
        assertNotNull(page.frames.single().second)
    }

    private fun controls(view: View): PlayControlView? = when (view) {
        is PlayControlView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { controls(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aQuickTapBringsTheControlsBackWhileTheyFadeOut() {
        val fragment = explanationPlaying(Page())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val video = fragment.requireView().findViewById<SimpleMediaView>(R.id.aan)
        val controls = controls(fragment.requireView())!!

        video.performClick() // the controls come up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, controls.visibility)
        // a quick double tap: they start to fade out, and the second tap asks for them again at once
        video.performClick()
        video.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, controls.visibility)
    }
}
