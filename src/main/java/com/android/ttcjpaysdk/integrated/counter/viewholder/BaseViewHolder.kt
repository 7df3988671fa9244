/*
 * Base row holder for the payment-method and confirm lists. It carries listener slots that
 * adapters fill in, and an empty bindData that subclasses override. Every listener starts null, so
 * code reading them must handle that.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayConfirmAdapter
import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayMethodAdapter
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var confirmClickListener: CJPayConfirmAdapter.ConfirmClickListener? = null

    var confirmTextListener: CJPayConfirmAdapter.ConfirmTextListener? = null

    var methodClickListener: CJPayMethodAdapter.MethodClickListener? = null

    var confirmDetailListener: CJPayConfirmAdapter.ConfirmDetailListener? = null

    var adapterListener: CJPayConfirmAdapter.AdapterListener? = null

    /**
     * Does nothing here; subclasses call super first and then bind their own views.
     */
    open fun bindData(methodInfo: PaymentMethodInfo) {}
}
