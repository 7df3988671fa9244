/*
 * Calls AppOpsManager.checkOp(int, int, String) by reflection and answers true only for
 * MODE_ALLOWED; a missing service, a missing method or a failing call all give false.
 */
package com.bytedance.eai.uikit.toast.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Process;

/** Asks the system whether an app operation (for example 24, system alert windows) is allowed for this app. */
public final class AppOpsUtils {
    private AppOpsUtils() {
    }

    public static boolean checkOp(Context context, int op) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            // Outside a binder call getCallingUid returns this process's uid, so the op is checked
            // for this app.
            Object mode = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class)
                    .invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
