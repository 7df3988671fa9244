// Stand-in for the in-house video engine (TTVideoEngine) log switch and debug log.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public class TTVideoEngineLog {
    private static volatile boolean sOn;
    private static volatile boolean sDebug;

    /** Turns logging on (on = 1) and debug-level output (debug = 1). */
    public static void turnOn(int on, int debug) {
        sOn = on == 1;
        sDebug = debug == 1;
    }

    public static boolean isOn() {
        return sOn;
    }

    public static void d(String tag, String msg) {
        if (sOn && sDebug) {
            Log.d(tag == null ? "TTVideoEngine" : tag, msg == null ? "" : msg);
        }
    }
}
