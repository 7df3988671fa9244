/*
 * One-method callback receiving a position and a duration as Long, plus a window position and a
 * window count as Int.
 */
package com.bytedance.eai.exercise.choice

interface ProgressListener {
    fun onPositionChanged(currentPosition: Long, duration: Long, windowPosition: Int, windowCount: Int)
}
