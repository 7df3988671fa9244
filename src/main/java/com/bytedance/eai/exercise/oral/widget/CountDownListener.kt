package com.bytedance.eai.exercise.oral.widget

/**
 * Told when the record countdown ring starts and when it runs out.
 */
interface CountDownListener {
    fun onCountDownStart()
    fun onCountDownFinished()
}
