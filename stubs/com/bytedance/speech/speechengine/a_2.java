// Stand-in for the AI-Lab speech engine SDK environment (speechengine.a_2): prepares the environment once, then hands out engines.
package com.bytedance.speech.speechengine;

import android.content.Context;

public class a_2 {
    private static volatile Context sContext;
    private static volatile String sDeviceId = "";
    private static volatile String sAppId = "";
    private static volatile String sAppVersion = "";

    /**
     * Prepares the environment: the application context and the host identity. The two monitor
     * addresses (settings, collect) are accepted; the stand-in sends no monitor traffic.
     */
    public static synchronized boolean a(Context context, String deviceId, String appId, String appVersion,
                                         String updateVersion, String settingsUrl, String collectUrl) {
        if (context == null) {
            return false;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDeviceId = deviceId == null ? "" : deviceId;
        sAppId = appId == null ? "" : appId;
        sAppVersion = appVersion == null ? "" : appVersion;
        return true;
    }

    /** A new engine object; it can create engines only after the environment was prepared. */
    public static SpeechEngine a() {
        return new SpeechEngine(sContext);
    }

    static String deviceId() {
        return sDeviceId;
    }

    static String appId() {
        return sAppId;
    }

    static String appVersion() {
        return sAppVersion;
    }
}
