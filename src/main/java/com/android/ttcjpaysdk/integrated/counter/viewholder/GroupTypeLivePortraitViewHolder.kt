/*
 * Restyles the base grouped payment row for a portrait layout. The title and main areas get a 52dp
 * height, the divider and subtitle are hidden, and the title and description text become 15dp. The
 * payment detail section and the content, text and discount-more views are all pushed 52dp from
 * the left. The check box shrinks to 20dp square, and for an add-card method the left icon is
 * hidden and the info padding cleared. getHighlightColor returns the same colour resource given to
 * the title text.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.renrazo.campai.R

class GroupTypeLivePortraitViewHolder(itemView: View) : GroupTypeViewHolder(itemView) {
    
    /**
     * Looked up once at construction; the casts in bindData expect contentLayout inside a
     * FrameLayout and discountMoreText inside a LinearLayout.
     */
    private val contentLayout: LinearLayout = itemView.findViewById(R.id.lb)
    private val paymentDetailSection: FrameLayout = itemView.findViewById(R.id.l0)
    private val discountMoreText: TextView = itemView.findViewById(R.id.jj)

    override fun bindData(info: PaymentMethodInfo) {
        // This is the only change made before super.bindData; every later change overrides what
        // the base binding set.
        checkBox.setIESNewStyle(true)
        super.bindData(info)
        
        val titleParams: RelativeLayout.LayoutParams = titleLayout.layoutParams as RelativeLayout.LayoutParams
        titleParams.height = DensityUtils.dipToPx(context, 52f)
        
        val mainLayoutParams: RelativeLayout.LayoutParams = mainLayout.layoutParams as RelativeLayout.LayoutParams
        mainLayoutParams.height = DensityUtils.dipToPx(context, 52f)
        
        dividerView.visibility = View.GONE
        subTitleView.visibility = View.GONE
        
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        titleTextView.setTextColor(context.resources.getColor(R.color.cl))
        descTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        
        paymentDetailSection.setPadding(DensityUtils.dipToPx(context, 52f), 0, 0, 0)
        
        val contentLayoutParams: FrameLayout.LayoutParams = contentLayout.layoutParams as FrameLayout.LayoutParams
        // Only the left margin changes; top, right and bottom are carried over from the current
        // params.
        contentLayoutParams.setMargins(
            DensityUtils.dipToPx(context, 52f), 
            contentLayoutParams.topMargin, 
            contentLayoutParams.rightMargin, 
            contentLayoutParams.bottomMargin
        )
        
        // For an add-card method, all infoLayout padding is cleared along with hiding the icon.
        if ("addcard" == info.paymentType) {
            leftIconLayout.visibility = View.GONE
            infoLayout.setPadding(0, 0, 0, 0)
        }
        
        val iconLayoutParams: FrameLayout.LayoutParams = checkBox.layoutParams as FrameLayout.LayoutParams
        iconLayoutParams.width = DensityUtils.dipToPx(context, 20f)
        iconLayoutParams.height = DensityUtils.dipToPx(context, 20f)
        checkBox.setLayoutParams(iconLayoutParams)
        
        val textLayoutParams: RelativeLayout.LayoutParams = textLayout.layoutParams as RelativeLayout.LayoutParams
        textLayoutParams.setMargins(
            DensityUtils.dipToPx(context, 52f), 
            textLayoutParams.topMargin, 
            textLayoutParams.rightMargin, 
            textLayoutParams.bottomMargin
        )
        
        // The 52dp left margin matches the other insets above, so the discount-more text lines up
        // with the content and text layouts.
        val moreTextLayoutParams: LinearLayout.LayoutParams = discountMoreText.layoutParams as LinearLayout.LayoutParams
        moreTextLayoutParams.setMargins(
            DensityUtils.dipToPx(context, 52f), 
            moreTextLayoutParams.topMargin, 
            moreTextLayoutParams.rightMargin, 
            moreTextLayoutParams.bottomMargin
        )
    }

    override fun getHighlightColor(): Int = context.resources.getColor(R.color.cl)
}
