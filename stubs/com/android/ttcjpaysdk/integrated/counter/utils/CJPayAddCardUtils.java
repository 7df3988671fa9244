// Stand-in for the in-house payment SDK (CJPay) cashier core: which methods may be combined with income pay, and a card's voucher data for tracking.
package com.android.ttcjpaysdk.integrated.counter.utils;

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CJPayAddCardUtils {
    private CJPayAddCardUtils() {
    }

    /** Credit pay cannot be combined with income pay. */
    public static boolean isBlocked(PaymentMethodInfo info) {
        return info != null && "creditpay".equals(info.paymentType);
    }

    /** Cards may be combined with income pay here. */
    public static boolean isCardPayBlocked() {
        return false;
    }

    public static JSONObject create(PaymentMethodInfo.VoucherInfo voucherInfo, String frontBankCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("front_bank_code", frontBankCode == null ? "" : frontBankCode);
            json.put("vouchers", new JSONArray(voucherInfo == null ? new java.util.ArrayList<>() : voucherInfo.vouchers));
        } catch (Exception ignored) {
            // a malformed voucher leaves the field out
        }
        return json;
    }
}
