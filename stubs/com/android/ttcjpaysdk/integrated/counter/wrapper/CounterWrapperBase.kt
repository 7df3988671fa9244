// Stand-in for the in-house payment SDK (CJPay) cashier core: the base of the method-list pages (both name sets the pages override).
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayMethodAdapter
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

abstract class CounterWrapperBase(val contentView: View, val resId: Int) {
    val context: Context = contentView.context
    var hasError = false
    var hasErrorInfo: Boolean
        get() = hasError
        set(value) { hasError = value }
    var isBalanceSelected = false
    var sessionValue: String? = null

    open fun setBackClickListener() = bindBackClick()
    open fun bindBackClick() {}
    open fun refreshView(responseData: CashdeskResponse?) = refresh(responseData)
    open fun refresh(cashdeskResponse: CashdeskResponse?) {}
    open fun getMethodRecyclerView(): ExtendRecyclerView? = getRecyclerView()
    open fun getRecyclerView(): ExtendRecyclerView? = null
    open fun buildPaymentMethodList(responseData: CashdeskResponse?, selectCardInfo: PaymentMethodInfo): ArrayList<PaymentMethodInfo> =
        collectCardMethods(responseData, selectCardInfo)
    open fun collectCardMethods(cashdeskResponse: CashdeskResponse?, selectCardInfo: PaymentMethodInfo): ArrayList<PaymentMethodInfo> = arrayListOf()
    open fun reportMethodPageImpression(cardMethods: ArrayList<PaymentMethodInfo>) = reportCardMethods(cardMethods)
    open fun reportCardMethods(cardMethods: ArrayList<PaymentMethodInfo>) {}
    open fun getFrontBankCode(info: PaymentMethodInfo?): String = ""
    open fun isSelectable(info: PaymentMethodInfo): Boolean = checkIncomePay(info)
    open fun checkIncomePay(info: PaymentMethodInfo): Boolean = false

    /** Shows the page for a response: back, title, the method list (with the selected row) and its impression. */
    fun bind(response: CashdeskResponse?, selected: PaymentMethodInfo, listener: CJPayMethodAdapter.MethodClickListener): List<PaymentMethodInfo> {
        setBackClickListener()
        refreshView(response)
        val methods = buildPaymentMethodList(response, selected)
        getMethodRecyclerView()?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = CJPayMethodAdapter(methods, listener)
        }
        reportMethodPageImpression(methods)
        return methods
    }
}
