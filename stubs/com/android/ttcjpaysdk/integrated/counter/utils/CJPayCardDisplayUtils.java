// Stand-in for the in-house payment SDK (CJPay) cashier core: whether a row's card number can be shown (same rule as CardNoChecker; empty means no card).
package com.android.ttcjpaysdk.integrated.counter.utils;

public final class CJPayCardDisplayUtils {
    private CJPayCardDisplayUtils() {
    }

    public static boolean isCardNoUnavailable(String cardNo) {
        return cardNo != null && !cardNo.isEmpty() && CardNoChecker.isInvalid(cardNo);
    }
}
