/*
 * Binds a grouped payment row exactly as the base holder does, adding nothing to bindData.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class GroupTypeGameViewHolder(itemView: View) : GroupTypeViewHolder(itemView) {

    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
    }
}
