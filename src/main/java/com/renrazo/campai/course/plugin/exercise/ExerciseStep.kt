package com.renrazo.campai.course.plugin.exercise

import com.renrazo.campai.course.exercise.entity.AnswerType
import com.renrazo.campai.model.nano.Exercise

/** The exercise being played: its place in the plugin, the answer panel its content asks for, and the tries made. */
class StepInfo(val exercise: Exercise, val index: Int, val answerType: AnswerType) {
    var tries: Int = 0
}

/**
 * One reported answer: what the child gave (option ids, or the typed letters' codes), whether it
 * was right, whether it was the last try, and the coins the server gave for it.
 */
class AnswerResult(
    val exerciseId: Long,
    val userAnswers: LongArray,
    val isRight: Boolean,
    val last: Boolean,
    val coins: Int,
    val summary: String?
)
