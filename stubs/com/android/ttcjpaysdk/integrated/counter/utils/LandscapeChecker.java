// Stand-in for the in-house payment SDK (CJPay) cashier core: whether the cashier shows in landscape.
package com.android.ttcjpaysdk.integrated.counter.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class LandscapeChecker {
    private LandscapeChecker() {
    }

    public static boolean isLandscape(Configuration config, Context context) {
        return CJPayTrackUtils.isLandscape(config, context);
    }
}
