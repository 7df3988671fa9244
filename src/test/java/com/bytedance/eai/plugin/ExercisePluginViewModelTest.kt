package com.bytedance.eai.plugin

import backend.BackendServer
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.course.LessonMainViewModelTest.waitFor
import com.bytedance.eai.exercise.adapter.ExerciseAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The exercise scene of lesson 5001: the plugin's view model shows the server's exercise, submits the answer the
 * choice widget builds to the backend stand-in, which grades it and pays its coins; an answer the server refuses
 * asks to submit again.
 */
@RunWith(RobolectricTestRunner::class)
class ExercisePluginViewModelTest {
    @Before
    fun start() {
        if (!ApplicationHolder.isInitialized()) ApplicationHolder.init(RuntimeEnvironment.getApplication())
        BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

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
        waitFor { viewModel.stateLiveData2.value != null }
        assertNull(viewModel.rewardLiveData.value)

        // The child taps the right option.
        val choice = ExerciseAdapter(exercise, 0, null).buildChoiceExercise()
        val key = exercise.exerciseOption.choiceOption.optionAnswers[0]
        choice.setAnswers(key, key)
        viewModel.submitExerciseAnswer(choice.getTestAnswer())
        waitFor { viewModel.coinLiveData.value != null }
        assertNotNull(viewModel.rewardLiveData.value)
        assertEquals(exercise.exerciseExtra.reward.rewardCoinRight, viewModel.rewardLiveData.value!!.addCoinNum)
    }
}
