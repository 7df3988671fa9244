// Stand-in for the in-house payment SDK (CJPay) widgets: a plain progress spinner.
package com.android.ttcjpaysdk.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CJPayLoadingView extends ProgressBar {
    public CJPayLoadingView(Context context) {
        super(context);
    }

    public CJPayLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        setVisibility(VISIBLE);
    }

    public void stopLoading() {
        setVisibility(GONE);
    }
}
