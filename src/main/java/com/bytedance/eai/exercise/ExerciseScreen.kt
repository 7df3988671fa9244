/*
 * Combines ExerciseView and ExerciseProgress with a finish callback and a readiness check.
 */
package com.bytedance.eai.exercise

interface ExerciseScreen: ExerciseView, ExerciseProgress {
  fun onFinish()
  fun isReady(): Boolean
}
