// Stand-in for the in-house plugin downloader's plugin-framework bridge (Morpheus/Mira): starts plugin checks; with no plugin server, every installed plugin is reported as it is.
package com.bytedance.morpheus.mira;

import android.util.Log;

import com.bytedance.mira.pm.c;
import com.bytedance.morpheus.core.a_2;

public class MiraMorpheusHelper {
    private static volatile boolean sStarted;

    /** Starts once: each installed plugin is reported as installed (code 5). */
    public static void a() {
        if (sStarted) {
            return;
        }
        sStarted = true;
        for (String pkg : c.b()) {
            com.bytedance.morpheus.c.notifyState(new a_2(pkg, c.c(pkg), 5));
        }
        Log.i("Morpheus", "started; installed plugins: " + c.b());
    }
}
