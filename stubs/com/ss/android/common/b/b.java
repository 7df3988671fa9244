// Stand-in for the in-house event reporter (com.ss.android.common.b.b): v1 events (tag and label).
package com.ss.android.common.b;

import android.content.Context;

import com.ss.android.common.applog.TeaAgent;

import org.json.JSONObject;

public class b {
    public static void a(Context context, String tag, String label) {
        TeaAgent.onEvent(context, "umeng", tag, label, 0L, 0L, null);
    }

    public static void a(Context context, String event, String tag, String label, long value, long extValue, JSONObject extJson) {
        TeaAgent.onEvent(context, event, tag, label, value, extValue, extJson);
    }
}
