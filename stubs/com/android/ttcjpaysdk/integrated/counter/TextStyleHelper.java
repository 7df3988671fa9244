// Stand-in for the in-house payment SDK (CJPay) cashier core: styles a row's label (red frame when usable, grey otherwise).
package com.android.ttcjpaysdk.integrated.counter;

import android.content.Context;
import android.widget.TextView;

public final class TextStyleHelper {
    public static final TextStyleHelper helper = new TextStyleHelper();

    /** Colours the label and pads it by paddingDp. */
    public void applyStyle(TextView view, Context context, boolean available, int paddingDp) {
        ViewStyleHelper.applyVoucherStyle(view, context, available, paddingDp);
    }
}
