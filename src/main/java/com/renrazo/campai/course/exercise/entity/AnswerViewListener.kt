package com.renrazo.campai.course.exercise.entity

import android.view.View

/**
 * What an answer panel tells the exercise screen: the panel's height (offset) once laid out, its
 * collapse while it scrolls from orgHeight down to minHeight, its removal after the answer, and
 * that the answer is done.
 */
interface AnswerViewListener {
    fun onOffset(offset: Float)

    fun onScroll(orgHeight: Float, minHeight: Float, offset: Float)

    fun onRemoved(view: View)

    fun onDone()
}
