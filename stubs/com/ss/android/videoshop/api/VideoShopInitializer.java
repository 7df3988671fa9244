// Stand-in for the in-house video player kit (videoshop) initializer: keeps the application context.
package com.ss.android.videoshop.api;

import android.content.Context;

public class VideoShopInitializer {
    private static volatile Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
