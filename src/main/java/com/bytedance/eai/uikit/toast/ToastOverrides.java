/*
 * Holds layout ids that PopupToast and SystemToast use instead of their defaults when positive; -1
 * means unset.
 */
package com.bytedance.eai.uikit.toast;

public class ToastOverrides {
    static int iconLayoutRes = -1;
    static int textLayoutRes = -1;

    public static void setTextLayout(int layoutRes) {
        textLayoutRes = layoutRes;
    }

    public static void setIconLayout(int layoutRes) {
        iconLayoutRes = layoutRes;
    }
}
