/*
 * Runs games in dialogs under Robolectric. The first test creates a manager through
 * GameManagerInstanceManager and starts game_fruit in a plain activity. After the main looper
 * runs, it checks the first-frame callback, the visible root layout and a stored permission. It
 * then posts a message to the game, sends one back from the game's channel to the listener, and
 * stops the game. The second test starts the same game through ExternalMiniGameManager and checks
 * that a TextureView sits inside the dialog's layout.
 */
package com.lanrotec.minigame_app

import android.app.Activity
import android.os.Looper
import android.view.TextureView
import android.view.ViewGroup
import com.lanrotec.minigame.SimpleMiniGameResourceManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A game in the full-screen dialog from GameManagerInstanceManager: its permissions are granted up front, it loads
 * and shows on its first frame, messages go both ways over its channel, and stopping it closes the game.
 */
@RunWith(RobolectricTestRunner::class)
class GameDialogFragmentTest {
    @Test
    fun aDialogGameLoadsTalksAndStops() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = GameManagerInstanceManager.createGameManagerInstance("dialog")
        var firstFrames = 0
        manager.startGame("game_fruit", activity, mapOf(), object : MiniGameAppManager.IStartGameActivityCallback {
            override fun onGameFirstFrameEvent(args: Map<String, Any>) { firstFrames++ }
            override fun onEvent(event: String, args: Map<String, Any>) {}
        })
        // Idling runs the queued load, so the first frame has arrived before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The manager created for the dialog tag is the GameDialogFragment itself.
        val dialog = manager as GameDialogFragment
        assertEquals(1, firstFrames)
        // Alpha 1 shows the root layout was made visible on the first frame.
        assertEquals(1f, dialog.mRootLayout.alpha)
        // The grant is stored in preferences named after the game id, under permission14.
        assertTrue(activity.getSharedPreferences("permission_game_fruit", 0).getBoolean("permission14", false))

        val received = ArrayList<JSONObject>()
        manager.setOnMessageListener { received.add(it) }
        manager.postMessage(JSONObject().put("type", "start"))
        val game = SimpleMiniGameResourceManager.GAMES["game_fruit"]!!
        // posted records what the host sent, and single() asserts exactly one message went
        // through.
        assertEquals("start", game.messageChannel.posted.single().getString("type"))
        // sendFromGame plays the game's side. The listener must receive the JSON with score 3.
        game.messageChannel.sendFromGame(1, JSONObject().put("type", "finish").put("score", 3), null)
        assertEquals(3, received.single().getInt("score"))

        manager.stopGame()
        // Stopping the manager destroys the game it was running.
        assertTrue(game.destroyed)
    }

    @Test
    fun anExternalGameShowsItsSurfaceInTheDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = ExternalMiniGameManager(activity, "external")
        manager.startGame("game_fruit", activity, mapOf(), null)
        shadowOf(Looper.getMainLooper()).idle()
        // The surface is two levels down: the dialog view's first child is the layout, and its
        // first child is the TextureView. Null-safe casts turn a missing view into a failed check.
        val layout = (manager.mDialog.view as ViewGroup?)?.getChildAt(0) as ViewGroup?
        assertTrue(layout?.getChildAt(0) is TextureView)
    }
}
