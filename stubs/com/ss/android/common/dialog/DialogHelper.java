// Stand-in for the in-house dialog helper (com.ss.android.common.dialog): holds the app's "never show this dialog again" check.
package com.ss.android.common.dialog;

public class DialogHelper {

    public interface DialogCallback {
        /** True when the "never show again" option is offered. */
        boolean isEnabled();
    }

    private static DialogCallback sCallback;

    public static void setCallback(DialogCallback callback) {
        sCallback = callback;
    }

    public static DialogCallback getCallback() {
        return sCallback;
    }

    /** False when no callback is set. */
    public static boolean isNeverShowEnabled() {
        DialogCallback callback = sCallback;
        return callback != null && callback.isEnabled();
    }
}
