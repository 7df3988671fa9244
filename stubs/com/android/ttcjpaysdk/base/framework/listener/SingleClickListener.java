// Stand-in for the in-house payment SDK (CJPay) base: a click listener that drops a second tap within 500 ms.
package com.android.ttcjpaysdk.base.framework.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
    private long last = -1000;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - last < 500) {
            return;
        }
        last = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
