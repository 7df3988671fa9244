// Stand-in for the in-house event logger (com.ss.android.common.event.EventLogger): events go to the same logger as com.ss.android.common.b.a_2.
package com.ss.android.common.event;

import org.json.JSONObject;

public final class EventLogger {
    private EventLogger() {
    }

    /** Records an event with its parameters (ExerciseTracker). */
    public static void onEvent(String event, JSONObject params) {
        com.ss.android.common.b.a_2.a(event, params);
    }
}
