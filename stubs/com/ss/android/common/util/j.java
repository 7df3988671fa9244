// Stand-in for the in-house process util (com.ss.android.common.util.j): process name, main-process check, and opening an app by package.
package com.ss.android.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import java.util.List;

public class j {
    private static String sProcessName;

    /** The current process name; the package name when it cannot be read. */
    public static String c(Context context) {
        if (sProcessName != null) {
            return sProcessName;
        }
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if ((name == null || name.isEmpty()) && context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
            if (infos != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        if ((name == null || name.isEmpty()) && context != null) {
            name = context.getPackageName();
        }
        sProcessName = name;
        return name;
    }

    /** True in the process named after the package (the app's main process). */
    public static boolean b(Context context) {
        if (context == null) {
            return false;
        }
        String name = c(context);
        return name == null || name.equals(context.getPackageName());
    }

    /** Starts the launch activity of packageName; false when it has none. */
    public static boolean c(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
