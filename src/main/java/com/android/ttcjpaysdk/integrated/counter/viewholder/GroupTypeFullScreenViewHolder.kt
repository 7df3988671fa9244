/*
 * Binds a grouped payment row through the base holder, then widens its spacing. The row gets 16dp
 * side margins and 20dp vertical margins, while the icon and arrow each get 16dp top, right and
 * bottom margins and no left margin.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View
import android.widget.FrameLayout

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class GroupTypeFullScreenViewHolder(itemView: View) : GroupTypeViewHolder(itemView) {

    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)

        // The casts assume each view sits in a FrameLayout and throw ClassCastException otherwise;
        // margins are set after super.bindData so they replace whatever the base set.
        val rowFrameParams: FrameLayout.LayoutParams = rowLayout.layoutParams as FrameLayout.LayoutParams
        rowFrameParams.setMargins(
            DensityUtils.dipToPx(context, 16f),
            DensityUtils.dipToPx(context, 20f),
            DensityUtils.dipToPx(context, 16f),
            DensityUtils.dipToPx(context, 20f)
        )

        val iconParams: FrameLayout.LayoutParams = iconView.layoutParams as FrameLayout.LayoutParams
        iconParams.setMargins(
            0,
            DensityUtils.dipToPx(context, 16f),
            DensityUtils.dipToPx(context, 16f),
            DensityUtils.dipToPx(context, 16f)
        )

        val arrowParams: FrameLayout.LayoutParams = arrowView.layoutParams as FrameLayout.LayoutParams
        arrowParams.setMargins(
            0,
            DensityUtils.dipToPx(context, 16f),
            DensityUtils.dipToPx(context, 16f),
            DensityUtils.dipToPx(context, 16f)
        )
    }
}
