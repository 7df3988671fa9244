/*
 * Sends pen connection analytics events through ButtonInfo.onEvent, tagging each event with the
 * device and pen names. Connect events carry success or failure, and disconnect events carry the
 * session length.
 */
package com.bytedance.eai.exercise.pen.manager

import com.bytedance.eai.tqlpen.TqlPenManager
import com.ss.android.common.applog.ButtonInfo
import org.json.JSONObject

object PenConnectReporter {
    val instance: PenConnectReporter get() = this

    fun reportConnectResult( isSuccess: Boolean){
        val json = JSONObject()
        json.put("h1_name", "device")
        json.put("h2_name", "pen")
        json.put("status", if(isSuccess) "success" else "failure")
        ButtonInfo.onEvent("pen_connect", json)
    }

    fun reportDisconnect(){
        val json = JSONObject()
        json.put("h1_name", "device")
        json.put("h2_name", "pen")
        val connectTime = TqlPenManager.connectTime
        // Duration subtracts TqlPenManager.connectTime from the current millisecond clock, so it
        // assumes connectTime is read from the same clock.
        json.put("duration", System.currentTimeMillis() - connectTime)
        ButtonInfo.onEvent("pen_disconnect", json)
    }
}
