// Stand-in for the Xiaomi push SDK's device-info collector: a(context) the collector, a() whether it may
// collect (the stand-in: yes), a(map) adds what it collected to a message's map.
package com.xiaomi.push;

import android.content.Context;

import java.util.Map;

public class ax {
    private static ax instance;
    private final String packageName;

    private ax(Context context) {
        packageName = context == null ? null : context.getPackageName();
    }

    public static synchronized ax a(Context context) {
        if (instance == null) {
            instance = new ax(context);
        }
        return instance;
    }

    public boolean a() {
        return true;
    }

    public void a(Map<String, String> info) {
        if (info != null && packageName != null) {
            info.put("package", packageName);
        }
    }
}
