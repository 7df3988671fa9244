// Stand-in for the in-house monitor event helper: posts a client monitor event to the app's event log.
package com.ss.android.common.event;

import android.util.Log;

import org.json.JSONObject;

public final class BmNewHelper {
    private BmNewHelper() {
    }

    public static void post(String event, JSONObject params) {
        Log.d("BmNewHelper", event + " " + params);
        com.ss.android.common.b.a_2.a(event, params);
    }
}
