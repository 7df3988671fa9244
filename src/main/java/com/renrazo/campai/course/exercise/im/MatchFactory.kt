package com.renrazo.campai.course.exercise.im

import android.content.Context
import android.widget.FrameLayout
import com.renrazo.campai.course.exercise.entity.AnswerViewListener
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter

/** The answer panel of a matching exercise: the jigsaw cards of MatchExerciseView (MatchPanel). */
object MatchFactory {
    fun create(presenter: ExercisePresenter, container: FrameLayout, context: Context, listener: AnswerViewListener): LandingFinishView? =
        MatchPanel(context, presenter, listener).attachTo(container)
}
