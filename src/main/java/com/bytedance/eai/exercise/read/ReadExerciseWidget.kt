/*
 * Runs a read-and-fill-blank exercise, giving a ReadView to the base widget and routing user
 * actions between the model, the view and the exercise context. setupContent installs the overlay
 * and the model and answer-item callbacks, so edits only reach the letter, choice and submit
 * handlers after it has run. Every edit handler updates the model first, then calls
 * refreshAfterChange to select the item, switch the submit button and, in group scenes, report
 * whether the answer is complete. Finish, clear, submit and the timer hooks do their work in
 * coroutines launched on the supplied scope.
 */
package com.bytedance.eai.exercise.read

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.exercise.BaseExerciseWidget
import com.bytedance.eai.exercise.ExerciseContext
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.eai.exercise.ExerciseScenes
import com.bytedance.eai.exercise.GuideType
import com.bytedance.eai.exercise.common.view.richtext.RichTextCell as CellBlock
import com.bytedance.eai.exercise.read.ReadAnswerItem.ChoiceAnswer
import com.bytedance.eai.exercise.read.ReadAnswerItem.SpellAnswer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReadExerciseWidget(
    context: Context,
    exerciseContext: ExerciseContext,
    lifecycle: Lifecycle,
    scope: CoroutineScope,
    scenes: ExerciseScenes,
    private val model: ReadBlankExercise
): BaseExerciseWidget(context, exerciseContext, lifecycle, scope, scenes ,model) {

    /**
     * Returns the constructor's ReadBlankExercise typed as the base ExerciseModel.
     */
    override fun getModel(): ExerciseModel {
        return model
    }

    /**
     * Built once with the widget, and this same instance is returned by createView and used by
     * every handler.
     */
    private val readView = ReadView(context)

    override fun createView(): View = readView

    override fun onFinish()
    {
        // A wrong answer reloads the model into the view, while a correct one waits one second and
        // then moves on.
        scope.launch {
            if(!model.isCorrect()){
                readView.setModel(model)
                // The panel stays hidden until the event has been dispatched
                readView.panelView.visibility = View.INVISIBLE
                // showWidget runs only after a submission, and the panel is shown again whether or
                // not it ran.
                if(model.isSubmitted) {
                    showWidget(model.tag)
                }
                readView.panelView.visibility = View.VISIBLE
            } else {
                delay(1_000)
                exerciseContext.goNext()
            }

        }

    }

    override fun clearAnswer() {
        scope.launch {
            // The guide is requested only when isGuideShown reports true, and it is requested
            // before the content is rewired.
            if (isGuideShown()){
                exerciseContext.showGuide(GuideType.READ_VIEW_GUIDE)
            }
            setupContent()
        }
    }

    fun onInputLetter(index: Int, value: String) {
        model.fillBlank(index, value)
        refreshAfterChange(index)
    }

    fun onDeleteLetter(index: Int) {
        model.clearBlank(index)
        refreshAfterChange(index)
    }

    /**
     * Used by every edit handler after the model has changed, so isAnswerComplete reads the
     * updated state.
     */
    private fun refreshAfterChange(index: Int) {
        readView.selectItem(index)
        if (model.isAnswerComplete()) {
            readView.panelView.enableSubmit()
        } else {
            readView.panelView.disableSubmit()
        }

        // In the ExerciseGroup scene a complete answer is saved to the group (its sheet marks it)
        // and an incomplete one removed, as the match widget does. Other scenes only toggle the panel.
        if (scenes == ExerciseScenes.ExerciseGroup) {
            if (model.isAnswerComplete()) {
                exerciseContext.onAnswerComplete()
            } else {
                exerciseContext.onAnswerIncomplete()
            }
        }
    }

    fun onClickSubmitButton() {
        scope.launch {
            // checkAnswers runs first so that the mapped flags reflect the checked state, and the
            // flags list keeps the blankItems order.
            model.checkAnswers()
            val results = model.blankItems.map {
                it.isCorrect()
            }
            readView.updateAnswers(results)
            exerciseContext.onAnswerSubmitted()
        }
    }

    fun onClickChoice(index: Int, cell: CellBlock) {
        model.selectOption(index, cell)
        refreshAfterChange(index)
    }

    fun onClickNextButton() {
        exerciseContext.goNext()
    }

    fun onClickContent(cell: CellBlock) {
        // indexOf returns -1 for a cell that is not a blank. For example, with 3 blank cells an
        // unknown cell gives -1 and fails the 0 until 3 check, so the panel selection is left
        // unchanged.
        val idx = model.blankCells.indexOf(cell)
        val size = model.blankCells.size
        if (idx in 0 until size) {
            readView.panelView.selectIndex(idx)
        }
    }

    fun onClickPlayVideoLabel() {
        exerciseContext.onSubmit()
    }

    fun onClickChoiceStem(index: Int) {
        model.resetOption(index)
        refreshAfterChange(index)
    }

    override fun startTimer() {
        scope.launch {
            setupContent()
            // Selects every item in index order, so with 4 items the last call selects index 3.
            model.blankItems.indices.forEach {
                readView.selectItem(it)
            }
        }
    }

    override fun stopTimer() {
        scope.launch {
            // Binds the overlay like setupContent but does not call playUrl, and makes each item's
            // onChanged call onClickPlayVideoLabel, which submits through the context.
            overlay.bindView(readView.audioView)
            overlay.audioUrl = model.hint
            overlay.text = model.correctAnswer
            readView.bindModel(model)
            overlay.onPlayStart = {
                exerciseContext.onOverlayShow()
            }
            overlay.onPlayComplete = {
                exerciseContext.onOverlayHide()
            }
            model.blankItems.forEach {
                it.onChanged = {
                    onClickPlayVideoLabel()
                }
            }

            // Results are checked and shown before setModel refreshes the view.
            model.checkAnswers()
            val results = model.blankItems.map { item ->
                item.isCorrect()
            }
            readView.updateAnswers(results)
            readView.setModel(model)
        }
    }

    private suspend fun setupContent() {
        overlay.bindView(readView.audioView)
        overlay.audioUrl = model.hint
        overlay.text = model.correctAnswer
        // Playback starts before the start and complete callbacks are assigned.
        overlay.playUrl()
        overlay.onPlayStart = {
            exerciseContext.onOverlayShow()
        }
        overlay.onPlayComplete = {
            exerciseContext.onOverlayHide()
        }
        model.onCellChanged = {
            onClickContent(it)
        }
        model.onBlankFilled = { onClickSubmitButton() }
        model.onBlankCleared = { onClickNextButton() }
        // Only ChoiceAnswer and SpellAnswer items are given handlers, and items of any other type
        // get none.
        model.blankItems.forEach { item ->
            if (item is ChoiceAnswer) {
                item.onClickChoiceStem = { onClickChoiceStem(it) }
                item.onClickChoice = { index, value -> onClickChoice(index, value) }
            } else if (item is SpellAnswer) {
                item.onTextChanged = { index, value -> onInputLetter(index, value) }
                item.onItemClick = { onDeleteLetter(it) }
            }
        }
        readView.bindModel(model)
    }

    /**
     * 56 converted to pixels for the current context.
     */
    override fun getProgress(): Int = 56.toPx(context)

    // Index of the first visible container, or -1 if none is visible
    override fun getIndex(): Int {
        return readView.panelView.containerList.indexOfFirst {
            it.getView()?.visibility == View.VISIBLE
        }
    }

}
