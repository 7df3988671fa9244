/*
 * Drives the payment-method list page of the cashier by binding the title bar, back button and
 * method list views, and turning the cashier info held in CashierStore into the ordered
 * PaymentMethodInfo list shown there. buildPaymentMethodList walks the sub pay types once and
 * sorts them into usable methods, cards whose number fails CardNoChecker, and a held-back balance
 * entry. It joins them so usable methods come first, then the held-back balance, then failing
 * cards. reportMethodPageImpression sends one tracking event built from the list it is given plus
 * a fresh read of the store.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.base.utils.ViewUtils
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.android.ttcjpaysdk.integrated.counter.utils.VoucherJsonFactory
import com.android.ttcjpaysdk.integrated.counter.utils.PaymentMethodFactory
import com.android.ttcjpaysdk.integrated.counter.utils.CardNoChecker
import com.renrazo.campai.R
import org.json.JSONArray
import org.json.JSONObject

class PaymentMethodListWrapper(contentView: View, resId: Int) : CounterWrapperBase(contentView, resId) {
    private val backButton: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    private val titleView: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    private val methodRecyclerView: ExtendRecyclerView = contentView.findViewById(R.id.cj_pay_payment_method_recycler_view)
    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.cj_pay_loading_view)
    private val titleBarRootView: View = contentView.findViewById(R.id.cj_pay_titlebar_root_view)

    override fun setBackClickListener() {
        backButton.setOnClickListener(object : View.OnClickListener {
            // If context is not an Activity the safe cast yields null and the click does nothing.
            override fun onClick(view: View) {
                (context as? Activity)?.onBackPressed()
            }
        })
    }

    /**
     * responseData is not read; every refresh only resets the back icon and the title bar.
     */
    override fun refreshView(responseData: CashdeskResponse?) {
        setBackIcon()
        setTitleBar()
    }

    override fun getMethodRecyclerView() = methodRecyclerView

    private fun setBackIcon() {
        backButton.setImageResource(R.drawable.cj_pay_back_icon)
    }

    private fun setTitleBar() {
        // The cast assumes the title bar's parent is a LinearLayout; any other parent throws
        // ClassCastException here.
        val linearLayout = titleBarRootView.layoutParams as LinearLayout.LayoutParams
        linearLayout.apply {
            // Sets the title bar height to 54 dp, converted to pixels for the current screen
            // density.
            height = DensityUtils.dip2px(context, 54f)
        }
        // Falls back to an empty title when context or its resources are null.
        titleView.text = context?.resources?.getString(R.string.cj_pay_method_list_title) ?: ""
        ViewUtils.refreshLayout(titleView)
    }

    override fun getFrontBankCode(info: PaymentMethodInfo?) = info?.front_bank_code ?: ""

    /**
     * Returns false for every item, whatever info it is given.
     */
    override fun isSelectable(info: PaymentMethodInfo) = false

    /**
     * An item is created as selected when its index equals selectCardInfo.index. Example: with
     * isBalanceSelected true and sub types [bank_card with invalid number, balance, credit_pay],
     * the result is [credit_pay, balance with status "0", the failing bank_card].
     */
    override fun buildPaymentMethodList(responseData: CashdeskResponse?, selectCardInfo: PaymentMethodInfo) : ArrayList<PaymentMethodInfo> {
        val cardMethods = arrayListOf<PaymentMethodInfo>()
        val errCardMethods = arrayListOf<PaymentMethodInfo>()
        var balanceMethod: PaymentMethodInfo? = null
        // With no cashier info or any null link in the chain, nothing is added and an empty list
        // is returned.
        CashierStore.getCashierInfo()?.let {
            it.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.forEach {
                // Sub pay types other than the four listed fall through the when and are left out
                // of the list.
                when(it.sub_pay_type) {
                    "balance" -> {
                        // When isBalanceSelected is false, balance keeps its original place among
                        // the usable methods.
                        if (!isBalanceSelected) {
                            cardMethods.add(PaymentMethodFactory.createBalanceMethod(it, it.index == selectCardInfo.index))
                        } else {
                            // A held-back balance is never created as selected; if several balance
                            // entries appear, the last one replaces earlier ones.
                            balanceMethod = PaymentMethodFactory.createBalanceMethod(it, false)
                        }
                    }
                    "bank_card" -> {
                        // Cards whose number fails the check get the error subtitle and are kept
                        // apart so they land after every other method.
                        if (CardNoChecker.isInvalid(it.pay_type_data.card_no)) {
                            errCardMethods.add(PaymentMethodFactory.createBankCardMethod(it, it.index == selectCardInfo.index).apply {
                                sub_title = context?.resources?.getString(R.string.cj_pay_card_error_sub_title) ?: ""
                            })
                        } else {
                            cardMethods.add(PaymentMethodFactory.createBankCardMethod(it, it.index == selectCardInfo.index))
                        }
                    }
                    "new_bank_card" -> {
                        cardMethods.add(PaymentMethodFactory.createNewBankCardMethod(it, it.index == selectCardInfo.index))
                    }
                    "credit_pay" -> {
                        cardMethods.add(PaymentMethodFactory.createCreditMethod(it, it.index == selectCardInfo.index))
                    }
                }
            }
        }

        // With isBalanceSelected, balance goes after the other methods with status "0"
        balanceMethod?.let {
            it.status = "0"
            // The held-back balance also has its subtitle replaced, or set to empty when resources
            // are unavailable.
            it.sub_title = context?.resources?.getString(R.string.cj_pay_balance_sub_title) ?: ""
            cardMethods.add(it)
        }

        cardMethods.addAll(errCardMethods)
        return cardMethods
    }

    override fun reportMethodPageImpression(cardMethods: ArrayList<PaymentMethodInfo>) {
        val eventParams = JSONObject()
        // Any exception while filling the params is swallowed; the event is still sent with
        // whatever keys were added before it.
        try {

            eventParams.put("campaign_info", buildCampaignInfo(cardMethods))
            eventParams.put("all_method_list", buildAllMethodList())
            // error_info is only added when the inherited hasError flag is set.
            if (hasError) {
                eventParams.put("error_info", 1)
            }
        } catch (e: Exception) {

        }

        CJPayTrackUtils.onEvent("wallet_cashier_method_page_imp", eventParams)
    }

    /**
     * Puts one JSON entry per voucher across all methods, tagged with the owning method's
     * front_bank_code; a voucher whose JSON fails to build is skipped.
     */
    private fun buildCampaignInfo(cardMethods: ArrayList<PaymentMethodInfo>) : JSONArray {
        val campaignInfoArray = JSONArray()
        cardMethods.forEach {
            it.voucher_info.vouchers.forEach { voucher ->
                try {
                    campaignInfoArray.put(VoucherJsonFactory.createVoucherJson(voucher, it.front_bank_code))
                } catch (e: Exception) {

                }
            }
        }
        return campaignInfoArray
    }

    /**
     * Reads the store directly rather than the built list, so it covers every sub pay type,
     * including ones buildPaymentMethodList leaves out, with their original status and subtitle.
     */
    private fun buildAllMethodList() : String {
        val methodArray = JSONArray()
        CashierStore.getCashierInfo()?.let {
            it.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.forEach {
                try {
                    val methodInfo = JSONObject()
                    methodInfo.put("info", it.title)
                    methodInfo.put("status", it.status)
                    methodInfo.put("reason", it.sub_title)
                    methodArray.put(methodInfo)
                } catch (e: Exception) {

                }
            }
        }
        // Returned as a JSON string, not an array, so all_method_list is sent as a string value.
        return methodArray.toString()
    }
}
