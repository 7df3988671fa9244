// Stand-in for the in-house payment SDK (CJPay) cashier core: a voucher as tracked (same as VoucherJsonFactory); whether a card can be added.
package com.android.ttcjpaysdk.integrated.counter.utils;

import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentMethodUtils {
    private PaymentMethodUtils() {
    }

    public static JSONObject toJson(JSONObject voucher, String frontBankCode) throws JSONException {
        return VoucherJsonFactory.createVoucherJson(voucher, frontBankCode);
    }

    /** The cashier offers a usable "add card" method. */
    public static boolean isAddCardEnabled() {
        CashdeskResponse.Data info = CashierStore.getCashierInfo();
        if (info == null) {
            return false;
        }
        for (CashdeskResponse.SubPayTypeInfo m : info.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list) {
            if ("new_bank_card".equals(m.sub_pay_type) && "1".equals(m.status)) {
                return true;
            }
        }
        return false;
    }

    /** A row that adds a card (rather than paying with one) and is usable. */
    public static boolean isAddCardAllowed(PaymentMethodInfo info) {
        return info.isCardAvailable() && ("addspecificcard".equals(info.paymentType) || "addnormalcard".equals(info.paymentType));
    }
}
