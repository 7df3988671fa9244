/*
 * Reuses MethodViewHolder's binding, then restyles the row: IconBinder lays out the icon at 32 dp
 * and re-lays its container, available methods get a different title color, and the bottom divider
 * loses its margins and is hidden.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View
import android.widget.RelativeLayout
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.IconBinder
import com.renrazo.campai.R

class MethodIESViewHolder(itemView: View) : MethodViewHolder(itemView) {

    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
        IconBinder.binder.layoutIcon(
            iconLayout,
            icon,
            iconUnableMask,
            DensityUtils.dipToPx(context, 32f)
        )
        IconBinder.binder.layoutContainer(context, iconLayout)
        if (isCardAvailable(info)) {
            val contentTextColor = context.resources.getColor(R.color.ca)
            title.setTextColor(contentTextColor)
        }
        (bottomDivider.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, 0, 0)
        bottomDivider.visibility = View.GONE
    }
}
