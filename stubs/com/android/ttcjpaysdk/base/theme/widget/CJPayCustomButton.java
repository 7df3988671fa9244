// Stand-in for the in-house payment SDK (CJPay) widgets: a plain button.
package com.android.ttcjpaysdk.base.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CJPayCustomButton extends Button {
    public CJPayCustomButton(Context context) {
        super(context);
    }

    public CJPayCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
