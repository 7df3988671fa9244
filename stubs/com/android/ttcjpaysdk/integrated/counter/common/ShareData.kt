// Stand-in for the in-house payment SDK (CJPay) cashier core: the shared data under its older name; every member reads
// and writes the one store (CashierStore).
package com.android.ttcjpaysdk.integrated.counter.common

import com.android.ttcjpaysdk.base.CJPayCommonParams
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore

object ShareData {
    /** The open cashier's response (an empty order before the cashier opens). */
    val checkoutResponseBean: CashdeskResponse
        get() = CashierStore.checkoutResponseBean ?: CashdeskResponse()

    val commonParams: CJPayCommonParams?
        get() = CashierStore.commonParams

    fun setSelectedMethod(info: PaymentMethodInfo?) = CashierStore.updateSelectedMethod(info)
}
