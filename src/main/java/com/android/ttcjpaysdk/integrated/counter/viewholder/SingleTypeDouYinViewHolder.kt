/*
 * Adjusts a single-type row after SingleTypeViewHolder has bound it. The icon box size depends on
 * paymentType, and its margins, height and gravity depend on whether a subtitle is present.
 * getBackgroundColor supplies this row's own background colour.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.RecordingListener
import com.renrazo.campai.R

class SingleTypeDouYinViewHolder(itemView: View) : SingleTypeViewHolder(itemView) {

    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
        // balanceAndBankCard and bankCard get a 24dp icon box; any other paymentType gets 32dp.
        if (TextUtils.equals(info.paymentType, "balanceAndBankCard") || TextUtils.equals(info.paymentType, "bankCard")) {
            RecordingListener.updateIconLayoutSize(
                iconLayout,
                icon,
                iconUnableMask,
                DensityUtils.dipToPx(context, 24f)
            )
        } else {
            RecordingListener.updateIconLayoutSize(
                iconLayout,
                icon,
                iconUnableMask,
                DensityUtils.dipToPx(context, 32f)
            )
        }

        val layoutParams =
            iconLayout.layoutParams as RelativeLayout.LayoutParams
        val iconParams =
            icon.layoutParams as FrameLayout.LayoutParams
        val maskParams =
            iconUnableMask.layoutParams as FrameLayout.LayoutParams
        // Without a subtitle, the icon box gets 14dp above and below. With one, it is fixed at
        // 40dp high with 12dp above and below, so it spans 64dp of row height. In that case the
        // icon and mask are centred vertically, and the subtitle gets a 6dp top margin. Left 16dp
        // and right 8dp margins are the same in both cases.
        if (TextUtils.isEmpty(info.sub_title)) {
            layoutParams.setMargins(
                DensityUtils.dipToPx(context, 16f),
                DensityUtils.dipToPx(context, 14f),
                DensityUtils.dipToPx(context, 8f),
                DensityUtils.dipToPx(context, 14f)
            )
        } else {
            val subLayoutParams =
                subTitle.layoutParams as FrameLayout.LayoutParams
            subLayoutParams.topMargin = DensityUtils.dipToPx(context, 6f)
            iconParams.gravity = Gravity.CENTER_VERTICAL
            maskParams.gravity = Gravity.CENTER_VERTICAL
            layoutParams.height = DensityUtils.dipToPx(context, 40f)
            layoutParams.setMargins(
                DensityUtils.dipToPx(context, 16f),
                DensityUtils.dipToPx(context, 12f),
                DensityUtils.dipToPx(context, 8f),
                DensityUtils.dipToPx(context, 12f)
            )
        }
    }

    override fun getBackgroundColor(): Int {
        return context.resources.getColor(R.color.ca)
    }

}
