/*
 * Binds a single payment-method row, then enlarges the status icon to 32dp, sets margins and hides
 * the mark. Its bindIcon override picks the status image from the payment type and masks the icon
 * only when the row is not selected.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayIconUtils
import com.renrazo.campai.R

class SingleTypeIESViewHolder(itemView: View) : SingleTypeViewHolder(itemView) {

    override fun bindData(paymentMethodInfo: PaymentMethodInfo) {
        super.bindData(paymentMethodInfo)
        // Runs after super.bindData so the 32dp size replaces any icon size the parent set.
        CJPayIconUtils.setIconSize(container, statusIcon, statusMask, DensityUtils.dipToPx(context, 32f))

        val lp = container.layoutParams as RelativeLayout.LayoutParams
        lp.setMargins(DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 12f), DensityUtils.dipToPx(context, 4f),
                DensityUtils.dipToPx(context, 12f))

        val markViewLp = markView.layoutParams as RelativeLayout.LayoutParams
        // The mark's margins are zeroed as well as hidden, so no spacing is left in the layout.
        markViewLp.setMargins(0, 0, 0, 0)
        markView.visibility = View.GONE
    }

    /**
     * Returns quietly if either view is null. A bgType outside 1..3 leaves the current image
     * unchanged. hide=true removes the mask and false shows it.
     */
    private fun showStatusIcon(bgType: Int, iconView: ImageView?, iconMaskView: ImageView?, hide: Boolean) {
        if (iconView == null || iconMaskView == null) {
            return
        }
        when (bgType) {
            1 -> iconView.setImageResource(R.drawable.pf)
            2 -> iconView.setImageResource(R.drawable.pa)
            3 -> iconView.setImageResource(R.drawable.o5)
        }
        if (hide) {
            iconMaskView.visibility = View.GONE
        } else {
            iconMaskView.visibility = View.VISIBLE
        }
    }

    override fun mainTextColor(): Int {
        return context.resources.getColor(R.color.ca)
    }

    override fun bindIcon(paymentMethodInfo: PaymentMethodInfo) {
        // A "wx" type maps to 1 and any other type, null included, maps to 2. Passing isSelected
        // as hide means a selected row shows its icon without the mask.
        showStatusIcon(if ("wx" == paymentMethodInfo.paymentType) 1 else 2, statusIcon, statusMask, isSelected(paymentMethodInfo))
    }
}
