// Stand-in for the in-house file logger ALog: how a cached log item's payload is formatted.
package com.ss.android.agilelogger.utils;

public class FormatUtils {
    public enum TYPE {
        MSG,
        JSON,
        BUNDLE,
        INTENT,
        THROWABLE,
        STACKTRACE_STR,
        BORDER,
        THREAD
    }

    /** Text for a payload of the given type: a throwable gives its stack trace, anything else its string. */
    public static String format(TYPE type, Object payload) {
        if (payload == null) {
            return "";
        }
        if (payload instanceof Throwable) {
            return android.util.Log.getStackTraceString((Throwable) payload);
        }
        return String.valueOf(payload);
    }
}
