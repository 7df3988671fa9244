package com.renrazo.campai.course.exercise.im

import android.content.Context
import android.widget.FrameLayout
import com.renrazo.campai.course.exercise.entity.AnswerViewListener
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter
import com.renrazo.campai.course.widget.choose.image.ImageQuestionView

/** The answer panel of a picture choice: up to four pictures in two rows (ImageQuestionView); a tap answers. */
object ImageChoiceFactory {
    fun create(presenter: ExercisePresenter, container: FrameLayout, context: Context, listener: AnswerViewListener): LandingFinishView {
        val imageView = ImageQuestionView(context)
        return ChoicePanel(context, presenter, listener, imageView, { exercise, chooser -> imageView.bindExercise(exercise, chooser) },
            imageView::updateStatuses).attachTo(container)
    }
}
