// Stand-in for the in-house payment SDK (CJPay) cashier core: the one store of the open cashier (its response, read under the names the pages use).
package com.android.ttcjpaysdk.integrated.counter.store;

import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;

public final class CashierStore {
    public static CashdeskResponse cashdeskResponse;
    /** The same response under the name some pages read. */
    public static CashdeskResponse checkoutResponseBean;
    /** The host's page texts. */
    public static CommonParams commonParams;

    public static class CommonParams {
        public String title;
        public String middleTitle;
    }

    private CashierStore() {
    }

    public static void setResponse(CashdeskResponse response) {
        cashdeskResponse = response;
        checkoutResponseBean = response;
    }

    private static PaymentMethodInfo sSelected;
    private static PaymentMethodInfo sDefault;

    public static PaymentMethodInfo getSelected() {
        return sSelected;
    }

    /** The method the payer chose last. */
    public static void updateSelectedMethod(PaymentMethodInfo info) {
        sSelected = info;
    }

    // The store as a page holds it: the chosen and the default method (the same state as above).
    public PaymentMethodInfo getSelectedMethod() {
        return sSelected;
    }

    public void setSelectedMethod(PaymentMethodInfo info) {
        sSelected = info;
    }

    public PaymentMethodInfo getDefaultMethod() {
        return sDefault;
    }

    public void setDefaultMethod(PaymentMethodInfo info) {
        sDefault = info;
    }

    /** The wallet entry's methods: the open cashier's own method list. */
    public static CashdeskResponse.PayTypeItemInfo getPayTypeItem() {
        CashdeskResponse.PayTypeItemInfo item = new CashdeskResponse.PayTypeItemInfo();
        if (cashdeskResponse != null) {
            item.paytype_info = cashdeskResponse.data.paytype_info;
        }
        return item;
    }

    public static CashdeskResponse.Data getCashierInfo() {
        return cashdeskResponse == null ? null : cashdeskResponse.data;
    }
}
