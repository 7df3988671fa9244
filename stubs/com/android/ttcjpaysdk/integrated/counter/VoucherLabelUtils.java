// Stand-in for the in-house payment SDK (CJPay) cashier core: a voucher label's style under another name.
package com.android.ttcjpaysdk.integrated.counter;

import android.content.Context;
import android.widget.TextView;

public final class VoucherLabelUtils {
    private VoucherLabelUtils() {
    }

    public static void applyLabelStyle(TextView view, Context context, boolean available, int paddingDp) {
        ViewStyleHelper.applyVoucherStyle(view, context, available, paddingDp);
    }
}
