// Stand-in for the xs mini-game SDK: the SDK's clock for timing.
package com.tt.xs.miniapphost.util;

public final class TimeMeter {
    private TimeMeter() {
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }
}
