// Stand-in for the in-house payment SDK (CJPay) cashier core: a voucher label's style (red when usable, grey otherwise).
package com.android.ttcjpaysdk.integrated.counter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public final class ViewStyleHelper {
    private ViewStyleHelper() {
    }

    public static void applyVoucherStyle(TextView view, Context context, boolean available, int paddingDp) {
        int pad = Math.round(paddingDp * context.getResources().getDisplayMetrics().density);
        view.setTextColor(available ? Color.parseColor("#FE2C55") : Color.parseColor("#CACACA"));
        view.setPadding(pad, 0, pad, 0);
    }
}
