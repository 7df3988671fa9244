// Stand-in for the in-house payment SDK (CJPay) cashier core: the one store of the open cashier (its response, read under the names the pages use).
package com.android.ttcjpaysdk.integrated.counter.store;

import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;

public final class CashierStore {
    public static CashdeskResponse cashdeskResponse;
    /** The same response under the name some pages read. */
    public static CashdeskResponse checkoutResponseBean;
    /** The same response under the name the QR page reads. */
    public static CashdeskResponse responseBean;
    /** The open order's QR-code trade (null when the order has none). */
    public static com.android.ttcjpaysdk.integrated.counter.data.QrCodeResponse checkoutData;
    /** The host's page texts. */
    public static com.android.ttcjpaysdk.base.CJPayCommonParams commonParams;

    private CashierStore() {
    }

    public static void setResponse(CashdeskResponse response) {
        cashdeskResponse = response;
        checkoutResponseBean = response;
        responseBean = response;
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

    /** The wallet entry's methods under the name the newer pages read. */
    public static CashdeskResponse.PayTypeItemInfo cashierInfo() {
        return getPayTypeItem();
    }

    /** The method the payer chose last, under the name the newer pages set it by. */
    public static void setCurrentMethod(PaymentMethodInfo info) {
        updateSelectedMethod(info);
    }

    // The store as a page holds it: the method chosen in the list and the one confirmed (the same state as above).
    public PaymentMethodInfo getSelectedPayMethod() {
        return sSelected;
    }

    public void setSelectedPayMethod(PaymentMethodInfo info) {
        sSelected = info;
    }

    public PaymentMethodInfo getConfirmPayMethod() {
        return sSelected;
    }

    public void setConfirmPayMethod(PaymentMethodInfo info) {
        sSelected = info;
    }

    /** The host's title for the cashier's pages ("" for the pages' own). */
    public static String title() {
        return commonParams == null || commonParams.title == null ? "" : commonParams.title;
    }

    /** The open cashier's data under the names the method rows read (an empty cashier before one opens). */
    public static CashdeskResponse.Data getCheckoutResponse() {
        return cashdeskResponse == null ? new CashdeskResponse.Data() : cashdeskResponse.data;
    }

    public static CashdeskResponse.Data getCounterResponse() {
        return getCheckoutResponse();
    }

    public static CashdeskResponse.Data getCashierInfo() {
        return cashdeskResponse == null ? null : cashdeskResponse.data;
    }
}
