/*
 * Binds a more-methods row on top of MethodViewHolder. After the base binding it enlarges the
 * title to 15dp, hides the divider and arrow, makes the checkbox 20dp square and sets the icon's
 * right margin to 12dp. Every tap goes to onOtherMethodClick whatever the paymentType, but the
 * base updateState only installs the listener when the card is available.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.renrazo.campai.R

open class MoreMethodIESNewViewHolder(itemView: View) : MethodViewHolder(itemView) {
    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        bottomDivider.visibility = View.GONE
        arrow.visibility = View.GONE

        val checkBoxLayoutParams =
            checkbox.layoutParams as RelativeLayout.LayoutParams
        checkBoxLayoutParams.width = DensityUtils.dipToPx(context, 20f)
        checkBoxLayoutParams.height = DensityUtils.dipToPx(context, 20f)
        checkbox.layoutParams = checkBoxLayoutParams

        val layoutParams =
            iconLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            DensityUtils.dipToPx(context, 12f),
            layoutParams.bottomMargin
        )
    }

    override fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener {
        return View.OnClickListener { methodClickListener?.onOtherMethodClick(paymentMethodInfo) }
    }

    /**
     * Shows a fixed drawable instead of info.icon_url; availability only toggles the unable mask.
     */
    override fun bindIcon(info: PaymentMethodInfo) {
        updateIcon(0, icon, iconUnableMask, isCardAvailable(info))
    }

    /**
     * Runs inside super.bindData, so the arrow drawable and 12dp size are set before bindData
     * hides the arrow. Returns early if either image view is null.
     */
    private fun updateIcon(position: Int, iconView: ImageView?, maskView: ImageView?, available: Boolean) {
        if (iconView == null || maskView == null) {
            return
        }

        iconView.setImageResource(R.drawable.or)
        arrow.setImageResource(R.drawable.p1)
        val arrowLayoutParams =
            arrow.layoutParams as RelativeLayout.LayoutParams
        arrowLayoutParams.width = DensityUtils.dipToPx(context, 12f)
        arrowLayoutParams.height = DensityUtils.dipToPx(context, 12f)
        if (available) {
            maskView.visibility = View.GONE
        } else {
            maskView.visibility = View.VISIBLE
        }
    }

}
