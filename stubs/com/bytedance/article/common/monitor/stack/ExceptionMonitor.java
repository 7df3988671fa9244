// Stand-in for the in-house exception monitor (article monitor stack.ExceptionMonitor): logs "should not happen" reports and counts them.
package com.bytedance.article.common.monitor.stack;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class ExceptionMonitor {
    private static final String TAG = "ExceptionMonitor";
    private static final AtomicInteger sReports = new AtomicInteger();

    public static void ensureNotReachHere(String message) {
        report(message, new Throwable(message));
    }

    public static void ensureNotReachHere(Throwable throwable) {
        report(throwable == null ? "null" : String.valueOf(throwable.getMessage()), throwable);
    }

    public static void ensureNotReachHere(Throwable throwable, String message) {
        report(message, throwable);
    }

    /** True when object is not null; a null is reported. */
    public static boolean ensureNotNull(Object object) {
        if (object == null) {
            report("ensureNotNull", new NullPointerException("ensureNotNull"));
            return false;
        }
        return true;
    }

    /** How many reports were made in this process. */
    public static int getReportCount() {
        return sReports.get();
    }

    private static void report(String message, Throwable throwable) {
        sReports.incrementAndGet();
        Log.w(TAG, "ensureNotReachHere: " + message, throwable);
    }
}
