// Stand-in for the xs mini-game SDK: the answer to a system permission request.
package com.tt.xs.miniapp.permission;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String deniedPermission);
}
