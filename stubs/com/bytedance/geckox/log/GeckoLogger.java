// Stand-in for the GeckoX resource-package SDK: its debug log.
package com.bytedance.geckox.log;

import android.util.Log;

public final class GeckoLogger {
    private GeckoLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
