// Stand-in for the in-house effect SDK (EffectManager core): measures how long a model-config fetch took.
package com.ss.android.ugc.effectmanager;

import android.os.SystemClock;

public final class TimeTracker {
    private final long start = SystemClock.elapsedRealtime();

    public static TimeTracker start() {
        return new TimeTracker();
    }

    public long elapsed() {
        return SystemClock.elapsedRealtime() - start;
    }
}
