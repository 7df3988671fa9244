/*
 * Builds the answer panel of a text choice. The factory makes a ChooseQuestionView and wraps it in
 * a ChoicePanel, passing the view's bind and updateOptions in as two functions, so the panel never
 * depends on the view's type. The panel adds the options view and binds it to the exercise with
 * itself as the listener. It then opens the options for answering. A chosen option is submitted
 * with whether it was right; a shown result locks the options, and refresh opens them again.
 */
package com.renrazo.campai.course.exercise.im

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.renrazo.campai.course.exercise.entity.AnswerMode
import com.renrazo.campai.course.exercise.entity.AnswerViewListener
import com.renrazo.campai.course.plugin.exercise.AnswerResult
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter
import com.renrazo.campai.course.widget.choose.ChooseListener
import com.renrazo.campai.course.widget.choose.text.ChooseQuestionView
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.Option

/** The answer panel of a text choice: the options A-D (ChooseQuestionView); a tap answers. */
object TextChoiceFactory {
    fun create(presenter: ExercisePresenter, container: FrameLayout, context: Context, listener: AnswerViewListener): LandingFinishView {
        val chooseView = ChooseQuestionView(context)
        return ChoicePanel(context, presenter, listener, chooseView, { exercise, chooser -> chooseView.bind(exercise, chooser) },
            chooseView::updateOptions).attachTo(container)
    }
}

/** The answer panel of a choice around its options view, which [bind] binds to the exercise and [update] sets (clickable, mode); a tap answers. */
class ChoicePanel(
    context: Context, presenter: ExercisePresenter, listener: AnswerViewListener, optionsView: View,
    bind: (Exercise, ChooseListener) -> Unit, private val update: (Boolean, AnswerMode) -> Unit
) : LandingFinishView(context, presenter, listener), ChooseListener {

    init {
        addView(optionsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The panel passes itself as the ChooseListener, so taps on the options reach
        // onOptionChosen below.
        bind(exercise, this)
        // true makes the options clickable; Answer is the mode for a fresh attempt, and refresh
        // restores the same pair.
        update(true, AnswerMode.Answer)
    }

    override fun onOptionSelected(index: Int, select: String, option: Option, options: List<Option>) {
    }

    override fun onOptionChosen(selectView: View, index: Int, rightIndex: Int, select: String, option: Option) {
        // Only the chosen option's id is sent, and it counts as right when the tapped index equals
        // the view's right index.
        submit(longArrayOf(option.getId()), index == rightIndex)
    }

    override fun showResult(result: AnswerResult) {
        // Options stop taking taps; the mode is ShowResult on the last try and ShowCurrentAnswer
        // otherwise.
        update(false, if (result.last) AnswerMode.ShowResult else AnswerMode.ShowCurrentAnswer)
    }

    override fun refresh() {
        super.refresh()
        update(true, AnswerMode.Answer)
    }
}
