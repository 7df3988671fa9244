// Stand-in for the in-house payment SDK (CJPay) cashier core: whether the order's amount is within the income-pay limit.
package com.android.ttcjpaysdk.integrated.counter.utils;

import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;

public final class CJPayIncomeLimitUtils {
    private CJPayIncomeLimitUtils() {
    }

    public static boolean isWithinLimit() {
        return CashierStore.cashdeskResponse != null
                && CashierStore.cashdeskResponse.data.trade_info.amount <= CashierStore.cashdeskResponse.incomePayLimit;
    }

    /** The order offers income pay but is over its limit. */
    public static boolean isIncomeLimitReached() {
        return CashierStore.cashdeskResponse != null && CashierStore.cashdeskResponse.isHasIncomePay && !isWithinLimit();
    }
}
