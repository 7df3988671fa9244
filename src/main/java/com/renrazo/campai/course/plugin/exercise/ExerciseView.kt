package com.renrazo.campai.course.plugin.exercise

import com.renrazo.campai.course.plugin.PluginView

/**
 * The exercise plugin's screen as its presenter drives it, one exercise at a time: the stem cell,
 * the answer panel (built by the im factories for the exercise's answer type), then the cells with
 * the child's answer and the explanation.
 */
interface ExerciseView : PluginView {
    fun setupStem()

    fun setupExercise()

    fun startAnswer()

    fun setupAnswer()

    fun setupExtra()

    fun refreshStem()

    fun refreshAnswer()

    fun resumeStem()

    fun resumeAnswer()

    fun pauseAnswer()

    fun stopAll()

    fun pauseAll()

    fun reload()

    fun showGuide()

    fun clearContainers()
}
