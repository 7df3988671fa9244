// Stand-in for the in-house payment SDK (CJPay) cashier core: checks a bound card's (masked) number.
package com.android.ttcjpaysdk.integrated.counter.utils;

import android.content.Context;

import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse.PayTypeItem;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.renrazo.campai.R;

public final class CardNoChecker {
    private CardNoChecker() {
    }

    /** A card number is invalid unless it is digits, optionally masked with '*', ending in at least four digits. */
    public static boolean isInvalid(String cardNo) {
        return cardNo == null || !cardNo.matches("[0-9*]*[0-9]{4}");
    }

    // The confirm page's method rows, under the names the pages call.
    public static PaymentMethodInfo createWxPayMethod(PayTypeItem item, String defaultPtCode) {
        return PaymentMethodFactory.createWxMethod(item, defaultPtCode);
    }

    public static PaymentMethodInfo createAliPayMethod(PayTypeItem item, String defaultPtCode) {
        return PaymentMethodFactory.createAlipayMethod(item, defaultPtCode);
    }

    public static PaymentMethodInfo createQrCodeMethod(PayTypeItem item, String defaultPtCode) {
        return PaymentMethodFactory.createQrcodeMethod(item, defaultPtCode);
    }

    public static PaymentMethodInfo createCmbNetMethod(PayTypeItem item, String defaultPtCode) {
        return PaymentMethodFactory.createCmbNetMethod(item, defaultPtCode);
    }

    public static PaymentMethodInfo createBytePayMethod(PayTypeItem item, String defaultPtCode) {
        return PaymentMethodFactory.createBytePayMethod(item, defaultPtCode);
    }

    /** The confirm page folds the methods past its show count behind a "more" row. */
    public static boolean isShowMoreEnabled() {
        return true;
    }

    public static PaymentMethodInfo createMoreMethod(Context context) {
        PaymentMethodInfo more = new PaymentMethodInfo();
        more.paymentType = "more";
        more.title = context == null ? "" : context.getString(R.string.cashier2_more_methods);
        return more;
    }
}
