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

    /** Sends the event; returns what was sent. */
    public static JSONObject track(String event, JSONObject params) {
        onEvent(event, params);
        return params;
    }

    public static void trackEvent(String event, JSONObject params) {
        onEvent(event, params);
    }

    public static void trackEvent(android.content.Context context, String event, JSONObject params) {
        onEvent(event, params);
    }

    /** The host's live-room style (full-screen, landscape). */
    public static boolean isStyleEnabled(android.content.res.Configuration config, android.content.Context context) {
        return isFullScreenLayout(config, context);
    }

    public static boolean isLandscapeMode(android.content.res.Configuration config, android.content.Context context) {
        return isFullScreenLayout(config, context);
    }

    public static boolean isBytepayHidden(android.content.Context context) {
        return shouldHideBytePay(context);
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
