package com.renrazo.campai.course.exercise.im

import android.content.Context
import android.widget.FrameLayout
import com.renrazo.campai.course.exercise.entity.AnswerViewListener
import com.renrazo.campai.course.plugin.exercise.ExercisePresenter

/** The answer panel of a read-aloud exercise (AudioPlayView, CourseEncourageView); none while those views are not in the build: the exercise is skipped. */
object OralFactory {
    fun create(presenter: ExercisePresenter, container: FrameLayout, context: Context, listener: AnswerViewListener): LandingFinishView? = null
}
