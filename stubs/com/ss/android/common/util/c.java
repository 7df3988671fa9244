// Stand-in for the in-house common util (com.ss.android.common.util.c): parse a number with a default.
package com.ss.android.common.util;

public final class c {
    private c() {
    }

    public static long a(String value, long defaultValue) {
        return NumberUtils.parseLong(value, defaultValue);
    }
}
