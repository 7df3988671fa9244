/*
 * Keeps the full MethodViewHolder binding for a more-methods row, but sends every tap to
 * onOtherMethodClick and draws a fixed icon.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View
import android.widget.ImageView

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.renrazo.campai.R

open class MoreMethodViewHolder(itemView: View) : MethodViewHolder(itemView) {
    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
    }

    override fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener {
        return View.OnClickListener { methodClickListener?.onOtherMethodClick(paymentMethodInfo) }
    }

    override fun bindIcon(info: PaymentMethodInfo) {
        updateIcon(0, icon, iconUnableMask, isCardAvailable(info))
    }

    /**
     * The icon is the o5 drawable whatever info.icon_url holds, and the unable mask shows only for
     * an unavailable card. Nothing changes if either view is null.
     */
    private fun updateIcon(position: Int, iconView: ImageView?, maskView: ImageView?, available: Boolean) {
        if (iconView == null || maskView == null) {
            return
        }
        if (position != 0) {
            iconView.setImageResource(R.drawable.o5)
        } else {
            iconView.setImageResource(R.drawable.o5)
        }
        if (available) {
            maskView.visibility = View.GONE
        } else {
            maskView.visibility = View.VISIBLE
        }
    }

}
