// Stand-in for the in-house payment SDK (CJPay) cashier core: sizes a method row's icon (as RecordingListener).
package com.android.ttcjpaysdk.integrated.counter.utils;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class CJPayIconUtils {
    private CJPayIconUtils() {
    }

    public static void setIconSize(FrameLayout layout, ImageView icon, ImageView mask, int size) {
        RecordingListener.updateIconLayoutSize(layout, icon, mask, size);
    }
}
