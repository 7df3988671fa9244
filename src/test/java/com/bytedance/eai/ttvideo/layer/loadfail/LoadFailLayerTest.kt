package com.bytedance.eai.ttvideo.layer.loadfail

import android.view.View
import android.widget.TextView
import com.bytedance.eai.plugin.VideoSceneHost
import com.renrazo.campai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadFailLayerTest {

    @Test
    fun aVideoThatCannotLoadShowsRetryAndRetryPlaysAgain() {
        // A model without a video id cannot be played: the engine reports an error.
        val host = VideoSceneHost("""{"video_duration":60}""").start()
        host.idle(500)
        val failView = host.fragment.requireView().findViewById<TextView>(R.id.video_load_fail_retry).parent.parent as View
        assertEquals(View.VISIBLE, failView.visibility)
        assertFalse(host.events.contains("done"))

        // Retry hides the view and plays the scene again; the same source fails again.
        host.fragment.requireView().findViewById<TextView>(R.id.video_load_fail_retry).performClick()
        assertEquals(View.GONE, failView.visibility)
        host.idle(500)
        assertEquals(View.VISIBLE, failView.visibility)
        assertFalse(host.events.contains("done"))
    }
}
