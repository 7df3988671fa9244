// Stand-in for the in-house debug event notifier (com.ss.android.common.event.DebugNotify): hands the event to the app log.
package com.ss.android.common.event;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class DebugNotify {
    /** Records a debug event; a null or empty name is ignored. */
    public static void onEvent(String event, JSONObject params) {
        if (event == null || event.isEmpty()) {
            return;
        }
        AppLog.onEventV3(event, params);
    }
}
