// Stand-in for the in-house native-library loader (Librarian): init records the app context and the version whose libraries it serves.
package com.bytedance.librarian;

import android.content.Context;

public final class a_2 {
    private static volatile Context context;
    private static volatile String version;

    private a_2() {
    }

    /**
     * Sets the loader up for this app version. The monitor (may be null) would hear of load
     * failures; libraries here load through System.loadLibrary, so it is kept unused.
     */
    public static void a(Context ctx, String versionCode, Object monitor) {
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
        version = versionCode;
    }
}
