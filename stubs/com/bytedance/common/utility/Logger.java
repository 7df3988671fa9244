// Stand-in for the common utility library (com.bytedance.common.utility): the log front (to android.util.Log).
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {
    private static volatile int level = Log.INFO;

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    /** Whether debug logging is on. */
    public static boolean debug() {
        return level <= Log.DEBUG;
    }

    public static void e(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, msg == null ? "" : msg);
    }
}
