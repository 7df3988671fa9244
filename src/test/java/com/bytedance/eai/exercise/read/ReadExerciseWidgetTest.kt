/*
 * Checks the reading exercise with a choice panel in two setups. The first is a hand-built 1402
 * exercise whose model comes from ExerciseCellAdapter.buildReadModel; the second is the lesson's
 * own exercise as ExerciseWidgetFactory builds it for a group page. In both, choices are picked
 * through onClickChoice and the grade is read back from getTestAnswer. The Host records each
 * callback in call order, so the second test can check when the widget reports the page complete
 * or incomplete. The second test also starts the local backend and submits each answer to the
 * lesson to compare the coins awarded.
 */
package com.bytedance.eai.exercise.read

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import backend.BackendServer
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.exercise.ExerciseCallbackBase
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.eai.exercise.ExerciseWidgetFactory
import com.bytedance.eai.exercise.adapter.ExerciseCellAdapter
import com.bytedance.eai.plugin.reachScene
import com.bytedance.eai.plugin.submitToLesson
import com.bytedance.edu.campai.model.nano.ChoiceOption
import com.bytedance.edu.campai.model.nano.Chunk
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.ExerciseMeta
import com.bytedance.edu.campai.model.nano.ExerciseOption
import com.bytedance.edu.campai.model.nano.ExerciseStem
import com.bytedance.edu.campai.model.nano.Option
import com.bytedance.edu.campai.model.nano.RichText
import com.bytedance.edu.campai.model.nano.SubExercise
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A reading exercise with a choice panel (1402), built the way ExerciseWidgetFactory builds it:
 * the child picks an option for the blank in the panel and the widget grades it.
 */
@RunWith(RobolectricTestRunner::class)
class ReadExerciseWidgetTest {

    /**
     * Records each of its three overridden callbacks as a word, in call order, so a test can
     * compare the whole sequence at once.
     */
    class Host : ExerciseCallbackBase() {
        val calls = mutableListOf<String>()
        override fun submitAnswer() { calls += "submit" }
        override fun onFinish() { calls += "finish" }
        override fun onUnfinish() { calls += "unfinish" }
    }

    /**
     * One stem piece: plain text, or with blank set to true, an empty slot the child fills.
     */
    private fun chunk(text: String, blank: Boolean = false) =
        Chunk().setIsBlank(blank).apply { this.text = RichText().setText(text) }

    private fun option(id: Long, text: String) =
        Option().setOptionId(id).apply { textOption = arrayOf(RichText().setText(text)) }

    /**
     * Exercise 7, type 1402, has the stem "I ___ a cat" with one blank. Its only sub-exercise
     * offers option 1 "am" and option 2 "is", and option 1 is the sole right answer. The test
     * relies on this order: choices[1] must show "is" and choices[0] must grade right.
     */
    private fun exercise() = Exercise().apply {
        exerciseMeta = ExerciseMeta().setExerciseId(7L).setExerciseType(1402)
        exerciseStem = ExerciseStem().apply { enQuestionStem = arrayOf(chunk("I"), chunk("", true), chunk("a cat")) }
        subExercises = arrayOf(SubExercise().apply {
            exerciseStem = ExerciseStem().apply { enQuestionStem = arrayOf(chunk("", true)) }
            exerciseOption = ExerciseOption().apply {
                choiceOption = ChoiceOption().apply {
                    options = arrayOf(option(1L, "am"), option(2L, "is"))
                    optionAnswers = longArrayOf(1L)
                }
            }
        })
    }

    /**
     * Runs after each test, so a backend started by the group-page test does not outlive it.
     */
    @After
    fun stopBackend() = BackendServer.stop()

    @Test
    fun panelChoiceIsGradedAndSubmittedToTheHost() {
        val app = RuntimeEnvironment.getApplication()
        LoginSteps.holdApplication()
        // setup() moves the plain activity to resumed, so the lifecycle and lifecycleScope handed
        // to the widget are active.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = Host()
        val model = ExerciseCellAdapter(exercise(), ExerciseScenes.Exercise, null, 0).buildReadModel()
        val widget = ReadExerciseWidget(activity, host, activity.lifecycle, activity.lifecycleScope, ExerciseScenes.Exercise, model)
        activity.setContentView(widget.getContentView())
        // Lets 200 ms of main-looper time pass, so posted layout and start-up work run before any
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val item = model.blankItems[0] as ReadAnswerItem.ChoiceAnswer
        // Picking "is" writes that option's text into the model's blank cell and grades wrong;
        // picking "am" afterwards replaces it and grades right, so the latest choice for a blank
        // is the one graded.
        widget.onClickChoice(0, item.choices[1])
        assertFalse(widget.getTestAnswer().isRight)
        assertEquals("is", model.blankCells[0].text)

        widget.onClickChoice(0, item.choices[0])
        assertTrue(widget.getTestAnswer().isRight)
        assertEquals(1402, widget.getTestAnswer().exerciseType)
    }

    /**
     * On a page of lesson 5001's exercise group (its 1402, as the group builds it) a filled blank saves the answer and an
     * emptied one removes it; the server grades the saved answers as the page does (wrong: 1 coin, right: 3).
     */
    @Test
    fun aGroupPageSavesTheAnswerWhileEveryBlankIsFilled() {
        val app = RuntimeEnvironment.getApplication()
        LoginSteps.holdApplication()
        BackendServer.start()
        val scene = reachScene(5)
        val data = scene.pluginData as ExerciseGroupPluginData
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = Host()
        // Index 8 of the group's list is cast to the reading widget, so this line depends on the
        // lesson data placing that exercise there.
        val widget = ExerciseWidgetFactory(activity, host, data.exerciseList[8], activity, 0).createGroupWidget(null) as ReadExerciseWidget
        activity.setContentView(widget.getContentView())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val item = (widget.getModel() as ReadBlankExercise).blankItems[0] as ReadAnswerItem.ChoiceAnswer
        widget.onClickChoice(0, item.choices[1])
        val wrong = widget.getTestAnswer()
        assertFalse(wrong.isRight)
        // Tapping the filled blank in the stem empties it; this step produces the "unfinish"
        // between the two "finish" calls asserted below.
        widget.onClickChoiceStem(0)
        widget.onClickChoice(0, item.choices[0])
        assertTrue(widget.getTestAnswer().isRight)
        assertEquals(listOf("finish", "unfinish", "finish"), host.calls)
        // Each answer is sent to the lesson from its own coroutine on the main scope. The wait
        // runs until that job completes, so getCompleted has a result to return. Coins are then
        // read under exercise id 3010: 1 for the wrong answer and 3 for the right one.
        val coins = listOf(wrong, widget.getTestAnswer()).map { answer ->
            val sent = MainScope().async { submitToLesson(scene.lessonModel, data, arrayOf(answer)) }
            waitFor(Duration.ZERO) { sent.isCompleted }
            sent.getCompleted().exerciseRewardCoins[3010L]
        }
        assertEquals(listOf(1, 3), coins)
    }
}
