/*
 * Callback contract with hooks for detection start, update and end.
 */
package com.bytedance.eai.tqlpen.widgets

interface TrackDetectListener {
    fun onDetectStart()
    fun onDetectUpdate()
    fun onDetectEnd()
}
