/*
 * Sends oral-practice telemetry. Each report builds a JSON object with fixed content and position
 * fields and posts it as a client_monitor_message event, and error reports also go to
 * Monitor.monitorError. OralRecorder fills startTimes with session start times keyed by the text's
 * hash code.
 */
package com.bytedance.eai.exercise.oral

import android.util.SparseArray
import com.bytedance.eai.apm.slardar.Monitor
import com.bytedance.eai.oralengine.voicetest.getAiLabErrorTips
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponse
import com.bytedance.eai.oralengine.voicetest2.VoiceTestResponseError
import com.ss.android.common.event.BmNewHelper
import org.json.JSONObject

object ScoreMonitor {

    val startTimes = SparseArray<Long>()
    val reportedTimes = SparseArray<Long>()

    fun reportZeroScore(response: VoiceTestResponse) {
        // A response is reported only when fluency, accuracy and integrity are all zero. For
        // example, 0/0/0 posts a zero_triple event, while 0/0/5 posts nothing.
        if (response.fluency == 0 && response.accuracy == 0 && response.integrity == 0) {
            val json = JSONObject()
            json.put("content", "oral_practice_score")
            json.put("type", "zero_triple")
            json.put("platform", response.engineName)
            json.put("request_id", response.requestId)
            json.put("position", "vip_classic")

            BmNewHelper.post("client_monitor_message", json)
        }
    }

    fun reportError(error: VoiceTestResponseError) {
        val windyErrorCode = error.code
        val json = JSONObject()
        json.put("content", "oral_practice_score")
        json.put("type", "codes_error")
        json.put("error_id", windyErrorCode)
        json.put("platform", error.engineName)
        json.put("request_id", error.requestId)
        // ai_lab errors carry their own message. For other engines, the message is derived from
        // the error code through getAiLabErrorTips.
        if (error.engineName == "ai_lab")
            json.put("error_msg", error.errorMsg)
        else
            json.put("error_msg", getAiLabErrorTips(windyErrorCode))
        json.put("position", "vip_classic")

        BmNewHelper.post("client_monitor_message", json)
        Monitor.monitorError("oral_practice_error_status", windyErrorCode, json)
    }
}
