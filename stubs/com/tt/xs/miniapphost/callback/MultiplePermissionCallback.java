// Stand-in for the xs mini-game SDK: the answer to a dialog asking several permissions.
package com.tt.xs.miniapphost.callback;

public interface MultiplePermissionCallback {
}
