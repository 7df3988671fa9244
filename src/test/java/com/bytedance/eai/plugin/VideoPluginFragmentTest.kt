package com.bytedance.eai.plugin

import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.ExerciseListener
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.sdk.bridge.BridgeCore
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The video scene of lesson 5001 from the backend stand-in: its video plays from the scene's model, pauses at its
 * pendant (20 s) for the pendant's slide page, plays on once the page posts its answer, and hands over at its end.
 */
class VideoPluginFragmentTest : LessonPluginTest() {
    @Test
    fun playsTheSceneVideoThroughItsPendantToItsEnd() {
        val scene = reachScene(3)
        val data = scene.pluginData as VideoPluginData
        val host = VideoSceneHost(data, scene.lessonModel).start()
        host.idle(1000)
        // Prepared and rendering: the plugin bound itself as the lesson's player, mid-video.
        assertEquals(listOf("prepare:v500102", "seek:0", "bound", "studyTime:off"), host.events)
        assertSame(host.fragment, host.player)
        assertTrue(host.player!!.isPlaying())
        assertTrue(host.player!!.getPosition() in 500L..1500L)

        // At 20 s the pendant pauses the video and shows the slide's page.
        host.idle(20000)
        assertFalse(host.player!!.isPlaying())
        val page = findPage(host.fragment.requireView())!!
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith(data.slideBase!!.templateUrl))
        BridgeCore.handleMessage(page, JSONObject().put("__msg_type", "call").put("__callback_id", "s").put("func", "lego.quizSubmit")
            .put("params", JSONObject().put("submit_type", "submit").put("questions", "[]").put("status", "done")
                .put("page_index", 0).put("user_answer", "[]").put("question_source", 0)).toString())
        waitFor(Duration.ZERO) { host.player!!.isPlaying() }
        assertTrue(host.events.contains("pendant:70001"))

        // At the end (60 s) the plugin hands over to the next scene.
        host.idle(40000)
        assertEquals(listOf("studyTime:on", "release", "done"), host.events.takeLast(3))
    }

    @Test
    fun theAudioEffectPlaysAndPausesAsAsked() {
        val heard = mutableListOf<String>()
        val model = VideoDataViewModel()
        model.audioEffectAction = object : ExerciseListener {
            override fun onStart() { heard += "start" }
            override fun onPause() { heard += "pause" }
            override fun onFinish() { heard += "finish" }
        }
        model.playAudioEffect()
        model.pauseAudioEffect()
        assertEquals(listOf("start", "pause"), heard)
    }
}
