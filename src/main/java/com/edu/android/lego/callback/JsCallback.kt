/*
 * Receives JS-side events by function name with JSON params; implementations may throw
 * JSONException.
 */
package com.edu.android.lego.callback

import org.json.JSONException
import org.json.JSONObject

interface JsCallback {
    @Throws(JSONException::class)
    fun onJsEvent(function: String, params: JSONObject)
}
