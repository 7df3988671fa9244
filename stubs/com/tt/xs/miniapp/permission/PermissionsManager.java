// Stand-in for the xs mini-game SDK: asks the system for permissions: answers from the permissions the app holds (no prompt is shown).
package com.tt.xs.miniapp.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.tt.xs.miniapphost.MiniAppManager;

import java.util.Set;

public final class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public void requestSystemPermissions(Activity activity, Set<String> permissions, PermissionsResultAction action) {
        Context context = activity != null ? activity : MiniAppManager.getInst().getApplicationContext();
        for (String p : permissions) {
            if (context == null || context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                action.onDenied(p);
                return;
            }
        }
        action.onGranted();
    }
}
