// Stand-in for the in-house payment SDK (CJPay) cashier core: the confirm list's listener types.
package com.android.ttcjpaysdk.integrated.counter.adapter;

public final class CJPayConfirmAdapter {
    private CJPayConfirmAdapter() {
    }

    public interface ConfirmClickListener {
        void onMoreMethodClick();
    }

    public interface ConfirmTextListener {
    }

    public interface ConfirmDetailListener {
    }
}
