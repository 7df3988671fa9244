// Stand-in for the in-house permissions helper (com.ss.android.common.app.permission): the callback of a permission request.
package com.ss.android.common.app.permission;

public abstract class PermissionsResultAction {

    public abstract void onGranted();

    /** One permission the user refused. */
    public void onDenied(String permission) {
    }
}
