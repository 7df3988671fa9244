/*
 * Row that opens more payment methods: a click goes through SingleClickListener to
 * confirmClickListener's onMoreMethodClick, when one is set, and the bound info is not used by the
 * handler.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View

import com.android.ttcjpaysdk.base.framework.listener.SingleClickListener
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

open class MorePayMethodViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
        itemView.setOnClickListener(object: SingleClickListener() {
            override fun onSingleClick(v: View) {
                confirmClickListener?.onMoreMethodClick()
            }
        })
    }
}
