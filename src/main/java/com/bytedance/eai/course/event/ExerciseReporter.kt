package com.bytedance.eai.course.event

import com.bytedance.eai.arch.io.SafeJson
import com.ss.android.common.applog.AppLogNewUtils
import org.json.JSONObject

/** Course exercise events for the analytics log. */
object ExerciseReporter {
    /** The diagnosis report page was shown; gdExtJson holds the extra parameters the opener passed. */
    fun courseDiagnosisResultPageShow(gdExtJson: String?) {
        val params = SafeJson.parseJsonObject(gdExtJson)
        params.put("page_name", "diagnosis_result")
        AppLogNewUtils.onEventV3ForStatistics("enter_page", params)
    }
}
