// Stand-in for the xs mini-game SDK: the SDK's logger (android.util.Log with the SDK's tags).
package com.tt.xs.miniapphost;

import android.util.Log;

public final class AppBrandLogger {
    private AppBrandLogger() {
    }

    /** A logger the host gives the SDK. */
    public interface ILogger {
        void log(int priority, String tag, String msg);
    }

    public static void d(String tag, Object... msg) {
        Log.d(tag, join(msg));
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, join(msg));
    }

    public static void eWithThrowable(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void stacktrace(int priority, String tag, StackTraceElement[] trace) {
        StringBuilder b = new StringBuilder();
        if (trace != null) for (StackTraceElement t : trace) b.append(t).append('\n');
        Log.println(priority, tag, b.toString());
    }

    private static String join(Object... msg) {
        StringBuilder b = new StringBuilder();
        for (Object o : msg) {
            if (b.length() > 0) b.append(' ');
            b.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        return b.toString();
    }
}
