// Stand-in for the in-house analytics SDK (AppLog) helpers: statistics events go to AppLog.onEventV3, debug lines to the log.
package com.ss.android.common.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3ForStatistics(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }

    public static void debug(String tag, String message) {
        Log.d(tag == null ? "AppLog" : tag, message == null ? "" : message);
    }
}
