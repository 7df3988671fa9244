// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: progress and time formatting.
package com.ss.android.videoshop.i;

import java.util.Locale;

public class b {
    /** The position as a percentage of the duration (0 when the duration is unknown). */
    public static int a(long position, long duration) {
        if (duration <= 0) {
            return 0;
        }
        return (int) Math.max(0, Math.min(100, position * 100 / duration));
    }

    /** mm:ss. */
    public static String a(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
