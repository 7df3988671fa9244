// Stand-in for the xs mini-game SDK: UI helpers.
package com.tt.xs.miniapphost.util;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    public static float dip2Px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }

    public static String getString(int resId) {
        return com.tt.xs.miniapphost.MiniAppManager.getInst().getApplicationContext().getString(resId);
    }
}
