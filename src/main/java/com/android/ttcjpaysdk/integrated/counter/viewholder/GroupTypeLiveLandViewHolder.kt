/*
 * Binds a grouped payment row through the base holder, then sets icon and arrow margins according
 * to isCompactMode and hides the divider in landscape. Both margin sets have no left margin and a
 * 16dp right margin. Only the vertical margins differ: 12dp in compact mode and 14dp otherwise.
 * Every change comes after super.bindData so it overrides the base values, and the class is open,
 * so subclasses inherit these rules.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View
import android.widget.FrameLayout

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.LandscapeChecker

open class GroupTypeLiveLandViewHolder(itemView: View) : GroupTypeViewHolder(itemView) {

    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)

        // Compact mode trims 2dp from top and bottom, for example 24dp of total vertical margin
        // around the icon instead of 28dp.
        if (isCompactMode) {
            val iconParams: FrameLayout.LayoutParams = iconView.layoutParams as FrameLayout.LayoutParams
            iconParams.setMargins(
                0,
                DensityUtils.dipToPx(context, 12f),
                DensityUtils.dipToPx(context, 16f),
                DensityUtils.dipToPx(context, 12f)
            )

            val arrowParams: FrameLayout.LayoutParams = arrowView.layoutParams as FrameLayout.LayoutParams
            arrowParams.setMargins(
                0,
                DensityUtils.dipToPx(context, 12f),
                DensityUtils.dipToPx(context, 16f),
                DensityUtils.dipToPx(context, 12f)
            )
        } else {
            val iconParams: FrameLayout.LayoutParams = iconView.layoutParams as FrameLayout.LayoutParams
            iconParams.setMargins(
                0,
                DensityUtils.dipToPx(context, 14f),
                DensityUtils.dipToPx(context, 16f),
                DensityUtils.dipToPx(context, 14f)
            )

            val arrowParams: FrameLayout.LayoutParams = arrowView.layoutParams as FrameLayout.LayoutParams
            arrowParams.setMargins(
                0,
                DensityUtils.dipToPx(context, 14f),
                DensityUtils.dipToPx(context, 16f),
                DensityUtils.dipToPx(context, 14f)
            )
        }

        // Checked on every bind, so the divider follows the orientation at bind time. In portrait
        // it keeps whatever visibility super.bindData left.
        if (LandscapeChecker.isLandscape(null, context)) {
            dividerView.visibility = View.GONE
        }
    }
}
