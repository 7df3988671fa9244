/*
 * Grades an answer as three levels scored 3, 2 and 1.
 */
package com.bytedance.eai.exercise.pen.wordspell

enum class AnswerLevel(val value: Int) {
    EXCELLENT(3),
    GOOD(2),
    WRONG(1);
}
