// Stand-in for the in-house payment SDK (CJPay) cashier core: whether the open order may be paid from income.
package com.android.ttcjpaysdk.integrated.counter.incomepay.utils;

import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;

public final class CJPayIncomePayStatusUtils {
    private static final CJPayIncomePayStatusUtils INSTANCE = new CJPayIncomePayStatusUtils();

    public static CJPayIncomePayStatusUtils getInstance() {
        return INSTANCE;
    }

    /** Whether the payer turned income pay on (the state the payment is made with). */
    private boolean incomePaySwitchOn;

    public boolean isIncomePaySwitchOn() {
        return incomePaySwitchOn;
    }

    public void setIncomePaySwitchOn(boolean on) {
        incomePaySwitchOn = on;
    }

    public boolean isIncomePayEnabled() {
        return CashierStore.cashdeskResponse != null && CashierStore.cashdeskResponse.isHasIncomePay;
    }
}
