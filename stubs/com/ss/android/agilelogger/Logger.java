// Stand-in for the in-house file logger ALog's short front (com.ss.android.agilelogger.Logger): debug lines go to ALog.
package com.ss.android.agilelogger;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        ALog.d(tag, msg);
    }
}
