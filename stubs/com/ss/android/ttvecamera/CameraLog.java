// Stand-in for the VE camera core (ttvecamera): log calls of the camera back-ends, written to android.util.Log.
package com.ss.android.ttvecamera;

import android.util.Log;

public class CameraLog {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void warn(String tag, String msg) { Log.w(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void error(String tag, String msg) { Log.e(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
