package com.bytedance.eai.apm.slardar

import org.json.JSONObject

/**
 * The app's APM monitor events: a named status with its data, sent to the APM service.
 */
object Monitor {
    @JvmStatic
    fun monitorError(serviceName: String, status: Int, data: JSONObject?) {
        com.bytedance.apm.b_2.a(serviceName, status, data, null)
    }
}
