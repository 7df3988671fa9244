package com.bytedance.eai.exercise.adapter

import android.text.SpannableStringBuilder
import com.bytedance.eai.exercise.ExerciseModel
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.RichText

/**
 * ExerciseRenderer's builders as plain members (the exercise as an argument), for adapters that
 * override each one to give the hot-fix patch a hook and then call super. Each does what the
 * ExerciseRenderer extension of the same name does.
 */
interface PatchableExerciseRenderer {
    fun buildSpanText(texts: Array<RichText?>): SpannableStringBuilder =
        with(Renderer) { texts.filterNotNull().toTypedArray().buildSpanText() }

    fun getExerciseIntroTitle(exercise: Exercise): String = with(Renderer) { exercise.getExerciseIntroTitle() }

    fun fillBaseField(baseModel: ExerciseModel, exercise: Exercise, index: Int) =
        with(Renderer) { baseModel.fillBaseField(exercise, index) }

    fun getQuestionVideoModel(exercise: Exercise): String? = with(Renderer) { exercise.getQuestionVideoModel() }

    fun getIntroVideoModel(exercise: Exercise): String? = with(Renderer) { exercise.getIntroVideoModel() }

    fun getExerciseExplanation(exercise: Exercise): SpannableStringBuilder? =
        with(Renderer) { exercise.getExerciseExplanation() }

    fun hasExplanation(exercise: Exercise): Boolean = with(Renderer) { exercise.hasExplanation() }

    fun hasFeedBackVideo(exercise: Exercise): Boolean = with(Renderer) { exercise.hasFeedBackVideo() }

    fun getFirstFrameUrl(exercise: Exercise): String? = with(Renderer) { exercise.getFirstFrameUrl() }

    /** The extension forms these delegate to. */
    object Renderer : ExerciseRenderer
}
