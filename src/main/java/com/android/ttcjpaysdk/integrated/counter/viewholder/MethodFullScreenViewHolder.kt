/*
 * Row holder for a payment method that adds nothing to the binding inherited from
 * MethodViewHolder.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class MethodFullScreenViewHolder(itemView: View) : MethodViewHolder(itemView) {

    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
    }

}
