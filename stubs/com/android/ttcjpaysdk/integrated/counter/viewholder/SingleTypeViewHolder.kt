// Stand-in for the in-house payment SDK (CJPay) cashier core: the base of the single-method rows (wx, alipay, qrcode,
// balance ...): icon, title with its mark, subtitle and check box; tapping a usable row chooses its method. The rows name
// the same views two ways (container/iconLayout, statusIcon/icon, statusMask/iconUnableMask, subTitleView/subTitle).
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayConfirmAdapter
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.RecordingListener
import com.renrazo.campai.R

abstract class SingleTypeViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val context: Context = itemView.context
    val container: FrameLayout = itemView.findViewById(R.id.cashier_row_icon)
    val statusIcon: ImageView = itemView.findViewById(R.id.l7)
    val statusMask: ImageView = itemView.findViewById(R.id.l9)
    val titleView: TextView = itemView.findViewById(R.id.lp)
    val markView: TextView = itemView.findViewById(R.id.lj)
    val subTitleView: TextView = itemView.findViewById(R.id.lm)
    val checkBox: CJPayCircleCheckBox = itemView.findViewById(R.id.l5)
    val iconLayout: FrameLayout get() = container
    val icon: ImageView get() = statusIcon
    val iconUnableMask: ImageView get() = statusMask
    val subTitle: TextView get() = subTitleView
    val listener: CJPayConfirmAdapter.AdapterListener? get() = adapterListener

    override fun bindData(paymentMethodInfo: PaymentMethodInfo) {
        super.bindData(paymentMethodInfo)
        val available = paymentMethodInfo.isCardAvailable()
        itemView.setBackgroundColor(getBackgroundColor())
        titleView.text = paymentMethodInfo.title
        titleView.setTextColor(if (available) mainTextColor() else hintTextColor())
        markView.text = paymentMethodInfo.mark
        markView.visibility = if (TextUtils.isEmpty(paymentMethodInfo.mark)) View.GONE else View.VISIBLE
        subTitleView.text = paymentMethodInfo.sub_title
        subTitleView.visibility = if (TextUtils.isEmpty(paymentMethodInfo.sub_title)) View.GONE else View.VISIBLE
        subTitleView.setTextColor(if (available) noticeTextColor() else hintTextColor())
        bindIcon(paymentMethodInfo)
        checkBox.isChecked = isSelected(paymentMethodInfo)
        checkBox.isEnabled = available
        val click = if (available) createClickListener(paymentMethodInfo) else null
        itemView.setOnClickListener(click)
        checkBox.setOnClickListener(click)
    }

    open fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener =
        View.OnClickListener { listener?.onSelectPaymentMethod(paymentMethodInfo) }

    open fun bindIcon(paymentMethodInfo: PaymentMethodInfo) {
        RecordingListener.loadIcon(statusIcon, statusMask, paymentMethodInfo.icon_url, paymentMethodInfo.isCardAvailable())
    }

    fun isSelected(paymentMethodInfo: PaymentMethodInfo): Boolean = paymentMethodInfo.isChecked

    open fun mainTextColor(): Int = context.resources.getColor(R.color.c8)
    open fun noticeTextColor(): Int = context.resources.getColor(R.color.cx)
    open fun hintTextColor(): Int = context.resources.getColor(R.color.cw)
    open fun getBackgroundColor(): Int = Color.WHITE
}
