// Stand-in for the in-house H5 courseware render engine (Lego): process-wide set-up with the host app's dependencies.
package com.edu.android.lego;

import android.content.Context;

public class RenderManager {
    private static Context sContext;
    private static RenderDepend sDepend;

    public static synchronized void init(Context context, RenderDepend depend) {
        sContext = context == null ? null : context.getApplicationContext();
        sDepend = depend;
    }

    public static RenderDepend getDepend() {
        return sDepend;
    }

    public static boolean isInitialized() {
        return sDepend != null;
    }
}
