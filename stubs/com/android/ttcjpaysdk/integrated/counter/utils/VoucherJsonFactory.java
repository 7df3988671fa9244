// Stand-in for the in-house payment SDK (CJPay) cashier core: a voucher as tracked, tagged with its bank.
package com.android.ttcjpaysdk.integrated.counter.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class VoucherJsonFactory {
    private VoucherJsonFactory() {
    }

    public static JSONObject createVoucherJson(JSONObject voucher, String frontBankCode) throws JSONException {
        return new JSONObject(voucher.toString()).put("front_bank_code", frontBankCode);
    }
}
