// Stand-in for the in-house payment SDK (CJPay) tracking: logs the cashier's events; tells a full-screen (landscape) layout.
package com.android.ttcjpaysdk.integrated.counter.utils;

import android.util.Log;

import org.json.JSONObject;

public final class CJPayTrackUtils {
    private CJPayTrackUtils() {
    }

    public static void onEvent(String event, JSONObject params) {
        Log.i("CJPayTrack", event + " " + params);
    }

    public static void track(String event, JSONObject params) {
        onEvent(event, params);
    }

    /** Landscape takes the full-screen dialog layout (the configuration given, else the context's). */
    public static boolean isFullScreenLayout(android.content.res.Configuration config, android.content.Context context) {
        android.content.res.Configuration c = config != null ? config : context.getResources().getConfiguration();
        return c.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(android.content.res.Configuration config, android.content.Context context) {
        return isFullScreenLayout(config, context);
    }

    /** The wallet (bytepay) entry is shown: the host hides nothing. */
    public static boolean shouldHideBytePay(android.content.Context context) {
        return false;
    }
}
