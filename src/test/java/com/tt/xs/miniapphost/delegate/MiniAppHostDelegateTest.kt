package com.tt.xs.miniapphost.delegate

import android.app.Activity
import com.tt.xs.gameimpl.PreviewImageActivity
import com.tt.xs.option.net.ExerciseState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's host facade: image previews go to the app's game host delegate, and a request the host cannot answer
 * comes back as an error response, never as null.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppHostDelegateTest {
    @Test
    fun previewsGoToTheAppAndUnansweredRequestsBecomeErrors() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val delegate = MiniAppHostDelegate.getInstance()
        assertTrue(delegate.previewImage(activity, "game", listOf("a.png", "b.png"), 1))
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewImageActivity::class.java.name, preview.component!!.className)
        assertEquals(listOf("a.png", "b.png"), preview.getStringArrayListExtra("images"))

        val response = delegate.doRequest(ExerciseState())
        assertEquals("unknown net error", response.errorMsg)
        assertNull(response.throwable)
    }
}
