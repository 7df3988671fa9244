/*
 * Follows a game started through MiniGameAppManager under Robolectric. The tag's context is
 * created first with GameManagerInstanceManager. Starting game_fruit in a host activity reports
 * progress and then the first frame, which starts MiniGameAppActivity with the game id. Building
 * that activity from the intent makes it the context's game activity, resumes the game and moves
 * the game's root view into it; a video share then succeeds through that activity. The second test
 * shows a MiniGameAppActivity for a different game id finishing at once without taking over the
 * running game.
 */
package com.lanrotec.minigame_app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.lanrotec.minigame.SimpleMiniGame
import com.tt.xs.miniapp.gameRecord.GameRecordManager
import com.tt.xs.miniapp.msg.gameRecord.ApiShareVideoCtrl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A game started hidden in the caller's activity moves to MiniGameAppActivity on its first frame and runs there;
 * the game's share request goes to that activity, which publishes the recorded clip through the editor.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameAppManagerTest {
    @Test
    fun theFirstFrameOpensTheFullScreenGameWhichSharesItsClip() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Creates the context for the tag "lesson", which getContext reads back below.
        GameManagerInstanceManager.createGameManagerInstance("lesson")
        val events = ArrayList<String>()
        MiniGameAppManager(host, "lesson").startGame("game_fruit", mapOf(), object : MiniGameAppManager.IStartGameActivityCallback {
            override fun onGameFirstFrameEvent(args: Map<String, Any>) { events.add("FirstFrame") }
            override fun onEvent(event: String, args: Map<String, Any>) { events.add(event) }
        })
        // Runs the queued load so progress and the first frame are reported before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Progress is reported before the first frame, with nothing else in between.
        assertEquals(listOf("onDownloadingProgress", "FirstFrame"), events)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MiniGameAppActivity::class.java.name, intent.component!!.className)
        assertEquals("game_fruit", intent.getStringExtra("gameId"))

        // Robolectric only records the start, so the activity is built from the recorded intent by
        // hand.
        val screen = Robolectric.buildActivity(MiniGameAppActivity::class.java, intent).setup().get()
        val context = GameManagerInstanceManager.getContext("lesson")
        assertSame(screen, context.mGameActivity)
        // paused false shows the game was resumed in the new screen.
        assertFalse((context.mGameInstance as SimpleMiniGame).paused)
        // The game's root view now hangs under the screen's content view.
        assertSame(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0), context.mRootView.parent)

        // A one-byte file at the record manager's video path gives the share a clip to publish.
        File(GameRecordManager.getVideoPath()).writeBytes(byteArrayOf(0))
        val results = ArrayList<JSONObject>()
        // The share's callback must report success, and the screen's share state must end as
        // SUCCESS.
        ApiShareVideoCtrl.shareVideo(JSONObject().put("title", "fruit")) { results.add(it) }
        assertEquals(true, results.single().getBoolean("isSuccess"))
        assertEquals(ApiShareVideoCtrl.ShareState.SUCCESS, screen.mCurrentShareState)
    }

    @Test
    fun aScreenForAnEarlierGameFinishesAndLeavesTheRunningGameAlone() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GameManagerInstanceManager.createGameManagerInstance("stale")
        MiniGameAppManager(host, "stale").startGame("game_fruit", mapOf(), null)
        shadowOf(Looper.getMainLooper()).idle()
        val context = GameManagerInstanceManager.getContext("stale")
        val game = context.mGameInstance!!

        // This intent names game_old under tag stale, while game_fruit runs in that context.
        val old = Robolectric.buildActivity(MiniGameAppActivity::class.java,
            Intent().putExtra("gameId", "game_old").putExtra("tag", "stale")).setup()
        // setup() has run the create cycle, and the mismatched game id already has the screen
        // finishing.
        assertTrue(old.get().isFinishing)
        // Taking the finished screen through to destroy checks that its teardown leaves the
        // context alone.
        old.pause().stop().destroy()
        assertNotSame(old.get(), context.mGameActivity)
        // The context still holds the same running game.
        assertSame(game, context.mGameInstance)
    }
}
