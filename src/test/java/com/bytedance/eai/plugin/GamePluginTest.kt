package com.bytedance.eai.plugin

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.GamePluginApi
import com.bytedance.eai.api.GamePluginData
import com.bytedance.eai.api.MiniGameController
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.eai.launcher.task.delaytasks.XsGameInitTask
import com.bytedance.eai.plugin.messagehandler.ErrorCode
import com.bytedance.edu.campai.model.nano.RespOfReportMiniGameResult
import com.bytedance.news.common.service.manager.UpdateServiceLocator
import com.lanrotec.game.IGameMessageChannel
import com.lanrotec.minigame.SimpleMiniGameResourceManager
import com.renrazo.campai.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The mini-game scene of lesson 5001 (game_fruit), created as LessonPluginHelper creates it: the game plugin from
 * the service table, shown behind its loading cover; a game that fails to load offers retry, a loaded game keeps the
 * cover up to 60 s without a first frame, and its completion message is submitted to the backend stand-in.
 */
class GamePluginTest : LessonPluginTest() {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The app's delayed init task readies the mini-game SDK; without it the lesson skips the game scene.
        XsGameInitTask().execute()
    }

    private class Controller(override val data: GamePluginData, val submit: suspend (String) -> RespOfReportMiniGameResult) : MiniGameController {
        var coins = 0
        var closed = false
        override val isReady get() = true
        override suspend fun submitResult(gameResult: String) = submit(gameResult)
        override fun setStatus(status: Int) { coins += status }
        override fun setData(data: GamePluginData) {}
        override fun finish(message: String?) {}
        override fun close() { closed = true }
    }

    private fun show(controller: Controller): GamePluginFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val plugin = UpdateServiceLocator.getService(GamePluginApi::class.java).createPlugin(controller)
        activity.supportFragmentManager.beginTransaction().replace(container.id, plugin.getContentView()).commitNow()
        return plugin.getContentView() as GamePluginFragment
    }

    private fun visible(fragment: GamePluginFragment, id: Int) = fragment.requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun aGameThatFailsToLoadOffersRetry() {
        val data = reachScene(2).pluginData as GamePluginData
        val fragment = show(Controller(data.copy(gameId = "")) { throw IllegalStateException("not submitted") })
        waitFor(Duration.ZERO) { visible(fragment, R.id.a88) }
        assertEquals("游戏加载失败", fragment.viewModel.pendingState.value)
        // Retry puts the cover back and loads again.
        fragment.requireView().findViewById<View>(R.id.a88).performClick()
        assertTrue(visible(fragment, R.id.zm))
        waitFor(Duration.ZERO) { visible(fragment, R.id.a88) }
    }

    @Test
    fun theGameIsCoveredUntilItsFirstFrameOrTimeoutAndItsResultIsSubmitted() {
        val scene = reachScene(2)
        val data = scene.pluginData as GamePluginData
        val controller = Controller(data) {
            LessonSubmitAnswerManager.submitGameData(scene.lessonModel, data, it, scene.lessonModel.getComponentMeta(data.pluginId))!!
        }
        val fragment = show(controller)
        waitFor(Duration.ZERO) { fragment.coverScheduler != null }
        assertEquals("game_fruit", fragment.viewModel.gameLaunchData.value!!.gameId)
        // No first frame: the cover stays until the 60 s timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(visible(fragment, R.id.zm))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.zm).visibility)

        // The game reports completion with its score; the result goes to the server and its coins to the lesson.
        val channel = SimpleMiniGameResourceManager.GAMES["game_fruit"]!!.messageChannel
        val replies = ArrayList<JSONObject>()
        val reply = object : IGameMessageChannel.IGameMessageCallback {
            override fun onSuccess(eventId: Int, result: JSONObject?) { replies.add(result!!) }
            override fun onError(eventId: Int, result: JSONObject?, error: Throwable?) {}
        }
        channel.sendFromGame(7, JSONObject("""{"eventName":"game.onGameComplete","data":{"score":90,"e_sdk_flag":1}}"""), reply)
        waitFor(Duration.ZERO) { replies.isNotEmpty() }
        assertEquals(replies[0].toString(), ErrorCode.SUCCESS.value, replies[0].getInt("code"))
        assertEquals("""{"score":90}""", fragment.viewModel.gameData)
        assertEquals(9, controller.coins)
        assertTrue(controller.closed)
        // An unknown permission query is answered as granted.
        channel.sendFromGame(8, JSONObject("""{"eventName":"game.onQueryPermission","data":{"permission":"x"}}"""), reply)
        waitFor(Duration.ZERO) { replies.size == 2 }
        assertEquals(1, replies[1].getJSONObject("datas").getInt("result"))
    }
}
