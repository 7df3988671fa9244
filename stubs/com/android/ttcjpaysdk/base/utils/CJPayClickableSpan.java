// Stand-in for the in-house payment SDK (CJPay) utils: a clickable text span that ignores a second tap within 500 ms.
package com.android.ttcjpaysdk.base.utils;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class CJPayClickableSpan extends ClickableSpan {
    public abstract void doClick(View widget);

    @Override
    public void onClick(View widget) {
        if (DensityUtils.isFastClick()) {
            doClick(widget);
        }
    }
}
