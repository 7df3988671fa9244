// Stand-in for the xs mini-game SDK: window helpers for a full-screen game on a screen with a display cutout.
package com.tt.xs.miniapp.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public final class TimeStore {
    private TimeStore() {
    }

    /** True when the activity's window has a display cutout. */
    public static boolean needsWindowAdjust(Activity activity) {
        if (Build.VERSION.SDK_INT < 28) return false;
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** Lets the window draw into the cutout's short edges. */
    public static void adjustWindow(Window window) {
        if (Build.VERSION.SDK_INT < 28) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(lp);
    }
}
