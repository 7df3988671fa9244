package com.renrazo.campai.course.widget

import com.renrazo.campai.model.nano.Option

/**
 * What the matching exercise (MatchExerciseView) tells its owner: the columns after each swap
 * (left and right options row by row, and the exercise's pairs), and the submitted answer (all rows
 * paired right or not).
 */
interface AnswerCallback {
    fun onOptionsChanged(left: List<Option>, right: List<Option>, pairs: Map<Option, Option>)

    fun onAnswerSubmitted(allRight: Boolean, left: List<Option>, right: List<Option>, pairs: Map<Option, Option>)
}
