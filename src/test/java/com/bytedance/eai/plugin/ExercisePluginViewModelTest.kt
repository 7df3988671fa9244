package com.bytedance.eai.plugin

import com.bytedance.eai.account.LoginSteps.waitFor
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.exercise.adapter.ExerciseAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The exercise scene of lesson 5001: the plugin's view model shows the server's exercise, submits the answer the
 * choice widget builds to the backend stand-in, which grades it and pays its coins; an answer the server refuses
 * asks to submit again.
 */
class ExercisePluginViewModelTest : LessonPluginTest() {
    @Test
    fun aGradedAnswerIsSubmittedAndPaid() {
        val scene = reachScene(4)
        val data = scene.pluginData as ExercisePluginData
        val viewModel = ExercisePluginViewModel(RuntimeEnvironment.getApplication())
        viewModel.pluginContext = LessonExerciseController(scene.lessonModel, data)
        viewModel.showExercise(data)
        assertEquals(ExerciseInStatus.SHOW_EXERCISE, viewModel.statusLiveData.value)
        val exercise = viewModel.exerciseData!!.exercise
        assertEquals(3001L, exercise.exerciseMeta.exerciseId)

        // An empty submission is refused by the server: the plugin offers to submit again and pays nothing.
        viewModel.submitExerciseAnswer()
        waitFor(Duration.ZERO) { viewModel.showAgainLiveData.value != null }
        assertNull(viewModel.rewardLiveData.value)

        // The child taps the right option.
        val choice = ExerciseAdapter(exercise, 0, null).buildChoiceExercise()
        val key = exercise.exerciseOption.choiceOption.optionAnswers[0]
        choice.setAnswers(key, key)
        viewModel.submitExerciseAnswer(choice.getTestAnswer())
        waitFor(Duration.ZERO) { viewModel.coinLiveData.value != null }
        assertNotNull(viewModel.rewardLiveData.value)
        assertEquals(exercise.exerciseExtra.reward.rewardCoinRight, viewModel.rewardLiveData.value!!.addCoinNum)
    }
}
