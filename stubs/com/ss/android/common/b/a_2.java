// Stand-in for the in-house event reporter (com.ss.android.common.b.a_2): sends v3 events through the event logger.
package com.ss.android.common.b;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class a_2 {
    /** Records a v3 event; a null event name is ignored. */
    public static void a(String event, JSONObject params) {
        if (event == null || event.isEmpty()) {
            return;
        }
        AppLog.onEventV3(event, params);
    }

    /** Lets the logger read its ids early (the stored ids are loaded). */
    public static void a(Context context) {
        if (context != null) {
            AppLog.loadIds(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }
}
