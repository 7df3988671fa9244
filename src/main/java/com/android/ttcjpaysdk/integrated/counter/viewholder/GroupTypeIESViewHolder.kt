/*
 * Binds a grouped payment row through the base holder, then hides the divider after super.bindData
 * so the hide holds.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class GroupTypeIESViewHolder(itemView: View) : GroupTypeViewHolder(itemView) {
    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
        dividerView.visibility = View.GONE
    }
}
