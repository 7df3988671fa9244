package com.renrazo.doraemon.utility

import org.json.JSONException
import org.json.JSONObject

/**
 * JSON objects for log and request parameters: a copy of the given object, or an empty one.
 */
object JsonUtils {

    @JvmStatic
    fun create(source: JSONObject?): JSONObject = if (source == null) JSONObject() else JSONObject(source.toString())

    @JvmStatic
    fun createJsonObject(source: JSONObject?): JSONObject = create(source)

    @JvmStatic
    fun createJson(source: JSONObject?): JSONObject = create(source)

    @JvmStatic
    fun newObject(source: JSONObject?): JSONObject = create(source)

    @JvmStatic
    fun newJsonObject(source: JSONObject?): JSONObject = create(source)

    /** A string field of a JSON text; "" when the text or field is missing or not JSON. */
    @JvmStatic
    fun optString(json: String?, key: String): String = try {
        if (json.isNullOrEmpty()) "" else JSONObject(json).optString(key)
    } catch (e: JSONException) {
        ""
    }
}
