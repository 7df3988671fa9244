// Stand-in for the in-house security SDK (MetaSec, com.bytedance.mobsec.metasec.ml.b): start. The licence key cannot be checked here, so the stand-in refuses to start.
package com.bytedance.mobsec.metasec.ml;

import android.content.Context;
import android.util.Log;

public class b {
    private static volatile boolean sStarted;
    private static volatile String sLastRefusal;

    /**
     * Tries to start with config. No licence is accepted by this stand-in: it logs why and returns
     * false, and the SDK stays off.
     */
    public static boolean a(Context context, a_2 config) {
        String reason;
        if (context == null || config == null) {
            reason = "no context or config";
        } else if (config.licence == null || config.licence.isEmpty()) {
            reason = "no licence key";
        } else {
            reason = "licence key for aid " + config.appId + " not accepted (it cannot be checked here)";
        }
        sStarted = false;
        sLastRefusal = reason;
        Log.w("MetaSec", "not started: " + reason);
        return false;
    }

    public static boolean isStarted() {
        return sStarted;
    }

    public static String getLastRefusal() {
        return sLastRefusal;
    }
}
