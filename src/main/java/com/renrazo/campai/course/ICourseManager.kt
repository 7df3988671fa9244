package com.renrazo.campai.course

import com.renrazo.campai.course.toolbar.CourseToolbar

/** The lesson host as the challenge plugin sees it: its top bar. */
interface ICourseManager {
    fun getToolbar(): CourseToolbar

    fun getTopBar(): CourseTopBar = CourseTopBar(getToolbar())
}

/** The player's top bar: shows or hides the treasure progress and the coin counter. */
class CourseTopBar(private val toolbar: CourseToolbar) {
    fun update(showInfo: Boolean, showButton: Boolean) {
        toolbar.setViewsVisible(showInfo, showButton)
    }
}
