// Stand-in for the in-house payment SDK (CJPay) cashier core: greys out a label of an unavailable method.
package com.android.ttcjpaysdk.integrated.counter;

import android.content.Context;
import android.widget.TextView;

public final class LabelStyleUtils {
    private LabelStyleUtils() {
    }

    public static void updateLabelStyle(TextView label, Context context, boolean available, int cornerDp) {
        label.setAlpha(available ? 1f : 0.5f);
    }
}
