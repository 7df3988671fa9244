// Stand-in for the lanrotec game engine: its logger (android.util.Log).
package com.lanrotec.loader;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
