// Stand-in for the in-house payment SDK (CJPay) cashier core: the base of the group rows (a wallet entry whose cards
// and balance show under it): icon, title, description (its first method), arrow, check box; tapping a usable row
// chooses it. The rows name the same views two ways (contentLayout/leftIconLayout, rowLayout/mainLayout, ...).
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.RecordingListener
import com.renrazo.campai.R

abstract class GroupTypeViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val context: Context = itemView.context
    val rowLayout: FrameLayout = itemView.findViewById(R.id.cashier_group_row)
    private val iconLayout: FrameLayout = itemView.findViewById(R.id.cashier_row_icon)
    val iconView: ImageView = itemView.findViewById(R.id.l7)
    val iconMaskView: ImageView = itemView.findViewById(R.id.l9)
    val titleLayout: FrameLayout = itemView.findViewById(R.id.cashier_group_title)
    val titleTextView: TextView = itemView.findViewById(R.id.lp)
    val subTitleLayout: FrameLayout = itemView.findViewById(R.id.cashier_group_sub_title)
    val subTitleView: TextView = itemView.findViewById(R.id.lm)
    val descTextView: TextView = itemView.findViewById(R.id.cashier_group_desc)
    val arrowView: ImageView = itemView.findViewById(R.id.l4)
    val checkBox: CJPayCircleCheckBox = itemView.findViewById(R.id.l5)
    val dividerView: View = itemView.findViewById(R.id.cashier_group_divider)
    val mainLayout: ViewGroup get() = rowLayout
    val leftIconLayout: FrameLayout get() = iconLayout
    val infoLayout: FrameLayout get() = titleLayout
    val textLayout: FrameLayout get() = subTitleLayout
    /** The row shows one line (no subtitle). */
    var isCompact = false
    val isCompactMode: Boolean get() = isCompact

    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
        val available = info.isCardAvailable()
        isCompact = TextUtils.isEmpty(info.sub_title)
        RecordingListener.loadIcon(iconView, iconMaskView, info.icon_url, available)
        titleTextView.text = info.title
        titleTextView.setTextColor(context.resources.getColor(if (available) R.color.c8 else R.color.cw))
        subTitleView.text = info.sub_title
        subTitleLayout.visibility = if (isCompact) View.GONE else View.VISIBLE
        descTextView.text = info.subMethodInfo.firstOrNull()?.title ?: ""
        checkBox.isChecked = info.isChecked
        checkBox.isEnabled = available
        itemView.setOnClickListener(if (available) View.OnClickListener { adapterListener?.onSelectPaymentMethod(info) } else null)
    }

    open fun getHighlightColor(): Int = context.resources.getColor(R.color.c8)
}

/** The icon's frame under the name some rows use (a row with its own contentLayout keeps that one). */
val GroupTypeViewHolder.contentLayout: FrameLayout
    get() = leftIconLayout
