package com.renrazo.campai.course.plugin.exercise

/** What the stem cell tells the exercise screen: its height changed by offset px; its question audio plays (no answering meanwhile). */
interface ExerciseCellListener {
    fun onOffsetChanged(offset: Int)

    fun onReady()
}
