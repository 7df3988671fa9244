// Stand-in for the in-house payment SDK (CJPay) cashier core: checks a bound card's (masked) number.
package com.android.ttcjpaysdk.integrated.counter.utils;

public final class CardNoChecker {
    private CardNoChecker() {
    }

    /** A card number is invalid unless it is digits, optionally masked with '*', ending in at least four digits. */
    public static boolean isInvalid(String cardNo) {
        return cardNo == null || !cardNo.matches("[0-9*]*[0-9]{4}");
    }
}
