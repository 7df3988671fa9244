/*
 * Restyles the payment-method row that SingleTypeViewHolder binds. The parent bind runs first,
 * then the subclass's bindStyle, then fixed tweaks that override both: the mark is hidden, the
 * title is 15sp, the right margin is 12dp and the checkbox is 20dp square. Clicks hand the bound
 * method to the listener, and text colors come from fixed resources.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.base.utils.ViewUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.renrazo.campai.R

abstract class SingleTypeDyPayBaseViewHolder(itemView: View) : SingleTypeViewHolder(itemView) {
    override fun bindData(paymentMethodInfo: PaymentMethodInfo) {
        // The flag is set before super.bindData, so anything the parent bind does with the
        // checkbox already sees it.
        checkBox.isIESNewStyle = true
        super.bindData(paymentMethodInfo)
        // bindStyle runs after the parent bind, so a subclass can override parent styling, but
        // lines below still override these properties.
        bindStyle(paymentMethodInfo)
        markView.visibility = View.GONE
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        val lp = container.layoutParams as RelativeLayout.LayoutParams
        // Only the right margin is changed; left, top and bottom keep whatever earlier binding
        // set.
        lp.setMargins(lp.leftMargin, lp.topMargin, DensityUtils.dipToPx(context, 12f), lp.bottomMargin)
        val checkBoxParams = checkBox.layoutParams as RelativeLayout.LayoutParams
        checkBoxParams.width = DensityUtils.dipToPx(context, 20f)
        checkBoxParams.height = DensityUtils.dipToPx(context, 20f)
        // Reassigning layoutParams makes the view request a new layout with the 20dp size.
        checkBox.layoutParams = checkBoxParams
        ViewUtils.updateTextStyle(titleView)
        // The color is applied only when the subtitle is visible and both its text and color
        // string are non-empty.
        if (subTitleView.visibility == View.VISIBLE && !paymentMethodInfo.sub_title.isNullOrEmpty() && !paymentMethodInfo.sub_title_color.isNullOrEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException on an unparseable string; the
                // catch leaves the earlier color and lets binding finish.
                subTitleView.setTextColor(Color.parseColor(paymentMethodInfo.sub_title_color))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When no listener is set, the click does nothing.
                listener?.onSelectPaymentMethod(paymentMethodInfo)
            }
        }
    }

    override fun noticeTextColor(): Int {
        return context.resources.getColor(R.color.cx)
    }

    override fun hintTextColor(): Int {
        return context.resources.getColor(R.color.cw)
    }

    override fun mainTextColor(): Int {
        return context.resources.getColor(R.color.cl)
    }

    abstract fun bindStyle(paymentMethodInfo: PaymentMethodInfo?)
}
