// Stand-in for the in-house payment SDK (CJPay) status bar helper: a light status bar; the root keeps its own padding.
package com.android.ttcjpaysdk.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void applyStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }

    public static void adjustRootView(Activity activity, ViewGroup root) {
        root.setFitsSystemWindows(true);
    }
}
