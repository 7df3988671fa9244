// Stand-in for the in-house payment SDK (CJPay) permission helper: asks the system whether a permission is held; a request
// answers with what is granted now (the device's state; no prompt here).
package com.ss.android.caijing.cjpay.env.permission;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public interface PermissionCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(Context context, int requestCode, String[] permissions, String[] descriptions,
            PermissionCallback callback) {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = hasPermission(context, permissions[i]) ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED;
        }
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }
}
