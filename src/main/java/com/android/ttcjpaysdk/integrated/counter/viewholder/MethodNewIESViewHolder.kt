/*
 * Binds a payment-method row in the IES new style. It runs the full MethodViewHolder binding first
 * and then overrides part of the result: checkbox visibility and size, title size and colours, and
 * icon spacing.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayCardDisplayUtils
import com.renrazo.campai.R

class MethodNewIESViewHolder(itemView: View) : MethodViewHolder(itemView) {

    override fun bindData(info: PaymentMethodInfo) {
        // Set before super.bindData, so the style is already in place when the base class sets the
        // checked state.
        checkbox.setIESNewStyle(true)
        super.bindData(info)
        bottomDivider.visibility = View.GONE
        // Shows the checkbox even where the base updateCheckState hid it, such as an unchecked
        // quickpay row. The branches below hide it again for a quickpay card whose number is
        // unavailable and for addspecificcard.
        checkbox.visibility = View.VISIBLE
        if (TextUtils.equals(info.paymentType, "quickpay")) {
            if (CJPayCardDisplayUtils.isCardNoUnavailable(info.card_no)) {
                arrow.visibility = View.GONE
                checkbox.visibility = View.GONE
            }
        } else {
            if (TextUtils.equals(info.paymentType, "addspecificcard")) {
                arrow.visibility = View.GONE
                checkbox.visibility = View.GONE
            }
        }
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        if (isCardAvailable(info)) {
            val color = ContextCompat.getColor(context, R.color.cl)
            title.setTextColor(color)
        } else {
            // Unavailable rows replace the base d1 colours with cm and lose the checkbox.
            // Available rows only change the title colour and keep the subtitle colour chosen by
            // the base.
            checkbox.visibility = View.GONE
            title.setTextColor(context.resources.getColor(R.color.cm))
            subTitle.setTextColor(context.resources.getColor(R.color.cm))
        }

        val checkBoxLayoutParams =
            checkbox.layoutParams as RelativeLayout.LayoutParams
        checkBoxLayoutParams.width = DensityUtils.dipToPx(context, 20f)
        checkBoxLayoutParams.height = DensityUtils.dipToPx(context, 20f)
        checkbox.layoutParams = checkBoxLayoutParams

        val iconLayoutParams =
            iconLayout.layoutParams as RelativeLayout.LayoutParams
        // Only the right margin changes, to 12dp; the other three margins keep their current
        // values.
        iconLayoutParams.setMargins(
            iconLayoutParams.leftMargin,
            iconLayoutParams.topMargin,
            DensityUtils.dipToPx(context, 12f),
            iconLayoutParams.bottomMargin
        )
    }
}
