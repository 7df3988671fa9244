package com.bytedance.eai.guix.exercise

/** Hears the toolbar clock of a timed question: each second left, then the timeout. */
interface ClockListener {
    fun onTick(remainingSeconds: Int)
    fun onTimeout()
}
