/*
 * Holds two courseware render values; parse builds a fresh instance from JSON and leaves its
 * receiver unchanged.
 */
package com.edu.android.lego.settings

import org.json.JSONException
import org.json.JSONObject

class CoursewareRenderSetting {
    var test1Value: Int = -1
    var test2Value: String = "default"

    fun parse(json: String?): CoursewareRenderSetting {
        val config = CoursewareRenderSetting()
        try {
            val jsonObject = JSONObject(json)
            // Missing keys still overwrite the defaults with 0 and an empty string; only a
            // JSONException keeps -1 and "default".
            val test1 = jsonObject.optInt("test_1")
            val test2 = jsonObject.optString("test_2")
            config.test1Value = test1
            config.test2Value = test2

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return config
    }
}
