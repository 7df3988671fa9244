/*
 * Keeps the parent binding of a single payment-method row and only resets the container margins to
 * 16dp on the sides and 20dp on top and bottom.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View
import android.widget.RelativeLayout

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class SingleTypeFullScreenViewHolder(itemView: View) : SingleTypeViewHolder(itemView) {

    override fun bindData(paymentMethodInfo: PaymentMethodInfo) {
        super.bindData(paymentMethodInfo)
        val lp = container.layoutParams as RelativeLayout.LayoutParams
        lp.setMargins(DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 20f), DensityUtils.dipToPx(context, 16f),
                DensityUtils.dipToPx(context, 20f))
    }
}
