/*
 * Its getDuration has the same signature as ExerciseProgress's, so a class implementing both
 * defines it once.
 */
package com.bytedance.eai.exercise

interface Timed {
    fun getDuration(): Long
}
