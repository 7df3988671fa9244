/*
 * Callback for log lines and named JSON events; OralEngineManager forwards events here.
 */
package com.bytedance.eai.oralengine

import org.json.JSONObject

interface IEngineMonitor {

    fun onLog(tag: String, msg: String)

    fun onEvent(event: String, data: JSONObject)

}
