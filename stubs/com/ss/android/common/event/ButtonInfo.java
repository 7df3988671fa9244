// Stand-in for the in-house event reporter under the name ButtonInfo (PhotoPreviewLayout's click event): same logger as EventReporter.
package com.ss.android.common.event;

import org.json.JSONObject;

public final class ButtonInfo {
    private ButtonInfo() {
    }

    /** Records a v3 event with its parameters. */
    public static void onEvent(String event, JSONObject params) {
        EventReporter.eventV3(event, params);
    }
}
