/*
 * Logs named tracking events with nothing extra, with a string value, with a duration, or with a
 * detailed set of exercise and recording fields.
 */
package com.bytedance.eai.api

interface TrackingLogger {
    fun logEvent(eventName: String)

    fun logEventWithValue(eventName: String, value: String)

    fun logDetailedEvent(eventName: String, contentType: String, exerciseId: Int, content: String, durationMs: Float, recordCnt: String, tagId: Int, maxDurationMs: Long)

    fun logEventWithDuration(eventName:String, dutarionMs: Long)
}
