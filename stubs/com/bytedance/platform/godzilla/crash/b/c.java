// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.crash.b.c): the display-manager proxy fix; nothing to patch on this runtime.
package com.bytedance.platform.godzilla.crash.b;

import android.util.Log;

public class c {
    private static volatile boolean sApplied;

    /** Applies the fix once. */
    public void a() {
        if (!sApplied) {
            sApplied = true;
            Log.d("Godzilla", "display manager fix applied");
        }
    }

    public static boolean isApplied() {
        return sApplied;
    }
}
