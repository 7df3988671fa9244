// Stand-in for the in-house payment SDK (CJPay) widgets: a plain androidx.recyclerview.widget.RecyclerView.
package com.android.ttcjpaysdk.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ExtendRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public ExtendRecyclerView(Context context) {
        super(context);
    }

    public ExtendRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
