/*
 * Binds a payment-method row for the portrait live layout. Before the parent bind, it may mark the
 * balance option available when balance plus income in ShareData.checkoutResponseBean covers the
 * trade amount. After the parent bind, it sets margins and height by style mode, hides the mark,
 * fixes title and checkbox sizes, and restyles a balance title's parenthesised tail according to
 * selection.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.common.ShareData
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.renrazo.campai.R

open class SingleTypeLivePortraitViewHolder(itemView: View) : SingleTypeViewHolder(itemView) {

    override fun bindData(paymentMethodInfo: PaymentMethodInfo) {
        // The flag is set before super.bindData, so the parent bind already sees it.
        checkBox.isIESNewStyle = true
        // Balance plus income covers the order amount: the balance option becomes available
        if("balance" == paymentMethodInfo.paymentType){
            val title = paymentMethodInfo.title
            if(title.isNotEmpty()){
                val incomeResponse = ShareData.checkoutResponseBean
                // This path runs only with income pay and a strictly positive balance_amount, so a
                // zero balance leaves the status unchanged even when income alone covers the
                // amount.
                if(incomeResponse.isHasIncomePay && ShareData.checkoutResponseBean.balancePayInfo.balance_amount > 0){
                    // Example: income 300 plus balance 500 gives 800. That is at least an amount
                    // of 800, so the status becomes "1"; an amount of 801 leaves it unchanged.
                    val incomePayBanlance = incomeResponse.incomeAmount + ShareData.checkoutResponseBean.balancePayInfo.balance_amount
                    val responseBean = ShareData.checkoutResponseBean!!
                    if(incomePayBanlance >= responseBean.data.trade_info.amount){
                        // The shared PaymentMethodInfo is changed before super.bindData, so the
                        // parent binds the new status and subtitle, and the change stays on the
                        // model for later binds.
                        paymentMethodInfo.status = "1"
                        val subtitle = paymentMethodInfo.sub_title
                        // The subtitle is cleared only when it contains the marker text; any other
                        // subtitle is kept.
                        if(subtitle.contains("余额不足")){
                            paymentMethodInfo.sub_title = ""
                        }
                    }
                }
            }
        }
        super.bindData(paymentMethodInfo)

        // Style mode gives 16/16/8/16dp margins. Otherwise the sides are 16dp with no vertical
        // margin, and the row itself is fixed at 52dp tall.
        if (CJPayTrackUtils.isStyleEnabled(null, context)) {
            val lp = container.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 8f),
                    DensityUtils.dipToPx(context, 16f))
        } else {
            val lp = container.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(DensityUtils.dipToPx(context, 16f), 0, DensityUtils.dipToPx(context, 16f), 0)
            val itemLp = itemView.layoutParams as RecyclerView.LayoutParams
            itemLp.height = DensityUtils.dipToPx(context, 52f)
        }
        markView.visibility = View.GONE
        // COMPLEX_UNIT_DIP keeps the title at 15dp regardless of the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        val lp = container.layoutParams as RelativeLayout.LayoutParams
        // This overwrites the right margin chosen above, so either branch ends with 12dp on the
        // right.
        lp.setMargins(lp.leftMargin, lp.topMargin, DensityUtils.dipToPx(context, 12f), lp.bottomMargin)
        // Runs after the 15dp size is set, so the 13dp span below shrinks only the tail of the
        // title.
        highlightBalanceTitle(paymentMethodInfo)
        val checkBoxParams = checkBox.layoutParams as RelativeLayout.LayoutParams
        checkBoxParams.width = DensityUtils.dipToPx(context, 20f)
        checkBoxParams.height = DensityUtils.dipToPx(context, 20f)
        checkBox.layoutParams = checkBoxParams
    }

    override fun mainTextColor(): Int {
        return context.resources.getColor(R.color.cl)
    }

    // Styles the balance title from its first full-width or ASCII opening parenthesis on
    fun highlightBalanceTitle(paymentMethodInfo: PaymentMethodInfo) {
        if ("balance" == paymentMethodInfo.paymentType) {
            val title: String = paymentMethodInfo.title
            if (title.length > 0) {
                // A full-width parenthesis wins even when an ASCII one comes earlier. In
                // "Pay(1)（2）", "(" is at 3 and "（" is at 6, so the split is at 6.
                val possibleIndex1 = title.indexOf("（")
                val possibleIndex2 = title.indexOf("(")
                var secondPartIndex = -1
                if (possibleIndex1 > -1) {
                    secondPartIndex = possibleIndex1
                } else if (possibleIndex2 > -1) {
                    secondPartIndex = possibleIndex2
                }
                // With no parenthesis, the title keeps the text and color the parent bind gave it.
                if (secondPartIndex > -1) {
                    var titleSpan = SpannableStringBuilder(paymentMethodInfo.title)
                    // A selected row colors the whole title cl and the tail d9. An unselected row
                    // colors both title and subtitle cm, with no tail color.
                    if (isSelected(paymentMethodInfo)) {
                        titleView.setTextColor(context.resources.getColor(R.color.cl))
                        titleSpan.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.d9)),
                            secondPartIndex,
                            paymentMethodInfo.title.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    } else {
                        titleView.setTextColor(context.resources.getColor(R.color.cm))
                        subTitleView.setTextColor((context.resources.getColor(R.color.cm)))
                    }
                    // The tail is set to 13dp (dip=true) in both states, from the parenthesis to
                    // the end.
                    titleSpan.setSpan(AbsoluteSizeSpan(13, true), secondPartIndex, paymentMethodInfo.title.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    titleView.text = titleSpan
                }

            }
        }
    }
}
