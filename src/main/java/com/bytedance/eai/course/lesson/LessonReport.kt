package com.bytedance.eai.course.lesson

import org.json.JSONException
import org.json.JSONObject

/**
 * Common reporting contract for lesson flows.
 */
interface LessonReport {
    fun sendReport()

    /**
     * Implementations may throw JSONException while building params, so callers must handle it.
     */
    @Throws(JSONException::class)
    fun getReportParams(): JSONObject?
}
