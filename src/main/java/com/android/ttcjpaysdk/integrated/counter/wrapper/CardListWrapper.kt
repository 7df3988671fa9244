/*
 * Builds the list of card payment methods for a counter screen and reports what it shows.
 * collectCardMethods reads the sub pay types from the cashier info held in CashierStore and turns
 * each known type into a PaymentMethodInfo through PaymentMethodFactory. Bank cards that fail
 * CardNoChecker get a hint and go to the end of the list. reportCardMethods then sends one
 * tracking event with the vouchers of those methods and a summary of every stored sub pay type.
 * refresh sets the back icon and a 54dp title bar.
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
import com.android.ttcjpaysdk.integrated.counter.utils.PaymentMethodUtils
import com.android.ttcjpaysdk.integrated.counter.utils.PaymentMethodFactory
import com.android.ttcjpaysdk.integrated.counter.utils.CardNoChecker
import com.renrazo.campai.R
import org.json.JSONArray
import org.json.JSONObject

class CardListWrapper(contentView: View, resId: Int) :
    CounterWrapperBase(contentView, resId) {

    private val backView: ImageView = contentView.findViewById(R.id.ia)

    private val titleView: TextView = contentView.findViewById(R.id.kp)

    private val recyclerView: ExtendRecyclerView = contentView.findViewById(R.id.lk)

    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.kn)

    private val titleBarView: View = contentView.findViewById(R.id.mi)

    /**
     * The result comes from CashierStore, not from the cashdeskResponse argument, so no stored
     * cashier info gives an empty list. An entry counts as selected when its index equals
     * selectCardInfo.index, so two entries sharing that index would both be marked selected.
     */
    override fun collectCardMethods(cashdeskResponse: CashdeskResponse?, selectCardInfo: PaymentMethodInfo): ArrayList<PaymentMethodInfo> {
        val ret = arrayListOf<PaymentMethodInfo>()
        val disabledMethods = arrayListOf<PaymentMethodInfo>()
        val cashierInfo = CashierStore.getCashierInfo()
        if (cashierInfo != null) {
            // The store's order is kept, except for disabled bank cards. For example, [bank_card A
            // failing the check, balance, bank_card B] yields [balance, B, A]. Entries with a null
            // sub_pay_type, or with a type other than the four below, are dropped.
            cashierInfo.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.forEach { method ->
                if (method.sub_pay_type != null) {
                    val isSelected = (method.index == selectCardInfo.index)
                    when (method.sub_pay_type) {
                        "new_bank_card" -> {
                            ret.add(PaymentMethodFactory.createNewBankCardMethod(method, isSelected))
                        }
                        "balance" -> {
                            ret.add(PaymentMethodFactory.createBalanceMethod(method, isSelected))
                        }
                        "bank_card" -> {
                            if (!CardNoChecker.isInvalid(method.pay_type_data.card_no)) {
                                ret.add(PaymentMethodFactory.createBankCardMethod(method, isSelected))
                            } else {
                                // Cards failing the check get a hint and are listed after all others
                                val disabledBankCard = PaymentMethodFactory.createBankCardMethod(method, isSelected)
                                // A null context gives an empty hint.
                                disabledBankCard.sub_title = context?.resources?.getString(R.string.ea) ?: ""
                                disabledMethods.add(disabledBankCard)
                            }
                        }
                        "credit_pay" -> {
                            ret.add(PaymentMethodFactory.createCreditMethod(method, isSelected))
                        }
                    }
                }
            }
            ret.addAll(disabledMethods)
        }
        return ret
    }

    /**
     * All puts share one try block, so a throw in any step skips the remaining fields. The event
     * is still sent with whatever was added before the throw.
     */
    override fun reportCardMethods(cardMethods: ArrayList<PaymentMethodInfo>) {
        val reportParams = JSONObject()
        try {
            reportParams.put("campaign_info", buildCampaignInfo(cardMethods))
            reportParams.put("all_method_list", buildAllMethodList())
            // error_info is added as 1 only when the inherited hasErrorInfo flag is true;
            // otherwise the key is absent.
            if (hasErrorInfo) {
                reportParams.put("error_info", 1)
            }
        } catch (e: Exception) {}
        CJPayTrackUtils.track("wallet_cashier_method_page_imp", reportParams)
    }

    /**
     * Flattens the vouchers of all methods into one array, each tagged with its method's
     * front_bank_code. For example, methods with 2 and 1 vouchers give 3 entries. A voucher whose
     * conversion throws is left out, and the others stay.
     */
    private fun buildCampaignInfo(cardMethods: ArrayList<PaymentMethodInfo>): JSONArray {
        val campaignArray = JSONArray()
        cardMethods.forEach { method ->
            method.voucher_info.vouchers.forEach { voucher ->
                try {
                    val voucherJson = PaymentMethodUtils.toJson(voucher, method.front_bank_code)
                    campaignArray.put(voucherJson)
                } catch (e: Exception) {}
            }
        }
        return campaignArray
    }

    /**
     * Lists every stored sub pay type as info/status/reason objects, including the ones
     * collectCardMethods drops. The array is returned as a string, so the report carries it as a
     * string value rather than a nested array. With no cashier info the result is "[]".
     */
    private fun buildAllMethodList(): String {
        val allMethodList = JSONArray()

        val cashierInfo = CashierStore.getCashierInfo()
        if (cashierInfo != null) {
            cashierInfo.paytype_info?.sub_pay_type_sum_info?.sub_pay_type_info_list?.forEach { subPayTypeInfo ->
                try {
                    val info = JSONObject()
                    info.put("info", subPayTypeInfo.title)
                    info.put("status", subPayTypeInfo.status)
                    info.put("reason", subPayTypeInfo.sub_title)

                    allMethodList.put(info)
                } catch (e: Exception) {}
            }
        }
        return allMethodList.toString()
    }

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
        // The cast requires the title bar's params to be LinearLayout params; any other layout
        // would throw here. The height is written on the existing params object, as 54dp converted
        // to pixels.
        val titleBarLayoutParams = titleBarView.layoutParams as LinearLayout.LayoutParams
        titleBarLayoutParams.height = DensityUtils.dpToPx(context, 54f)

        val titleStr = context?.resources?.getString(R.string.gi) ?: ""
        titleView.text = titleStr
        ViewUtils.adjustTextView(titleView)
    }

    /**
     * Null info gives an empty code.
     */
    override fun getFrontBankCode(info: PaymentMethodInfo?): String {
        return info?.front_bank_code ?: ""
    }

    /**
     * This screen never accepts a method for income pay.
     */
    override fun checkIncomePay(info: PaymentMethodInfo): Boolean {
        return false
    }
}
