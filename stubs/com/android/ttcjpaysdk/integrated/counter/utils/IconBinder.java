// Stand-in for the in-house payment SDK (CJPay) cashier core: sizes a method row's icon.
package com.android.ttcjpaysdk.integrated.counter.utils;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class IconBinder {
    public static final IconBinder binder = new IconBinder();

    public void layoutIcon(FrameLayout layout, ImageView icon, ImageView mask, int size) {
        RecordingListener.updateIconLayoutSize(layout, icon, mask, size);
    }

    /** Shows the method's icon, greyed when the method cannot be used. */
    public void bindIcon(ImageView icon, ImageView mask, String url, boolean available) {
        RecordingListener.loadIcon(icon, mask, url, available);
    }

    public void layoutContainer(Context context, FrameLayout layout) {
        layout.requestLayout();
    }
}
