// Stand-in for the in-house event logger's helper (com.ss.android.common.event.AppLogger): v3 events.
package com.ss.android.common.event;

import org.json.JSONObject;

public final class AppLogger {
    private AppLogger() {
    }

    public static void logEvent(String event, JSONObject params) {
        com.ss.android.common.logging.AppLogger.logEvent(event, params);
    }
}
