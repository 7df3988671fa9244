// Stand-in for the news-settings SDK: whether this is the app's main process.
package com.bytedance.news.common.settings.a;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class j {
    private j() {
    }

    public static boolean a(Context context) {
        String processName = null;
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Unknown counts as main: the app runs in one process.
        return processName == null || processName.equals(context.getPackageName());
    }
}
