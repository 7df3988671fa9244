// Stand-in for the in-house payment SDK (CJPay) cashier core: the income-pay row (title, subtitle, the income to use, an on/off switch).
package com.android.ttcjpaysdk.integrated.counter.incomepay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CashdeskIncomeView extends LinearLayout {
    public interface IncomePayStatesChangeListener {
        void onStateChanged(boolean isOpen);
    }

    private final TextView titleView;
    private final TextView subTitleView;
    private final TextView amountView;
    private boolean switchOn;
    private String iconUrl = "";
    private IncomePayStatesChangeListener listener;

    public CashdeskIncomeView(Context context) {
        this(context, null);
    }

    public CashdeskIncomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        subTitleView = new TextView(context);
        amountView = new TextView(context);
        addView(titleView);
        addView(subTitleView);
        addView(amountView);
    }

    public void setIncomePayTitle(String title) {
        titleView.setText(title);
    }

    public void setIncomePaySubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setIconImage(String url) {
        iconUrl = url == null ? "" : url;
    }

    /** The income this order would use (yuan). */
    public void setNeedUseIncome(String value) {
        amountView.setText(value);
    }

    public boolean getIncomepaySwitchStatus() {
        return switchOn;
    }

    /** Sets the switch without telling the listener. */
    public void updateIncomePayState(boolean on) {
        switchOn = on;
        setSelected(on);
    }

    /** Flips the switch and tells the listener. */
    public void toggle() {
        updateIncomePayState(!switchOn);
        if (listener != null) {
            listener.onStateChanged(switchOn);
        }
    }

    public void setPayWithIncomeStatesChangeListener(IncomePayStatesChangeListener listener) {
        this.listener = listener;
    }
}
