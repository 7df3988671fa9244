/*
 * A Timed ExerciseView with timer, result and reset controls, plus an integer progress value.
 */
package com.bytedance.eai.exercise

/**
 * 练习生命周期接口
 */
interface ExerciseSession: Timed, ExerciseView {
    fun startTimer()
    fun stopTimer()
    fun showResult()
    fun hideResult()
    fun resetSession()
    fun getProgress(): Int
}
