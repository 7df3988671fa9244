// Stand-in for the in-house payment SDK (CJPay) cashier core: the "leave the payment?" panel of a confirm page.
package com.android.ttcjpaysdk.integrated.counter.wrapper;

import android.view.View;

public class SecondaryConfirmation {
    public interface SecondaryConfirmListener {
        void onCloseClick();

        void onBackClick();

        void onCancelClick();
    }

    public final View confirmContainer;
    public SecondaryConfirmListener listener;

    public SecondaryConfirmation(View confirmContainer) {
        this.confirmContainer = confirmContainer;
    }
}
