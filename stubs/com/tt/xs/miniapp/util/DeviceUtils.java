// Stand-in for the xs mini-game SDK: device helpers.
package com.tt.xs.miniapp.util;

import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The status bar height from the system dimension, 0 if it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
