/*
 * Drives the income-pay counter screen: a back button, a title bar and a recycler list taken from
 * the content view. refresh sets the back icon, a 54dp title bar and the title text.
 * checkIncomePay decides whether a chosen method may be used with income pay. It reads the enabled
 * flag, the cashdesk response in CashierStore and the limit check. Along the way it may post a
 * CloseIncomeDeductEvent, or show a toast and report it through reportIncomeToast.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.event.EventBus2
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.event.CloseIncomeDeductEvent
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayIncomeLimitUtils
import com.android.ttcjpaysdk.integrated.counter.utils.PaymentMethodUtils
import com.android.ttcjpaysdk.integrated.counter.incomepay.utils.CJPayIncomePayStatusUtils
import com.renrazo.campai.R
import org.json.JSONObject

class IncomePayWrapper(contentView: View, resId: Int) :
    CounterWrapperBase(contentView, resId) {

    private val backView: ImageView = contentView.findViewById(R.id.ia)

    private val titleView: TextView = contentView.findViewById(R.id.kp)

    private val recyclerView: ExtendRecyclerView = contentView.findViewById(R.id.lk)

    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.kn)

    private val titleBarView: View = contentView.findViewById(R.id.mi)

    override fun bindBackClick() {
        backView.setOnClickListener(View.OnClickListener {
            val activity = context as? Activity
            activity?.onBackPressed()
        })
    }

    override fun refresh(cashdeskResponse: CashdeskResponse?) {
        updateBackIcon()
        updateTitleBar()
    }

    override fun getRecyclerView() = recyclerView

    private fun updateBackIcon() {
        backView.setImageResource(R.drawable.p7)
    }

    private fun updateTitleBar() {
        val titleBarLayoutParams = titleBarView.layoutParams as LinearLayout.LayoutParams
        titleBarLayoutParams.height = DensityUtils.dpToPx(context, 54f)

        val titleStr = context?.resources?.getString(R.string.hq) ?: ""
        titleView.text = titleStr
    }

    /**
     * Returns true only when income pay is enabled, the income amount is below the trade amount,
     * and either the card is allowed or adding a card is enabled. The limit check only decides
     * whether a toast is shown. For example, income 500 against an amount of 300 fails the amount
     * test, posts the close event and returns false.
     */
    override fun checkIncomePay(info: PaymentMethodInfo): Boolean {
        if (CJPayIncomePayStatusUtils.getInstance().isIncomePayEnabled()) {
            if (CashierStore.cashdeskResponse.incomeAmount >= CashierStore.cashdeskResponse!!.data.trade_info.amount) {
                EventBus2.post(CloseIncomeDeductEvent(0, "关闭收入抵扣"))
                return false
            }
            if (isCardAllowed(info) || PaymentMethodUtils.isAddCardEnabled()) {
                if (CJPayIncomeLimitUtils.isWithinLimit()){
                    return true
                }
                // Over the limit the method is still accepted. The user sees the toast, with 3000
                // passed as its duration argument, and the same text is sent as a tracking event.
                DensityUtils.showToast(context, context.getString(R.string.gs), 3000)
                val reportStr = context.getString(R.string.gs)
                reportIncomeToast(reportStr)
                return true
            }
        }
        return false
    }

    fun isCardAllowed(info: PaymentMethodInfo) : Boolean {
         return PaymentMethodUtils.isAddCardAllowed(info)
    }

    /**
     * A failed put leaves the params empty, but the wallet_cashier_income_toast event is still
     * sent.
     */
    fun reportIncomeToast(logText: String) {
        val reportParams = JSONObject()
        try {
            reportParams.put("info", logText)
        } catch (e: Exception) {}
        CJPayTrackUtils.track("wallet_cashier_income_toast", reportParams)
    }
}
