// Stand-in for the TQL pen SDK's DebugLog: writes to android.util.Log.
package com.midera.tqlpencomm.usb;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String msg) {
        Log.d("TQL", String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i("TQL", String.valueOf(msg));
    }
}
