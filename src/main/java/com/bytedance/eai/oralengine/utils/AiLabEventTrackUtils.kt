/*
 * Reports whether the recorder stopped by itself, sending the success flag as the event category.
 */
package com.bytedance.eai.oralengine.utils

import com.bytedance.apm.b_2
import org.json.JSONObject

object AiLabEventTrackUtils {
    fun sendEventAiLabRecorderAutoStop(success: Int) {
        val category = JSONObject()
        category.put("success", success)
        b_2.a("ai_lab_recorder_auto_stop", null, category, null)
    }
}
