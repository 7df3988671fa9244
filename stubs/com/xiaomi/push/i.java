// Stand-in for the Xiaomi push SDK's device-id helper: f(context) the IMEI, h(context) a second id (none
// without telephony permission in the stand-in), a() the space id (-1: none), a(context, map) adds device
// info to a message's map.
package com.xiaomi.push;

import android.content.Context;
import android.os.Build;

import java.util.Map;

public class i {
    public static String f(Context context) {
        return null;
    }

    public static String h(Context context) {
        return null;
    }

    public static int a() {
        return -1;
    }

    public static void a(Context context, Map<String, String> info) {
        if (info != null) {
            info.put("model", Build.MODEL);
            info.put("os", String.valueOf(Build.VERSION.SDK_INT));
        }
    }
}
