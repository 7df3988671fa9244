package com.renrazo.campai.course.plugin.exercise

/** How a cell asks the exercise screen to scroll: re-fit the spacer below the cells, or scroll by dy px. */
interface ScrollListener {
    fun onAdjust()

    fun scrollBy(dy: Int)
}
