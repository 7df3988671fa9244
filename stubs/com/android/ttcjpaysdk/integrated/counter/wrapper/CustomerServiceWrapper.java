// Stand-in for the in-house payment SDK (CJPay) cashier core: the customer-service popup of the confirm page (text, phone row, QQ row, close).
package com.android.ttcjpaysdk.integrated.counter.wrapper;

import android.view.View;
import android.widget.TextView;

import com.renrazo.campai.R;

public class CustomerServiceWrapper {
    public final View serviceLayout;
    public final View closeView;
    public final View telButton;
    public final View qqButton;
    public final TextView contentText;
    public final View telLayout;
    public final TextView telText;
    public final View qqLayout;
    public final TextView qqText;

    public CustomerServiceWrapper(View serviceLayout) {
        this.serviceLayout = serviceLayout;
        closeView = serviceLayout.findViewById(R.id.cj_pay_service_close);
        contentText = serviceLayout.findViewById(R.id.cj_pay_service_content);
        telLayout = serviceLayout.findViewById(R.id.cj_pay_service_tel_layout);
        telText = serviceLayout.findViewById(R.id.cj_pay_service_tel);
        telButton = serviceLayout.findViewById(R.id.cj_pay_service_tel_button);
        qqLayout = serviceLayout.findViewById(R.id.cj_pay_service_qq_layout);
        qqText = serviceLayout.findViewById(R.id.cj_pay_service_qq);
        qqButton = serviceLayout.findViewById(R.id.cj_pay_service_qq_button);
    }

    /** Empties the popup and hides it. */
    public void reset() {
        contentText.setText("");
        telText.setText("");
        qqText.setText("");
        serviceLayout.setVisibility(View.GONE);
    }
}
