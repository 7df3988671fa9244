package com.bytedance.eai.guix.exercise

import android.view.View

/** What an exercise view asks of the screen hosting it: the toolbar clock, the toolbar, and its actions. */
interface ExerciseCallback {
    fun startClock()
    fun pauseClock()
    fun resumeClock()
    fun stopClock()
    fun setClockListener(listener: ClockListener)
    fun setClockSeconds(second: Int)
    fun setDialogListener(listener: View.OnClickListener)
    fun onAction(action: ExerciseAction, view: ExerciseView<*>)
    fun hideToolbar(): Int
    fun showToolbar()

    /** The child started answering (first tap on an option). */
    fun onAnswerStart() {}
}
