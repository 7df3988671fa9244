// Stand-in for the in-house payment SDK (CJPay) widgets: fades a loading layout in when it is shown.
package com.android.ttcjpaysdk.base.ui;

import android.view.View;

public class CJPayLoadingAnimator {
    public CJPayLoadingAnimator(View layout) {
        layout.setAlpha(0f);
        layout.animate().alpha(1f).setDuration(200).start();
    }
}
