package com.edu.android.lego.bean

/**
 * The answer_state of one answer in a quiz submit's user_answer array.
 */
enum class AnswerState(val value: Int) {
    AnswerStateNone(0),
    AnswerStateRight(1),
    AnswerStateWrong(2)
}
