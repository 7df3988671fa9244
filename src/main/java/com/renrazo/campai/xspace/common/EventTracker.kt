package com.renrazo.campai.xspace.common

import com.ss.android.common.applog.AppLogNewUtils
import org.json.JSONObject

/**
 * Sends a page's user action to the app log: event [page] with the parameter "action".
 */
class EventTracker {

    /** The same call under the name some screens use. */
    object Tracker {
        @JvmStatic
        fun track(page: String, action: String) = trackEvent(page, action)
    }

    companion object {
        @JvmStatic
        fun trackEvent(page: String, action: String) {
            AppLogNewUtils.onEventV3ForStatistics(page, JSONObject().put("action", action))
        }

        @JvmStatic
        fun track(page: String, action: String) = trackEvent(page, action)

        @JvmStatic
        fun onEvent(page: String, action: String) = trackEvent(page, action)
    }
}
