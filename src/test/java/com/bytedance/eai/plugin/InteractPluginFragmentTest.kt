/*
 * Reaches the first interactive scene (type 8) of lesson 5001, builds the plugin straight from
 * InteractPluginImpl and drives its web page through three bridge calls: quizInfo registers quiz
 * q1 on page 2, quizSubmit carries the child's answer, and pageClick with can_interact false comes
 * before the scene closes. The reporter passes the plugin's result to LessonSubmitAnswerManager
 * and keeps the content it sent, while setStatus and close record the coins and the end of the
 * scene. The test waits for close, then checks the reported answer and compares the coins with the
 * interactive coinRight value in the test resources.
 */
package com.bytedance.eai.plugin

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.EventReporter
import com.bytedance.eai.api.InteractPluginData
import com.bytedance.eai.api.InteractReporter
import com.bytedance.eai.api.PluginLauncher
import com.bytedance.eai.course.model.manager.LessonSubmitAnswerManager
import com.bytedance.eai.plugin.impl.InteractPluginImpl
import com.bytedance.edu.campai.model.nano.InteractiveResultData
import com.bytedance.sdk.bridge.BridgeCore
import com.google.gson.JsonParser
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.InputStreamReader

/**
 * The interactive courseware scene of lesson 5001: its page loads the backend's template with the
 * slide's data URL, and the page's quiz submit (a lego.* bridge call, delivered as the page's
 * message) is what the scene reports to the backend when the page is left; the reward comes back.
 */
class InteractPluginFragmentTest : LessonPluginTest() {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun quizSubmitReachesTheReportedResult() {
        val scene = reachScene(8)
        val data = scene.pluginData as InteractPluginData
        // Filled in by the reporter's callbacks; coins starts at -1 so a payment of zero still
        // differs from no payment.
        var reported: InteractiveResultData? = null
        var coins = -1
        var closed = false
        val reporter = object : InteractReporter {
            override val status = 0
            override val data = data
            override fun setData(data: InteractPluginData) {}
            // The also keeps the exact object handed to the server, so the assertions check what
            // was submitted, not what came back.
            override suspend fun reportResult(data: InteractPluginData, answerContent: InteractiveResultData) =
                LessonSubmitAnswerManager.submitInteractiveData(scene.lessonModel, answerContent.also { reported = it },
                    scene.lessonModel.getComponentMeta(data.pluginId))
            override fun finish(message: String?) {}
            // The test reads the status the plugin sets as the coins paid for the page.
            override fun setStatus(status: Int) { coins = status }
            override fun close() { closed = true }
            override fun setScore(score: Int) {}
        }
        // The event reporter and the launcher below do nothing; the test only needs the objects to
        // exist.
        val track = object : EventReporter {
            override fun sendEventExtraData(eventName: String, data: JSONObject) {}
            override fun sendEventExerciseResult(eventName: String, exerciseId: String, content: String, isRight: Boolean) {}
            override fun sendEventExerciseStatus(eventName: String, exerciseId: String, content: String, isRight: Boolean, isFinished: Boolean) {}
            override fun sendEventInteractSubmitExercise(eventName: String, exerciseId: String, content: String, durationMs: Long,
                                                         isRight: Boolean, isFinished: Boolean, score: Float, fullScore: Float) {}
        }
        val audio = object : PluginLauncher {
            override fun release() {}
            override fun init(context: android.content.Context) {}
        }
        // Created from InteractPluginImpl directly rather than from the service table.
        val fragment = InteractPluginImpl().createPlugin(reporter, track, audio).getContentView()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val page = findPage(fragment.requireView())!!
        val url = shadowOf(page).lastLoadedUrl
        // The URL must begin with the template URL, page_index=2 and the data URL; Uri.encode
        // escapes the data URL so its own query characters stay inside the data_url value.
        // startsWith lets further parameters follow, and the URL doubles as the failure message.
        assertTrue(url, url.startsWith(data.slideBase.templateUrl + "?page_index=2&data_url=" + Uri.encode(data.slideBase.dataUrl)))

        // Builds a bridge message of type call whose callback id is the function name, and hands
        // it to BridgeCore as if the page had sent it.
        fun call(func: String, params: JSONObject) = BridgeCore.handleMessage(page,
            JSONObject().put("__msg_type", "call").put("__callback_id", func).put("func", func).put("params", params).toString())
        // quiz_info is passed as a JSON string, not a nested object.
        call("lego.quizInfo", JSONObject().put("page_index", 2).put("question_id", "e1").put("quiz_id", "q1")
            .put("quiz_type", "choice").put("quiz_info", "{}"))
        // user_answer is also a JSON array inside a string, one entry answering apple with
        // answer_state 1.
        call("lego.quizSubmit", JSONObject().put("submit_type", "submit").put("questions", "[]").put("status", "done")
            .put("page_index", 2).put("user_answer", """[{"answer":"apple","answer_state":1}]""").put("question_source", 0))
        call("lego.pageClick", JSONObject().put("page_index", 2).put("can_interact", false))
        waitFor(Duration.ZERO) { closed }

        val answer = reported!!.interactiveExerciseAnswer
        assertEquals("q1", answer.quizId)
        assertTrue(answer.isRight)
        assertTrue(answer.userAnswer, answer.userAnswer.contains("apple"))
        // The expected coins come from the interactive section of the test's backend data file,
        // read as UTF-8.
        val conf = javaClass.getResourceAsStream("/backend/backend-data.json")!!.use {
            JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject.getAsJsonObject("interactive")
        }
        assertEquals(conf["coinRight"].asInt, coins) // graded right: the element's answer is q1's key
    }
}
