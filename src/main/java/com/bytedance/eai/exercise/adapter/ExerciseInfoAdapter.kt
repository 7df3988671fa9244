/*
 * Builds an OralQuestion for the oral exercise view from an Exercise and an optional previously
 * saved answer; buildOralInfo reads stem, image, grade thresholds, answer text and audio, and
 * leaves any missing value as an empty string, false or a default number.
 */
package com.bytedance.eai.exercise.adapter

import com.bytedance.eai.exercise.oral.OralQuestion
import com.bytedance.eai.exercise.oral.OralTestGrade
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.TestAnswerV2

class ExerciseInfoAdapter(val exercise: Exercise, val restore: TestAnswerV2?): ExerciseRenderer {
    fun buildOralInfo(): OralQuestion {
        // Safe calls make each grade null when exerciseExtra or oralLabGradeStd is absent.
        val wordPronRightGrade = exercise.exerciseExtra?.oralLabGradeStd?.wordPronRightGrade
        val oralRightGrade = exercise.exerciseExtra?.oralLabGradeStd?.oralRightGrade
        val oralExcellentGrade = exercise.exerciseExtra?.oralLabGradeStd?.oralExcellentGrade

        return OralQuestion().apply {
            // Qualified this is needed because OralQuestion has its own exercise property, which
            // would shadow the adapter's inside apply.
            mainQuestion = this@ExerciseInfoAdapter.exercise.buildEnQuestionText(this@ExerciseInfoAdapter.exercise.exerciseStem?.enQuestionStem?: emptyArray())
            questionImageUrl = this@ExerciseInfoAdapter.exercise.exerciseStem?.imageStem?.imageStem?.imageUrl?:""
            // Missing or zero grades fall back to the default thresholds
            oralGrade = OralTestGrade(
                    if (oralRightGrade == null || oralRightGrade == 0) 65 else oralRightGrade,
                    if (oralExcellentGrade == null || oralExcellentGrade == 0) 81 else oralExcellentGrade,
                    if (wordPronRightGrade == null || wordPronRightGrade == 0) 74 else wordPronRightGrade
            )
            answerText = this@ExerciseInfoAdapter.exercise.exerciseOption?.oralAnswer?.answerText?:""
            attemptCount = this@ExerciseInfoAdapter.exercise.exerciseMeta?.subject ?: 1
            answerDisplayText = this@ExerciseInfoAdapter.exercise.explanation?.videoExplanation?.firstFrame?.imageUrl?:""
            this.exercise = this@ExerciseInfoAdapter.exercise
            // Clearing first leaves only the stem built here in the list.
            questionRichText.clear()
            questionRichText.addAll(this@ExerciseInfoAdapter.exercise.buildEnStem(answerRichText))
            isSubmitted = this@ExerciseInfoAdapter.exercise.explanation?.videoExplanation?.hasVideoModel()?:false
            answerAudioViewModel = this@ExerciseInfoAdapter.exercise.exerciseOption?.oralAnswer?.audioAnswer?.videoModel?:""
            // Without a restored answer, restoreAnswer keeps OralQuestion's default.
            this@ExerciseInfoAdapter.restore?.let { restoreAnswer = it }

            // Called after every other field is set.
            fillBaseField(this@ExerciseInfoAdapter.exercise)
        }
    }
}
