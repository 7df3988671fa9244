// Stand-in for the in-house payment SDK (CJPay) activity helper: a finishing page leaves without a transition.
package com.android.ttcjpaysdk.util;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void onActivityFinish(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }
}
