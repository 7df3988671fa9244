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
import com.renrazo.campai.model.nano.Option

/** The answer panel of a text choice: the options A-D (ChooseQuestionView); a tap answers. */
object TextChoiceFactory {
    fun create(presenter: ExercisePresenter, container: FrameLayout, context: Context, listener: AnswerViewListener): LandingFinishView =
        TextChoicePanel(context, presenter, listener).attachTo(container)
}

class TextChoicePanel(context: Context, presenter: ExercisePresenter, listener: AnswerViewListener) :
    LandingFinishView(context, presenter, listener), ChooseListener {

    val chooseView = ChooseQuestionView(context)

    init {
        addView(chooseView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        chooseView.bind(exercise, this)
        chooseView.updateOptions(true, AnswerMode.Answer)
    }

    override fun onOptionSelected(index: Int, select: String, option: Option, options: List<Option>) {
    }

    override fun onOptionChosen(selectView: View, index: Int, rightIndex: Int, select: String, option: Option) {
        submit(longArrayOf(option.getId()), index == rightIndex)
    }

    override fun showResult(result: AnswerResult) {
        chooseView.updateOptions(false, if (result.last) AnswerMode.ShowResult else AnswerMode.ShowCurrentAnswer)
    }

    override fun refresh() {
        super.refresh()
        chooseView.updateOptions(true, AnswerMode.Answer)
    }
}
