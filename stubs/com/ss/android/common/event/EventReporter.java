// Stand-in for the in-house event reporter (com.ss.android.common.event.EventReporter): v3 events under this name go to the same logger as com.ss.android.common.b.a_2.
package com.ss.android.common.event;

import org.json.JSONObject;

public final class EventReporter {
    private EventReporter() {
    }

    /** The name the mini-game's log handler calls. */
    public static void logEventV3(String event, JSONObject params) {
        eventV3(event, params);
    }

    /** Records a v3 event with its parameters. */
    public static void eventV3(String event, JSONObject params) {
        com.ss.android.common.b.a_2.a(event, params);
    }

    /** The same v3 event under its other name (SaleEventTracker, LogEventHandler). */
    public static void onEvent(String event, JSONObject params) {
        eventV3(event, params);
    }
}
