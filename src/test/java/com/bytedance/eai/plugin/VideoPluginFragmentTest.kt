package com.bytedance.eai.plugin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoPluginFragmentTest {

    @Test
    fun playsTheSceneVideoToItsEndAndReportsIt() {
        val host = VideoSceneHost("""{"video_id":"v1","video_duration":3}""").start()
        host.idle(1000)
        // Prepared and rendering: the plugin bound itself as the lesson's player, mid-video.
        assertEquals(listOf("prepare:v1", "seek:0", "bound", "studyTime:off"), host.events)
        assertSame(host.fragment, host.player)
        assertTrue(host.player!!.isPlaying())
        assertTrue(host.player!!.getPosition() in 500L..1500L)

        host.idle(2500)
        // At the end (3 s) the plugin hands over to the next scene.
        assertEquals(listOf("studyTime:on", "release", "done"), host.events.drop(4))
    }
}
