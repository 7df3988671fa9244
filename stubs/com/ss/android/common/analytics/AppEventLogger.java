// Stand-in for the in-house event logger (com.ss.android.common.analytics.AppEventLogger): v3 events under this name
// go to the same logger as com.ss.android.common.b.a_2.
package com.ss.android.common.analytics;

import org.json.JSONObject;

public final class AppEventLogger {
    private AppEventLogger() {
    }

    /** Records a v3 event with its parameters. */
    public static void onEvent(String event, JSONObject params) {
        com.ss.android.common.b.a_2.a(event, params);
    }
}
