/*
 * Lays out a grouped payment-method row with fixed dp spacing after GroupTypeViewHolder binds its
 * data. It sizes the icon through CounterLayoutUtils.setupSubPay, at 24dp for bank-card types and
 * 32dp otherwise. It then sets margins on contentLayout, titleLayout and subTitleLayout, with
 * tighter vertical spacing when isCompact is set. The casts to FrameLayout.LayoutParams require
 * these views to sit in a FrameLayout, or the bind throws ClassCastException.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View
import android.widget.FrameLayout
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CounterLayoutUtils

class GroupTypeDouYinViewHolder(itemView: View) : GroupTypeViewHolder(itemView) {
    override fun bindData(methodInfo: PaymentMethodInfo) {
        // super.bindData runs first, so the sizes and margins below are the last ones applied.
        super.bindData(methodInfo)

        // Both bank-card types get 24dp; any other payment type gets 32dp.
        if (methodInfo.paymentType == "balanceAndBankCard" || methodInfo.paymentType == "bankCard") {
            CounterLayoutUtils
                .setupSubPay(contentLayout, iconView, iconMaskView, DensityUtils.dp2px(context, 24F))
        } else {
            CounterLayoutUtils
                .setupSubPay(contentLayout, iconView, iconMaskView, DensityUtils.dp2px(context, 32F))
        }

        (contentLayout.layoutParams as FrameLayout.LayoutParams).setMargins(
            DensityUtils.dp2px(context, 16F),
            DensityUtils.dp2px(context, 14F),
            DensityUtils.dp2px(context, 16F),
            DensityUtils.dp2px(context, 14F)
        )

        // Non-compact rows use 16dp above and below the title and subtitle, and compact rows use
        // 14dp; in both cases the right margin is 16dp and the left is 0.
        if (!isCompact) {
            (titleLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 16F), DensityUtils.dp2px(context, 16F), DensityUtils.dp2px(context, 16F))
            (subTitleLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 16F), DensityUtils.dp2px(context, 16F), DensityUtils.dp2px(context, 16F))
        } else {
            (titleLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 14F), DensityUtils.dp2px(context, 16F), DensityUtils.dp2px(context, 14F))
            (subTitleLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 14F), DensityUtils.dp2px(context, 16F), DensityUtils.dp2px(context, 14F))
        }
    }
}
