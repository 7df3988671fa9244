// Stand-in for the VE recorder SDK's display helper (com.ss.android.ttve.utils.DisplayUtils): the screen height in pixels.
package com.ss.android.ttve.utils;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
