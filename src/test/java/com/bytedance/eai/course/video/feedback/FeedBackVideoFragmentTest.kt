package com.bytedance.eai.course.video.feedback

import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.api.FeedBackVideoTitleBarStatus
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.api.PreLoadRes
import com.bytedance.eai.course.lesson.PageActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedBackVideoFragmentTest {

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

    @Test
    fun theExplanationVideoReturnsItsLastFrameAtTheEnd() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Page()
        val fragment = FeedBackVideoFragment().also { it.videoController = page }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.playFeedBackVideo2(FeedbackVideoItem("""{"video_id":"fb1","video_duration":2}""", null, "fb1", 2000,
            5L, FeedBackVideoTitleBarStatus.values().first(), null, true, false, null, 9L))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(fragment.isPlaying())
        assertTrue(page.frames.isEmpty())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("fb1", page.frames.single().first)
        assertNotNull(page.frames.single().second)
    }
}
