// Stand-in for the in-house effect SDK (EffectManager core): the SDK's error log.
package com.ss.android.ugc.effectmanager.common.utils;

import android.util.Log;

public final class EffectLogger {
    private EffectLogger() {
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
