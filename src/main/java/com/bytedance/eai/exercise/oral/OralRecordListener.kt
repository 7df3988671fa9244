/*
 * Callback pair reporting that recording started or failed with a message.
 */
package com.bytedance.eai.exercise.oral

interface OralRecordListener {
    fun onStart()
    fun onError(msg: String)
}
