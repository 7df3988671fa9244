/*
 * Parses text into a JSONObject without throwing: null, empty or malformed input gives a new empty
 * JSONObject.
 */
package com.bytedance.eai.arch.io

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

object SafeJson {
    @JvmStatic
    fun parseJsonObject(text: String?): JSONObject {
        if (TextUtils.isEmpty(text)) {
            return JSONObject()
        }
        try {
            // The !! cannot fail, because the isEmpty check has already returned for null.
            return JSONObject(text!!)
        } catch (throwable: JSONException) {
            // Malformed input falls back to an empty object.
        }
        return JSONObject()
    }
}
