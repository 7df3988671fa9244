/*
 * Receives from a video plugin its data and playback position, plus log events for extra JSON
 * data, interaction results, exercise status and general status.
 */
package com.bytedance.eai.api

import org.json.JSONException
import org.json.JSONObject

interface VideoPluginCallback {

    fun setVideoData(data: VideoPluginData)

    /**
     * The signature allows a JSONException, so callers must be prepared to handle one while
     * extraData is read or written.
     */
    @Throws(JSONException::class)
    fun logExtraData(tag: String, extraData: JSONObject)

    fun logInteractEvent(
        vid: String,
        resId: String,
        tag: String,
        letterBoxDuration: Long,
        letterBoxPlayed: Boolean,
        is_forecast: Boolean,
        success_rate: Float,
        forecast_time: Float
    )

    fun logExerciseStatus(
        vid: String,
        resId: String,
        source: String,
        hasError: Boolean,
        submitted: Boolean
    )

    fun logStatusEvent(
        vid: String,
        resId: String,
        source: String,
        hasError: Boolean
    )

    fun updatePosition(position: Long)
}
