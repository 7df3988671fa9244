// Stand-in for the in-house permissions helper (com.ss.android.common.app.permission): checks and requests runtime permissions through the platform and reports the result to a PermissionsResultAction.
package com.ss.android.common.app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionsManager {

    /** Builds the dialogs the permission flow may show (set by the app). */
    public interface d {
        c a(Context context);
    }

    /** A dialog builder: title, message, positive and negative buttons, then a() creates it. */
    public static abstract class c {
        public abstract c a(int titleRes);

        public abstract c a(CharSequence message);

        public abstract c a(int textRes, DialogInterface.OnClickListener listener);

        public abstract c b(int textRes, DialogInterface.OnClickListener listener);

        public abstract Dialog a();
    }

    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private static d sDialogBuilderProvider;
    /** Request codes stay below 256 so BaseActivity forwards their results here. */
    private static int sNextRequestCode = 1;

    private final List<Pending> pending = new ArrayList<>();

    private static final class Pending {
        final int requestCode;
        final String[] permissions;
        final PermissionsResultAction action;

        Pending(int requestCode, String[] permissions, PermissionsResultAction action) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.action = action;
        }
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public static void setDialogBuilderProvider(d provider) {
        sDialogBuilderProvider = provider;
    }

    public static d getDialogBuilderProvider() {
        return sDialogBuilderProvider;
    }

    public boolean hasPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One permission (the JS bridge's device.requestAuth asks for one at a time). */
    public boolean hasAllPermissions(Context context, String permission) {
        return permission != null && hasAllPermissions(context, new String[]{permission});
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (!hasPermission(context, p)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Grants at once (onGranted) when every permission is held; otherwise asks the platform for the
     * missing ones and reports when the activity forwards the result to notifyPermissionsChange.
     * With no activity the request is denied with the first missing permission.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String p : permissions) {
                if (!hasPermission(activity, p)) {
                    missing.add(p);
                }
            }
        }
        if (missing.isEmpty()) {
            if (activity != null || permissions == null || permissions.length == 0) {
                if (action != null) {
                    action.onGranted();
                }
            } else if (action != null) {
                action.onDenied(permissions[0]);
            }
            return;
        }
        if (activity == null) {
            if (action != null) {
                action.onDenied(missing.get(0));
            }
            return;
        }
        int code = sNextRequestCode;
        sNextRequestCode = sNextRequestCode >= 255 ? 1 : sNextRequestCode + 1;
        String[] asked = missing.toArray(new String[0]);
        pending.add(new Pending(code, asked, action));
        ActivityCompat.requestPermissions(activity, asked, code);
    }

    public void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions, PermissionsResultAction action) {
        requestPermissionsIfNecessaryForResult(fragment == null ? null : fragment.getActivity(), permissions, action);
    }

    public void requestSystemPermissions(Activity activity, String[] permissions, PermissionsResultAction action) {
        requestPermissionsIfNecessaryForResult(activity, permissions, action);
    }

    /**
     * Called with a permission result. Every pending request whose permissions are all granted now
     * gets onGranted; one with a permission denied in this result gets onDenied(that permission).
     */
    public synchronized void notifyPermissionsChange(Activity activity, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        for (Iterator<Pending> it = pending.iterator(); it.hasNext(); ) {
            Pending p = it.next();
            String denied = null;
            boolean answered = false;
            for (String asked : p.permissions) {
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (asked.equals(permissions[i])) {
                        answered = true;
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED && denied == null) {
                            denied = asked;
                        }
                    }
                }
            }
            if (!answered) {
                continue;
            }
            it.remove();
            if (denied == null && !hasAllPermissions(activity, p.permissions)) {
                for (String asked : p.permissions) {
                    if (!hasPermission(activity, asked)) {
                        denied = asked;
                        break;
                    }
                }
            }
            final String deniedPermission = denied;
            if (p.action != null) {
                if (deniedPermission == null) {
                    p.action.onGranted();
                } else {
                    p.action.onDenied(deniedPermission);
                }
            }
        }
    }
}
