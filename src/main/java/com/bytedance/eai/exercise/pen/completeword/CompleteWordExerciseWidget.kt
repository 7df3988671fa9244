package com.bytedance.eai.exercise.pen.completeword

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.eai.tqlpen.TqlPenManager
import kotlinx.coroutines.CoroutineScope

/**
 * Hosts CompleteWordWidget (1407, complete the word with the smart pen) in the exercise screen:
 * the pen widget is bound to the host and a view model of the exercise, and its view is the
 * widget's content; the pen listener goes away with the widget, and while a group hides the page.
 */
class CompleteWordExerciseWidget(
    context: Context,
    exerciseContext: ExerciseContext,
    lifecycle: Lifecycle,
    coroutineScope: CoroutineScope,
    scenes: ExerciseScenes,
    private val exerciseModel: CompleteWordExercise,
    private val savedAnswer: TestAnswerV2? = null
) : BaseExerciseWidget(context, exerciseContext, lifecycle, coroutineScope, scenes, exerciseModel) {

    val penWidget = CompleteWordWidget().apply {
        bind(context, exerciseContext, CompleteWordViewModel(exerciseModel))
    }

    override fun createView(): View = penWidget.createView(scope)

    override fun getModel(): ExerciseModel = exerciseModel

    override fun isEnabled(): Boolean = true

    // Fresh state: every recorded stroke is undone.
    override fun clearAnswer() {
        while (exerciseModel.pendingActions.isNotEmpty()) exerciseModel.runPendingAction()
    }

    override fun startTimer() = clearAnswer()

    // Answers locked (the group's explanation page): the pen widget's view shows the saved answer
    // graded.
    override fun stopTimer() {
        penWidget.savedAnswer = savedAnswer
    }

    override fun onFinish() {}

    // A group shows one page at a time: only the shown page takes the pen.
    override fun showResult() {
        super.showResult()
        TqlPenManager.addListener(penWidget.tqlListener)
    }

    override fun hideResult() {
        super.hideResult()
        TqlPenManager.removeListener(penWidget.tqlListener)
    }

    override fun onReset() {
        super.onReset()
        penWidget.release()
    }
}
