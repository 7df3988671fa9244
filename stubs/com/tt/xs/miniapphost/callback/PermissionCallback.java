// Stand-in for the xs mini-game SDK: the answer to a permission dialog.
package com.tt.xs.miniapphost.callback;

public interface PermissionCallback {
}
