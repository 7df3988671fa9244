// Stand-in for the Xiaomi push client's app registration store: a_5(context) the store, a_6() the app id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class b {
    private static b instance;
    String appId;

    public static synchronized b a_5(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    public String a_6() {
        return appId;
    }
}
