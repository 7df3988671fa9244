// Stand-in for the in-house payment SDK (CJPay) cashier core: a method row's icon (its size, and greyed when unusable).
package com.android.ttcjpaysdk.integrated.counter.utils;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class CounterLayoutUtils {
    private CounterLayoutUtils() {
    }

    public static void setupPayIcon(ImageView icon, ImageView mask, String url, boolean available) {
        RecordingListener.loadIcon(icon, mask, url, available);
    }

    public static void setupSubPay(FrameLayout layout, ImageView icon, ImageView mask, int size) {
        RecordingListener.updateIconLayoutSize(layout, icon, mask, size);
    }
}
