package com.renrazo.campai.course.plugin.oralgame.over

/** The game's host hears when the result page is (again) on screen. */
interface OralGameOverListener {
    fun onViewReady()

    fun onFragmentResume() {
        onViewReady()
    }
}
