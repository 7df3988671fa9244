// Stand-in for the xs mini-game SDK: a mini app's own permissions (granted per mini app; a permission not yet asked is granted when asked,
// one the host set to refused is refused).
package com.tt.xs.miniapp.permission;

import android.app.Activity;

import com.tt.xs.miniapphost.permission.AuthorizeCallback;
import com.tt.xs.miniapphost.permission.BatchAuthorizeCallback;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BrandPermissionUtils {
    public enum BrandPermission {
        RECORD_AUDIO(13, "scope.record"),
        CAMERA(14, "scope.camera");

        public final int permissionId;
        private final String name;

        BrandPermission(int permissionId, String name) {
            this.permissionId = permissionId;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Map<Integer, Boolean> decided = new ConcurrentHashMap<>();

    public static String getAuthTypeName(int permissionId) {
        for (BrandPermission p : BrandPermission.values()) if (p.permissionId == permissionId) return p.getName();
        return "scope." + permissionId;
    }

    public boolean isPermissionGranted(int permissionId) {
        return Boolean.TRUE.equals(decided.get(permissionId));
    }

    public void setPermission(int permissionId, boolean granted) {
        decided.put(permissionId, granted);
    }

    private boolean ask(BrandPermission permission) {
        Boolean d = decided.get(permission.permissionId);
        if (d == null) {
            decided.put(permission.permissionId, true);
            return true;
        }
        return d;
    }

    public void requestPermission(Activity activity, String source, BrandPermission permission, AuthorizeCallback callback) {
        if (ask(permission)) callback.onAuthorized();
        else callback.onRejected(source);
    }

    public void requestPermissions(Activity activity, String source, Set<BrandPermission> permissions,
                                   LinkedHashMap<Integer, String> extra, BatchAuthorizeCallback callback, Object options) {
        LinkedHashMap<Integer, String> result = new LinkedHashMap<>();
        boolean all = true;
        for (BrandPermission p : permissions) {
            boolean ok = ask(p);
            all &= ok;
            result.put(p.permissionId, ok ? "ok" : "reject");
        }
        if (all) callback.onAuthorized(result);
        else callback.onRejected(result);
    }
}
