// Stand-in for the in-house payment SDK (CJPay) cashier core: checks a bound card's (masked) number.
package com.android.ttcjpaysdk.integrated.counter.utils;

import android.content.Context;

import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse.PayTypeItem;
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.renrazo.campai.R;

public final class CardNoChecker {
    /** The checker as the method rows call it. */
    public static final CardNoChecker checker = new CardNoChecker();

    private CardNoChecker() {
    }

    /** A bound card whose number fails the check (a row without a card number is not blocked). */
    public boolean isBlocked(String cardNo) {
        return cardNo != null && !cardNo.isEmpty() && isInvalid(cardNo);
    }

    /** A card row whose number fails the check. */
    public boolean isMethodRestricted(PaymentMethodInfo info) {
        return info != null && "quickpay".equals(info.paymentType) && isBlocked(info.card_no);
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

    public static PaymentMethodInfo createWxMethod(PayTypeItem item, String defaultPtCode) {
        return PaymentMethodFactory.createWxMethod(item, defaultPtCode);
    }

    public static PaymentMethodInfo createAlipayMethod(PayTypeItem item, String defaultPtCode) {
        return PaymentMethodFactory.createAlipayMethod(item, defaultPtCode);
    }

    public static PaymentMethodInfo createQrcodeMethod(PayTypeItem item, String defaultPtCode) {
        return PaymentMethodFactory.createQrcodeMethod(item, defaultPtCode);
    }

    public static PaymentMethodInfo createBytepayMethod(PayTypeItem item, String defaultPtCode) {
        return PaymentMethodFactory.createBytePayMethod(item, defaultPtCode);
    }

    /** A new-card row is offered when the wallet lists a usable new bank card. */
    public static boolean shouldShowNewCard() {
        CashdeskResponse response = CashierStore.cashdeskResponse;
        if (response == null) {
            return false;
        }
        for (CashdeskResponse.SubPayTypeInfo info : response.data.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list) {
            if ("new_bank_card".equals(info.sub_pay_type) && "1".equals(info.status)) {
                return true;
            }
        }
        return false;
    }

    public static PaymentMethodInfo createNewCardItem(Context context) {
        PaymentMethodInfo row = new PaymentMethodInfo();
        row.paymentType = "addcard";
        row.title = context == null ? "" : context.getString(R.string.cashier_new_card);
        return row;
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
