// Stand-in for the in-house payment SDK (CJPay) drawing helpers: dp to px.
package com.android.ttcjpaysdk.base.draw;

import android.content.Context;

public final class CJPayDimenUtils {
    private CJPayDimenUtils() {
    }

    public static float dpToPxFloat(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dpToPxFloat(dp, context));
    }
}
