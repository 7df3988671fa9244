/*
 * Turns an oral fill-in-the-blank Exercise into an OralBlankExercise: the English and Chinese
 * stems, image URL, grading thresholds, reference answer text and blank word all come from the
 * exercise, with empty values where a part is absent. buildOralBlankModel sets these inside apply,
 * attaches a saved answer when one is given, and fills the base fields last.
 */
package com.bytedance.eai.exercise.adapter

import android.text.SpannableStringBuilder
import com.bytedance.eai.exercise.oral.OralTestGrade
import com.bytedance.eai.exercise.oralblank.OralBlankExercise
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.TestAnswerV2

class OralBlankExerciseAdapter constructor(val exercise: Exercise,
                                           val testAnswer: TestAnswerV2?) : ExerciseRenderer {

    fun buildOralBlankModel(): OralBlankExercise {
        val oralLabGradeStd = exercise.exerciseExtra?.oralLabGradeStd
        val oralRightGrade = oralLabGradeStd?.oralRightGrade
        val oralExcellentGrade = oralLabGradeStd?.oralExcellentGrade
        val wordPronRightGrade = oralLabGradeStd?.wordPronRightGrade
        val model = OralBlankExercise().apply {
            mainQuestion = this@OralBlankExerciseAdapter.exercise.buildEnQuestionText(
                    this@OralBlankExerciseAdapter.exercise.exerciseStem?.enQuestionStem ?: emptyArray()
            )
            subQuestion = this@OralBlankExerciseAdapter.exercise.exerciseStem?.zhQuestionStem?.let {
                it.buildSpanText()
            } ?: SpannableStringBuilder()
            questionImageUrl = this@OralBlankExerciseAdapter.exercise.exerciseStem?.imageStem?.imageStem?.imageUrl ?: ""
            // Missing or zero grades fall back to the built-in thresholds
            oralGrade = OralTestGrade(
                    rightGrade = oralRightGrade.takeIf { it != 0 } ?: 65,
                    excellentGrade = oralExcellentGrade.takeIf { it != 0 } ?: 81,
                    wordPronRightGrade = wordPronRightGrade.takeIf { it != 0 } ?: 74
            )
            answerText = this@OralBlankExerciseAdapter.exercise.exerciseOption?.oralAnswer?.answerText ?: ""
            // Only the first stem segment marked as a blank supplies the word, and any later
            // blanks are ignored.
            blankWord = this@OralBlankExerciseAdapter.exercise.exerciseStem?.enQuestionStem?.firstOrNull { it.isBlank }?.text?.text ?: ""
            if (testAnswer != null) {
                restoreAnswer = testAnswer
            }
        }
        model.fillBaseField(exercise)
        return model
    }

}
