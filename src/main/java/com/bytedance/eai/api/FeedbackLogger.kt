/*
 * Contract for recording video and feedback events with numeric values and types, then exporting
 * them as JSON, which may throw JSONException.
 */
package com.bytedance.eai.api

import org.json.JSONException
import org.json.JSONObject

interface FeedbackLogger {
    fun logVideoEvent(vid: String, score: Long, tag: String, value: Float, type: Int, exType: Int)

    fun logFeedbackEvent(eid: Long, from: String, value: Float, type: Int, sno: Int, to: String)

    @Throws(JSONException::class)
    fun toJson(): JSONObject?
}
