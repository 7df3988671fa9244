/*
 * Receives calls as an exercise starts, pauses and finishes.
 */
package com.bytedance.eai.api

interface ExerciseListener {
    fun onStart()
    fun onPause()
    fun onFinish()
}
