// Stand-in for the in-house event logger's helper (com.ss.android.common.logging.AppLogger): v3 events.
package com.ss.android.common.logging;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class AppLogger {
    public static void logEvent(String event, JSONObject params) {
        if (event == null || event.isEmpty()) {
            return;
        }
        AppLog.onEventV3(event, params);
    }
}
