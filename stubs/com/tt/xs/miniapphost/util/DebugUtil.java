// Stand-in for the xs mini-game SDK: whether the host app is a debug build (its debuggable flag).
package com.tt.xs.miniapphost.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.tt.xs.miniapphost.MiniAppManager;

public final class DebugUtil {
    private DebugUtil() {
    }

    public static boolean isDebug() {
        Application app = MiniAppManager.getInst().getApplicationContext();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
