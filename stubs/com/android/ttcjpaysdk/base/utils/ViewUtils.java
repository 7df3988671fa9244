// Stand-in for the in-house payment SDK (CJPay) base utils: asks a view to lay out again.
package com.android.ttcjpaysdk.base.utils;

import android.view.View;
import android.widget.TextView;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void refreshLayout(View view) {
        view.requestLayout();
    }

    /** A method row's title: bold. */
    public static void applyTitleStyle(TextView view) {
        view.getPaint().setFakeBoldText(true);
        view.invalidate();
    }

    public static void applyTextStyle(TextView view) {
        applyTitleStyle(view);
    }

    public static void updateTextStyle(TextView view) {
        applyTitleStyle(view);
    }

    public static void adjustTextView(TextView view) {
        refreshLayout(view);
    }
}
