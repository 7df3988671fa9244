/*
 * Read-only progress of an exercise: its index, duration, enabled, finished and visible flags, and
 * its score out of a total.
 */
package com.bytedance.eai.exercise

interface ExerciseProgress {
    fun getIndex(): Int
    fun getDuration(): Long
    fun isEnabled(): Boolean
    fun isFinished(): Boolean
    fun isVisible(): Boolean

    fun getScore(): Int
    fun getTotal(): Int
}
