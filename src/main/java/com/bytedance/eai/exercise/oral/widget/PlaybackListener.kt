/*
 * Declares two no-argument callbacks, onCompleted and onStopped, for implementers.
 */
package com.bytedance.eai.exercise.oral.widget

interface PlaybackListener {
    fun onCompleted()
    fun onStopped()
}
