// Stand-in for the in-house payment SDK (CJPay) cashier core: the simple scan-to-pay page (show style 2): the order's
// amount and name, and back.
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.QrCodeResponse
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.renrazo.campai.R

class CounterWrapperSimple(contentView: View, resId: Int) : CounterWrapperBase2(contentView, resId) {
    private val amountView: TextView? = contentView.findViewById(R.id.mm)
    private val productView: TextView? = contentView.findViewById(R.id.lr)

    override fun bindClickListeners() {
        contentView.findViewById<View>(R.id.ia)?.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    override fun updateData(cjPayQrCodeResponse: QrCodeResponse?) {
        super.updateData(cjPayQrCodeResponse)
        updateAmount()
        updateProductName()
    }

    override fun updateAmount() {
        amountView?.text = CashierStore.cashdeskResponse?.let { DensityUtils.formatAmount(it.data.trade_info.amount) } ?: ""
    }

    override fun updateProductName() {
        productView?.text = CashierStore.cashdeskResponse?.data?.trade_info?.trade_name ?: ""
    }
}
