// Stand-in for the in-house payment SDK (CJPay) widgets: a plain android.widget.FrameLayout.
package com.android.ttcjpaysdk.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CJPayTextLoadingView extends android.widget.FrameLayout {
    public CJPayTextLoadingView(Context context) {
        super(context);
    }

    public CJPayTextLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
