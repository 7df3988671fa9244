// Stand-in for the image monitor SDK's global settings: the context, the record callback, debug/enabled
// flags and an option value, read by Reporter.
package com.image.monitor;

import android.content.Context;

public final class GlobalSettings {
    static Context context;
    static JsonCallback callback;
    static boolean debug;
    static boolean enabled;
    static int option;

    private GlobalSettings() {
    }

    public static void init(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static void setCallback(JsonCallback cb) {
        callback = cb;
    }

    public static void setDebug(boolean d) {
        debug = d;
    }

    public static void setEnabled(boolean e) {
        enabled = e;
    }

    public static void setOption(int o) {
        option = o;
    }
}
