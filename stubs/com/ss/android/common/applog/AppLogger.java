// Stand-in for the in-house analytics SDK (AppLog): the renrazo event helper; events go to AppLog.onEventV3.
package com.ss.android.common.applog;

import org.json.JSONObject;

public final class AppLogger {
    private AppLogger() {
    }

    public static void onEvent(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
