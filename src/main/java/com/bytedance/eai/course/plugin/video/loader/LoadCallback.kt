/*
 * Receives a video load's outcome: ready, or timed out.
 */
package com.bytedance.eai.course.plugin.video.loader

interface LoadCallback {
    fun onLoadComplete()
    fun onTimeOut()
}
