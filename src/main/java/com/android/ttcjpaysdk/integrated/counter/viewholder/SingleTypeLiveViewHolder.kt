/*
 * Binds a single payment-method row for the live layout, then picks container margins by style
 * mode and by which title and subtitle fields are empty. In style mode it also hides the mark;
 * otherwise the mark keeps its parent visibility. The title color comes from the ca resource.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.renrazo.campai.R

open class SingleTypeLiveViewHolder(itemView: View) : SingleTypeViewHolder(itemView) {

    override fun bindData(paymentMethodInfo: PaymentMethodInfo) {
        super.bindData(paymentMethodInfo)

        // Style mode uses 16/16/8/16dp margins.
        if (CJPayTrackUtils.isStyleEnabled(null,context)) {
            val lp = container.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 8f),
                    DensityUtils.dipToPx(context, 16f))
        } else if (TextUtils.isEmpty(paymentMethodInfo.title) && TextUtils.isEmpty(paymentMethodInfo.mark)
                || TextUtils.isEmpty(paymentMethodInfo.sub_title) && TextUtils.isEmpty(paymentMethodInfo.sub_title_icon)) {
            val lp = container.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 16f),
                    DensityUtils.dipToPx(context, 16f))
        } else {
            val lp = container.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 18f), DensityUtils.dipToPx(context, 16f),
                    DensityUtils.dipToPx(context, 18f))
        }
        // Outside style mode the mark keeps whatever visibility the parent bind gave it.
        if(CJPayTrackUtils.isStyleEnabled(null,context)) {
            markView.visibility = View.GONE
        }
    }

    override fun mainTextColor(): Int {
        return context.resources.getColor(R.color.ca)
    }

}
