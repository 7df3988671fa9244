// Stand-in for the in-house payment SDK (CJPay) widgets: an image view (its round corners are the SDK's drawing; plain here).
package com.android.ttcjpaysdk.base.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CJPayFlexibleRoundCornerImageView extends ImageView {
    public CJPayFlexibleRoundCornerImageView(Context context) {
        super(context);
    }

    public CJPayFlexibleRoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
