// Stand-in for the in-house file logger ALog under its short obfuscated name (com.ss.android.agilelogger.a): debug and info lines.
package com.ss.android.agilelogger;

public class a {
    public static void b(String tag, String msg) {
        ALog.d(tag, msg);
    }

    public static void c(String tag, String msg) {
        ALog.i(tag, msg);
    }
}
