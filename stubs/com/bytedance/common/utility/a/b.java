// Stand-in for the common utility library (com.bytedance.common.utility): manifest meta-data of the application.
package com.bytedance.common.utility.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class b {
    /** The meta-data value under key as text, or null. */
    public static String a(Context context, String key) {
        Object value = value(context, key);
        return value == null ? null : value.toString();
    }

    /** The meta-data value under key as a number, or -1. */
    public static int b(Context context, String key) {
        Object value = value(context, key);
        if (value instanceof Number) return ((Number) value).intValue();
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        return -1;
    }

    private static Object value(Context context, String key) {
        if (context == null || key == null) return null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (Throwable t) {
            return null;
        }
    }
}
