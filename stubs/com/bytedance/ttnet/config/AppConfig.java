// Stand-in for TTNet (com.bytedance.ttnet): per-app switches. Cronet is never opened (OkHttp carries
// requests); the Cronet-crash flag is kept as set.
package com.bytedance.ttnet.config;

import android.content.Context;

public class AppConfig {
    private static volatile AppConfig instance;
    private volatile boolean cronetCrashed;

    public static AppConfig a(Context context) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) instance = new AppConfig();
            }
        }
        return instance;
    }

    /** Whether requests use Cronet. */
    public boolean h() {
        return false;
    }

    /** Records that Cronet crashed, so it stays off. */
    public void b(boolean crashed) {
        cronetCrashed = crashed;
    }

    public boolean isCronetCrashed() {
        return cronetCrashed;
    }
}
