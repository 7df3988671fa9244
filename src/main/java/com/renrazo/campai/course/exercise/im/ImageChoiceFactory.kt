package com.renrazo.campai.course.exercise.im

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.renrazo.campai.course.exercise.entity.AnswerMode
import com.renrazo.campai.course.exercise.entity.AnswerViewListener
import com.renrazo.campai.course.plugin.exercise.AnswerResult
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter
import com.renrazo.campai.course.widget.choose.ChooseListener
import com.renrazo.campai.course.widget.choose.image.ImageQuestionView
import com.renrazo.campai.model.nano.Option

/** The answer panel of a picture choice: up to four pictures in two rows (ImageQuestionView); a tap answers. */
object ImageChoiceFactory {
    fun create(presenter: ExercisePresenter, container: FrameLayout, context: Context, listener: AnswerViewListener): LandingFinishView =
        ImageChoicePanel(context, presenter, listener).attachTo(container)
}

class ImageChoicePanel(context: Context, presenter: ExercisePresenter, listener: AnswerViewListener) :
    LandingFinishView(context, presenter, listener), ChooseListener {

    val imageView = ImageQuestionView(context)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        imageView.bindExercise(exercise, this)
        imageView.updateStatuses(true, AnswerMode.Answer)
    }

    override fun onOptionSelected(index: Int, select: String, option: Option, options: List<Option>) {
    }

    override fun onOptionChosen(selectView: View, index: Int, rightIndex: Int, select: String, option: Option) {
        submit(longArrayOf(option.getId()), index == rightIndex)
    }

    override fun showResult(result: AnswerResult) {
        imageView.updateStatuses(false, if (result.last) AnswerMode.ShowResult else AnswerMode.ShowCurrentAnswer)
    }

    override fun refresh() {
        super.refresh()
        imageView.updateStatuses(true, AnswerMode.Answer)
    }
}
