// Stand-in for the in-house payment SDK (CJPay) cashier core: one method row of a confirm page (title in its first text view; a tap tells the listener).
package com.android.ttcjpaysdk.integrated.counter.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;

public class PaymentItemWrapper {
    public interface PaymentItemListener {
        void onItemClick();
    }

    private final View itemView;
    public PaymentItemListener itemListener;

    public PaymentItemWrapper(View itemView) {
        this.itemView = itemView;
        itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick();
            }
        });
    }

    public void bindData(PaymentMethodInfo info) {
        if (itemView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) itemView;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    ((TextView) group.getChildAt(i)).setText(info.title);
                    break;
                }
            }
        }
        itemView.setVisibility(View.VISIBLE);
    }
}
