// Stand-in for the bdturing SDK's utilities: isEnabled() whether a non-challenge verification page is
// available (none in the stand-in), logException(e) logs a failure.
package com.bytedance.bdturing;

import android.util.Log;

public final class TuringUtils {
    private TuringUtils() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void logException(Throwable e) {
        Log.w(BdTuring.TAG, "bdturing error", e);
    }
}
