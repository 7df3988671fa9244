package com.bytedance.eai.uikit.toast.utils;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import com.bytedance.eai.uikit.toast.Style;

/** Sizes and backgrounds of the toast views. */
public final class ToastViewUtils {
    private ToastViewUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A rounded rectangle in the toast's colour; frame 3 (a bar along the screen edge) has square corners. */
    public static GradientDrawable createBackground(Style style, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(style.frame == 3 ? 0 : dpToPx(4));
        return drawable;
    }

    /** The button keeps the toast's own background. */
    public static int getButtonBackground(int frame) {
        return android.R.color.transparent;
    }
}
