package com.bytedance.eai.course.event

import com.ss.android.common.applog.AppLogNewUtils
import org.json.JSONObject

/** Analytics of a lesson scene's start and end (seconds used and left). */
object EventTracker {
    fun onPluginStart() {
        AppLogNewUtils.onEventV3ForStatistics("plugin_start", JSONObject())
    }

    fun onPluginEnd(useTime: Int, leftTime: Int) {
        AppLogNewUtils.onEventV3ForStatistics("plugin_end", JSONObject().put("use_time", useTime).put("left_time", leftTime))
    }
}
