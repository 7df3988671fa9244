// Stand-in for the in-house payment SDK (CJPay) widgets: a plain android.widget.CheckBox (the IES style makes it slightly smaller).
package com.android.ttcjpaysdk.base.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CJPayCircleCheckBox extends android.widget.CheckBox {
    public CJPayCircleCheckBox(Context context) {
        super(context);
    }

    public CJPayCircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean iesNewStyle;
    private boolean circleWhenUnchecked;

    public boolean isIESNewStyle() {
        return iesNewStyle;
    }

    /** An unchecked box still shows its circle. */
    public void setWithCircleWhenUnchecked(boolean show) {
        circleWhenUnchecked = show;
    }

    public void setIESNewStyle(boolean iesNew) {
        iesNewStyle = iesNew;
        setScaleX(iesNew ? 0.9f : 1f);
        setScaleY(iesNew ? 0.9f : 1f);
    }
}
