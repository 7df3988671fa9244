package com.bytedance.eai.plugin

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.EventLogger
import com.bytedance.eai.plugin.page.ResultPage
import com.renrazo.campai.R
import java.time.Duration
import org.json.JSONObject
import java.io.File
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.exercise.TestAnswerFactory
import com.bytedance.eai.exercise.adapter.ExerciseAdapter
import com.bytedance.eai.plugin.ExerciseGroupViewModel.ExerciseGroupStage
import com.bytedance.eai.plugin.view.ExerciseGroupNodeView.NodeState
import com.bytedance.edu.campai.model.nano.OralGrade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The exercise-group scene of lesson 5001 through its view model: each page's answer is cached on the device and
 * restored by a new plugin (the scene reopened), a withdrawn answer stays withdrawn, the group is submitted to the
 * backend stand-in and the result page shows the numbers (right rate, coins, right/wrong nodes) that come back from it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExerciseGroupViewModelTest : LessonPluginTest() {
    private val context = RuntimeEnvironment.getApplication()

    private fun open(controller: LessonExerciseGroupController) = ExerciseGroupViewModel().apply {
        pluginContext = controller
        setExerciseList(controller.data.exerciseList)
        runBlocking { loadAllAnswerFromLocal(context) }
    }

    /** Runs a request the way the plugin does, on the main thread, letting the main looper deliver its answer. */
    private fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
        val job: Deferred<T> = MainScope().async(block = block)
        waitFor(Duration.ZERO) { job.isCompleted }
        return job.getCompleted()
    }

    @Test
    fun answersAreCachedRestoredSubmittedAndPaid() {
        val scene = reachScene(5)
        val controller = LessonExerciseGroupController(scene.lessonModel, scene.pluginData as ExerciseGroupPluginData)
        val first = open(controller)
        val count = first.getExerciseCount()
        assertEquals(16, count)
        assertFalse(first.isAllAnswered())
        first.setStage(context, ExerciseGroupStage.ANSWER)

        // Page 1 (a picture choice) is answered right, the others wrong; page 2 is answered, then withdrawn.
        val factory = object : TestAnswerFactory {}
        for (i in 0 until count) {
            val exercise = first.getExercise(i)
            val answer = if (i == 0) {
                ExerciseAdapter(exercise, 0, null).buildChoiceExercise().run {
                    val key = exercise.exerciseOption.choiceOption.optionAnswers[0]
                    setAnswers(key, key)
                    getTestAnswer()
                }
            } else with(factory) { exercise.createTestAnswer(false, grade = OralGrade()) }
            first.saveAnswer(context, i, answer)
        }
        first.removeAnswer(context, 1)

        // The scene reopened: the answers come back from the device, the withdrawn one stays empty.
        val reopened = open(controller)
        assertEquals(3002L, reopened.getAnswer(0)!!.exerciseId)
        assertTrue(reopened.getAnswer(0)!!.isRight)
        assertNull(reopened.getAnswer(1))
        assertEquals(3004L, reopened.getAnswer(2)!!.exerciseId)
        assertFalse(reopened.isAllAnswered())
        assertEquals(NodeState.UNFINISHED, reopened.getNodeStates(context)[1])
        reopened.saveAnswer(context, 1, with(factory) { reopened.getExercise(1).createTestAnswer(false) })
        assertTrue(reopened.isAllAnswered())

        val coins = onMain { reopened.submitAnswerAndGetCoin(controller.data) }
        assertTrue(coins > 0)
        reopened.setStage(context, ExerciseGroupStage.RESULT)

        // The result page: a fresh plugin asks the server for the group's answers and result.
        val result = ExerciseGroupViewModel().apply { pluginContext = controller }
        assertTrue(onMain { result.requestAndSaveExerciseAndAnswer() })
        assertEquals(100 / 16, result.rightRate)
        assertEquals(coins, result.resultCoins)
        val nodes = result.getNodeStates(context)
        assertEquals(NodeState.RIGHT, nodes[0])
        assertEquals(List(15) { NodeState.WRONG }, nodes.drop(1))

        // The result page shows them; "next" leaves it (-1), a node would open that exercise's explanation.
        val activity = driver.start(Intent(context, FragmentActivity::class.java))!!
        val log = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventLogger::class.java)) { _, m, _ ->
            if (m.name == "toJson") JSONObject() else null
        } as EventLogger
        activity.setTheme(android.R.style.Theme_Material_Light_NoActionBar)
        val page = ResultPage(activity, result, log)
        activity.setContentView(page.getRootView())
        val choice = MainScope().async { page.active() }
        driver.settle()
        assertEquals("+$coins", activity.findViewById<TextView>(R.id.tvCoin).text.toString())
        assertEquals("${100 / 16}%", activity.findViewById<TextView>(R.id.tvCorrectRate).text.toString())
        assertEquals(16, activity.findViewById<RecyclerView>(R.id.rvRecyclerView).adapter!!.itemCount)
        driver.screenshot(File("/tmp/explugin-group-result.png"))
        activity.findViewById<View>(R.id.ivNext).performClick()
        driver.settle()
        assertEquals(-1, choice.getCompleted())
    }
}
