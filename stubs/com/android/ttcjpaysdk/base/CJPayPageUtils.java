// Stand-in for the in-house payment SDK (CJPay) base: the cashier's pages; closing the cashier finishes the open cashier activity.
package com.android.ttcjpaysdk.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class CJPayPageUtils {
    private static WeakReference<Activity> cashier = new WeakReference<>(null);

    private CJPayPageUtils() {
    }

    /** The cashier activity now open. */
    public static void setCashier(Activity activity) {
        cashier = new WeakReference<>(activity);
    }

    public static void closeCashier() {
        Activity activity = cashier.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
