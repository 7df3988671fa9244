// Stand-in for the in-house hot-patch manager (Frankie, com.bytedance.frankie.c): keeps the patch folder; no patch is ever fetched, and a crash clears whatever is there.
package com.bytedance.frankie;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class c {
    private static final c INSTANCE = new c();
    private volatile f config;
    private volatile boolean disabled;

    public static c a() {
        return INSTANCE;
    }

    /** The patch folder (&lt;files dir&gt;/frankie/patch), made if missing. */
    public static String a(Context context) {
        File dir = new File(context.getFilesDir(), "frankie" + File.separator + "patch");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Starts with the host's config (main process only). */
    public void a(f config) {
        if (config == null || !config.b()) {
            return;
        }
        this.config = config;
        Log.i("Frankie", "ready, version " + config.a() + ", patches in " + config.d());
    }

    public boolean isReady() {
        return config != null && !disabled;
    }

    /** After a crash: patches are turned off and their files deleted. */
    public void c() {
        disabled = true;
        f current = config;
        if (current == null) {
            return;
        }
        File[] files = new File(current.d()).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        Log.w("Frankie", "patches rolled back after a crash");
    }
}
