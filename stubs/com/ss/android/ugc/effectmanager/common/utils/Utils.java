// Stand-in for the in-house effect SDK (EffectManager core): argument checks.
package com.ss.android.ugc.effectmanager.common.utils;

public final class Utils {
    private Utils() {
    }

    /** The value itself; a missing one is refused. */
    public static <T> T validate(T value) {
        if (value == null) {
            throw new IllegalArgumentException("required value is missing");
        }
        return value;
    }
}
