// Stand-in for the in-house payment SDK (CJPay) cashier core: binds a method row's icon, title and subtitle.
package com.android.ttcjpaysdk.integrated.counter.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;

public final class RecordingListener {
    private RecordingListener() {
    }

    public static void updateIconLayoutSize(FrameLayout layout, ImageView icon, ImageView mask, int size) {
        for (View v : new View[]{layout, icon, mask}) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp != null) {
                lp.width = size;
                lp.height = size;
            }
        }
    }

    public static void bindIconLayout(Context context, PaymentMethodInfo info, FrameLayout layout) {
        layout.setVisibility(View.VISIBLE);
    }

    /** Shows the title and returns whether it carries a bracketed part ("Card (1234)"). */
    public static boolean bindTitle(Context context, TextView title, TextView mark, String text, String markText,
                                    float maxWidthDp, boolean isCard) {
        title.setText(text);
        return isCard && text != null && text.matches(".*[（(].+[）)].*");
    }

    public static void bindRecommendIcon(Context context, TextView icon, String mark) {
        icon.setVisibility(TextUtils.isEmpty(mark) ? View.GONE : View.VISIBLE);
        icon.setText(mark);
    }

    public static void bindSubTitle(Context context, TextView subTitle, TextView subTitleIcon, String iconText,
                                    String text, int maxWidth, boolean cardNoUnavailable, String bracket) {
        subTitle.setMaxWidth(Math.max(maxWidth, 0));
        subTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        subTitle.setText(text);
        subTitleIcon.setText(iconText);
    }

    /** No image loader here: the icon stays blank, and the mask covers an unavailable method. */
    public static void loadIcon(ImageView icon, ImageView mask, String url, boolean available) {
        mask.setVisibility(available ? View.GONE : View.VISIBLE);
    }
}
