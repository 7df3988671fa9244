// Stand-in for the xs mini-game SDK: whether the new authorization dialog is used (a setting; off here).
package com.tt.xs.miniapp.msg;

public final class AuthorizeDialogConfig {
    private AuthorizeDialogConfig() {
    }

    public static boolean useNewAuthDialog() {
        return false;
    }
}
