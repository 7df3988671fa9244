// Stand-in for the in-house event reporter under the name applog.ButtonInfo (the pen's connect/disconnect events): same logger as EventReporter.
package com.ss.android.common.applog;

import com.ss.android.common.event.EventReporter;

import org.json.JSONObject;

public final class ButtonInfo {
    private ButtonInfo() {
    }

    /** Records a v3 event with its parameters. */
    public static void onEvent(String event, JSONObject params) {
        EventReporter.eventV3(event, params);
    }
}
