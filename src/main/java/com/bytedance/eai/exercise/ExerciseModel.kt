/*
 * Holds the mutable state of one exercise that a widget reads, and leaves building the
 * TestAnswerV2 and judging correctness to subclasses.
 */
package com.bytedance.eai.exercise

import android.text.SpannableStringBuilder
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.TestAnswerV2

abstract class ExerciseModel : TestAnswerFactory {

    /**
     * Must be assigned before any read; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exercise: Exercise
    var points = 0
    var isAnswered = false
    var isSubmitted = false
    var attemptCount: Int = 0
    var styledText: SpannableStringBuilder = SpannableStringBuilder()
    var text: String = ""
    var hint: String = ""
    var correctAnswer: String = ""
    var tag: String = ""

    abstract fun getTestAnswer(): TestAnswerV2

    abstract fun isCorrect(): Boolean

}
