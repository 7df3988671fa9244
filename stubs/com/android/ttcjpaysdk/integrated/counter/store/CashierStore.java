// Stand-in for the in-house payment SDK (CJPay) cashier core: the one store of the open cashier (its response, read under the names the pages use).
package com.android.ttcjpaysdk.integrated.counter.store;

import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;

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

    public static CashdeskResponse.Data getCashierInfo() {
        return cashdeskResponse == null ? null : cashdeskResponse.data;
    }
}
