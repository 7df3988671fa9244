/*
 * Checks under Robolectric how games get managers from the host and how a host ends a pending
 * game. A LiveStreamGame's RTC and speech recognition managers are checked as the app's, with a
 * recognition run whose stop result is collected. Then a host built by XSGameBuilder starts
 * loading a game and is exited. After the main looper runs, the load must fail with the host's
 * message and the game must be destroyed.
 */
package com.bytedance.xsgame.bridge

import android.os.Looper
import android.view.TextureView
import com.bytedance.xsgame.XSGameBuilder
import com.lanrotec.livegame.LiveStreamGame
import com.lanrotec.livegame.base.ISpeechRecognitionManager
import com.lanrotec.minigame.SimpleMiniGameResourceManager
import com.lanrotec.minigame.base.IMiniGame
import com.lanrotec.minigame.base.IMiniGameResourceManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A live game asks the host for its RTC and speech managers and gets the app's (through the service table). */
@RunWith(RobolectricTestRunner::class)
class LiveGameManagersTest {
    @Test
    fun aLiveGameGetsTheAppsManagers() {
        val game = LiveStreamGame("live", null)
        // The RTC manager the game gets is the app's RtcManagerImpl.
        assertTrue(game.rtcManager is RtcManagerImpl)
        val results = ArrayList<JSONObject>()
        // Nothing is awaited after start, so the recognition must report its stop before start
        // returns.
        game.speechRecognitionManager.start(JSONObject(), object : ISpeechRecognitionManager.ISpeechRecognitionCallback {
            override fun onStart(info: JSONObject) {}
            override fun onStop(result: JSONObject) { results.add(result) }
        })
        // single() also asserts that exactly one stop result was reported.
        assertEquals("[\"a\",\"b\"]", results.single().getJSONArray("keywords_result").toString())
    }

    @Test
    fun aGameThatLoadsAfterExitIsDestroyed() {
        val context = RuntimeEnvironment.getApplication()
        // The host draws into a TextureView and is bound to the game id game_late.
        val host = XSGameBuilder(context).withGameId("game_late").withView(TextureView(context)).build()
        val errors = ArrayList<String?>()
        // Only onGameLoadError is recorded; the other callbacks are left empty.
        host.load(object : IMiniGameResourceManager.GameLoadCallback<IMiniGame> {
            override fun onDownloadStart(gameId: String?, task: IMiniGameResourceManager.IGamePreloadTask?) {}
            override fun onDownloadingProgress(gameId: String?, progress: Int) {}
            override fun onDownloadSuccess(gameId: String?) {}
            override fun onDownloadError(gameId: String?, message: String?, error: Throwable?) {}
            override fun onDownloadCancel(gameId: String?) {}
            override fun onGameLoadSuccess(gameId: String?, game: IMiniGame?) {}
            override fun onGameLoadError(gameId: String?, message: String?, error: Throwable?) { errors.add(message) }
        })
        // exit is called before the main looper has run, so queued load work runs after the host
        // is gone.
        host.exit()
        shadowOf(Looper.getMainLooper()).idle()
        // The load is reported exactly once, as an error with this message.
        assertEquals("host is destroyed", errors.single())
        // GAMES is looked up by game id, and the late game must have been destroyed.
        assertTrue(SimpleMiniGameResourceManager.GAMES["game_late"]!!.destroyed)
    }
}
