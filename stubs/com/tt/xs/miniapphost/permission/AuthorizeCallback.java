// Stand-in for the xs mini-game SDK: the answer to one mini-app permission request.
package com.tt.xs.miniapphost.permission;

public interface AuthorizeCallback {
    void onAuthorized();

    void onRejected(String source);
}
