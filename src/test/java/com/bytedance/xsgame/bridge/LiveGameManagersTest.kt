package com.bytedance.xsgame.bridge

import com.lanrotec.livegame.LiveStreamGame
import com.lanrotec.livegame.base.ISpeechRecognitionManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A live game asks the host for its RTC and speech managers and gets the app's (through the service table). */
@RunWith(RobolectricTestRunner::class)
class LiveGameManagersTest {
    @Test
    fun aLiveGameGetsTheAppsManagers() {
        val game = LiveStreamGame("live", null)
        assertTrue(game.rtcManager is RtcManagerImpl)
        val results = ArrayList<JSONObject>()
        game.speechRecognitionManager.start(JSONObject(), object : ISpeechRecognitionManager.ISpeechRecognitionCallback {
            override fun onStart(info: JSONObject) {}
            override fun onStop(result: JSONObject) { results.add(result) }
        })
        assertEquals("[\"a\",\"b\"]", results.single().getJSONArray("keywords_result").toString())
    }
}
