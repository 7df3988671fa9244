// Stand-in for the GeckoX resource-package SDK: the current process's name.
package com.bytedance.geckox.utils;

import android.app.ActivityManager;
import android.content.Context;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                if (p.pid == pid) return p.processName;
            }
        }
        return context.getPackageName();
    }
}
