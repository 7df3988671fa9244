/*
 * Binds one payment method into a list row: icon, title, subtitle or voucher label, checkbox,
 * arrow or spinner, and click listeners. bindData runs these steps in a fixed order, and later
 * steps override earlier ones. isCardAvailable decides the colours, whether the checkbox is
 * enabled and whether listeners are set. Subclasses adjust the result through the open bindIcon
 * and createClickListener, or by changing views after calling bindData.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.LabelStyleUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayCardDisplayUtils
import com.android.ttcjpaysdk.integrated.counter.utils.RecordingListener
import com.renrazo.campai.R

open class MethodViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val context: Context = itemView.context
    /**
     * Each view is looked up once, when the holder is built, so the inflated layout must contain
     * every one of these ids.
     */
    val iconLayout: FrameLayout = itemView.findViewById(R.id.l8)
    val icon: ImageView = itemView.findViewById(R.id.l7)
    val iconUnableMask: ImageView = itemView.findViewById(R.id.l9)
    val contentLayout: LinearLayout = itemView.findViewById(R.id.l6)
    val title: TextView = itemView.findViewById(R.id.lp)
    val recommendIcon: TextView = itemView.findViewById(R.id.lj)
    val subTitle: TextView = itemView.findViewById(R.id.lm)
    val subTitleIcon: TextView = itemView.findViewById(R.id.ln)
    val arrow: ImageView = itemView.findViewById(R.id.l4)
    val loading: ProgressBar = itemView.findViewById(R.id.la)
    val checkbox: CJPayCircleCheckBox = itemView.findViewById(R.id.l5)
    val bottomDivider: View = itemView.findViewById(R.id.cj_pay_bottom_divider)

    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
        // The icon box is set to 24dp before bindIcon, which subclasses may override to show a
        // fixed drawable instead of info.icon_url.
        RecordingListener.updateIconLayoutSize(
            iconLayout,
            icon,
            iconUnableMask,
            DensityUtils.dipToPx(context, 24f)
        )
        bindIcon(info)
        RecordingListener.bindIconLayout(context, info, iconLayout)

        // hasSplitTitle is used twice more: to take the bracket text for the subtitle, and in
        // updateState to give the subtitle the title colour.
        val hasSplitTitle = RecordingListener.bindTitle(
            context,
            title,
            recommendIcon,
            info.title,
            info.mark,
            120f,
            TextUtils.equals(info.paymentType, "quickpay")
        )
        RecordingListener.bindRecommendIcon(
            context,
            recommendIcon,
            info.mark
        )
        // The subtitle width is the screen width minus 96dp; at density 3 on a 1080px screen that
        // is 1080 - 288 = 792px. The regex class matches full-width and ASCII round brackets and
        // also '|'. For a title such as Card(1234), index 1 gives 1234.
        RecordingListener.bindSubTitle(
            context,
            subTitle,
            subTitleIcon,
            info.sub_title_icon,
            info.sub_title,
            DensityUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, (16 * 6).toFloat()),
            CJPayCardDisplayUtils.isCardNoUnavailable(info.card_no),
            // the part of the title inside the brackets
            if (hasSplitTitle) Regex("[（|）|(|)]").split(info.title, 0)[1] else null
        )
        // Runs after bindSubTitle because a voucher label, when present, hides subTitle and takes
        // its place in subTitleIcon.
        bindVoucherLabel(info)

        checkbox.setChecked(info.isChecked)
        loading.visibility = View.GONE

        // updateCheckState picks the arrow and checkbox from paymentType. The add-card block below
        // has the last word on the arrow for those two types.
        updateState(info, hasSplitTitle)
        updateCheckState(info)
        // For addnormalcard and addspecificcard, isShowLoading swaps the arrow for the loading
        // spinner.
        if (info.paymentType == "addnormalcard" || info.paymentType == "addspecificcard") {
            if (info.isShowLoading) {
                arrow.visibility = View.GONE
                loading.visibility = View.VISIBLE
            } else {
                arrow.visibility = View.VISIBLE
                loading.visibility = View.GONE
            }
        }
    }

    open fun bindIcon(info: PaymentMethodInfo) {
        RecordingListener.loadIcon(
            icon,
            iconUnableMask,
            info.icon_url,
            isCardAvailable(info)
        )
    }

    private fun bindVoucherLabel(paymentMethodInfo: PaymentMethodInfo?) {
        if (paymentMethodInfo == null) {
            return
        }
        if (TextUtils.isEmpty(paymentMethodInfo.voucher_info.vouchers_label)) {
            subTitleIcon.visibility = View.GONE
            return
        }
        subTitle.visibility = View.GONE
        subTitleIcon.visibility = View.VISIBLE
        subTitleIcon.text = paymentMethodInfo.voucher_info.vouchers_label
    }

    /**
     * Unavailable rows get d1 text, a disabled checkbox and no click listeners, so taps on them do
     * nothing.
     */
    private fun updateState(paymentMethodInfo: PaymentMethodInfo, hasSplitTitle: Boolean) {
        val available = isCardAvailable(paymentMethodInfo)
        LabelStyleUtils.updateLabelStyle(recommendIcon, context, available, 5)
        LabelStyleUtils.updateLabelStyle(subTitleIcon, context, available, 5)
        if (available) {
            val color = context.resources.getColor(R.color.c8)
            title.setTextColor(color)
            // With a split title, the subtitle takes the title colour. Otherwise it uses the
            // theme's pay_type_msg_color if that is non-empty, else a fixed fallback. The catch
            // also falls back when Color.parseColor rejects the string or the response chain
            // throws.
            try {
                if (CashierStore.checkoutResponseBean != null && !TextUtils.isEmpty(
                        CashierStore.checkoutResponseBean.data.cashdesk_show_conf.theme.pay_type_msg_color
                    )
                ) {
                    subTitle.setTextColor(
                        if (hasSplitTitle) color else Color.parseColor(
                            CashierStore.checkoutResponseBean.data.cashdesk_show_conf.theme.pay_type_msg_color
                        )
                    )
                } else {
                    subTitle.setTextColor(if (hasSplitTitle) color else Color.parseColor("#999999"))
                }
            } catch (e: Exception) {
                subTitle.setTextColor(if (hasSplitTitle) color else Color.parseColor("#999999"))
            }
            checkbox.isEnabled = true
            itemView.setOnClickListener(createClickListener(paymentMethodInfo))
            checkbox.setOnClickListener(createClickListener(paymentMethodInfo))
        } else {
            title.setTextColor(context.resources.getColor(R.color.d1))
            subTitle.setTextColor(context.resources.getColor(R.color.d1))
            checkbox.isEnabled = false
            itemView.setOnClickListener(null)
            checkbox.setOnClickListener(null)
        }
    }

    /**
     * Quickpay never shows the arrow, and shows the checkbox only when the row is checked and its
     * card number is available. Add-card types show the arrow and no checkbox, and every other
     * type shows the checkbox.
     */
    private fun updateCheckState(paymentMethodInfo: PaymentMethodInfo) {
        if (TextUtils.equals(paymentMethodInfo.paymentType, "quickpay")) {
            if (paymentMethodInfo.isChecked && !CJPayCardDisplayUtils.isCardNoUnavailable(paymentMethodInfo.card_no)) {
                arrow.visibility = View.GONE
                checkbox.visibility = View.VISIBLE
            } else {
                arrow.visibility = View.GONE
                checkbox.visibility = View.GONE
            }
        } else if (paymentMethodInfo.paymentType == "addnormalcard" || paymentMethodInfo.paymentType == "addspecificcard") {
            arrow.visibility = View.VISIBLE
            checkbox.visibility = View.GONE
        } else {
            arrow.visibility = View.GONE
            checkbox.visibility = View.VISIBLE
        }

        val layoutParams =
            bottomDivider.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(DensityUtils.dipToPx(context, 16f), 0, 0, 0)
    }

    /**
     * Only quickpay and addspecificcard dispatch a call; other types do nothing, as does any tap
     * while methodClickListener is null.
     */
    open fun createClickListener(paymentMethodInfo: PaymentMethodInfo): View.OnClickListener {
        return View.OnClickListener {
            if (TextUtils.equals(paymentMethodInfo.paymentType, "quickpay")) {
                methodClickListener?.onQuickPayClick(paymentMethodInfo)
            } else if (TextUtils.equals(paymentMethodInfo.paymentType, "addspecificcard")) {
                methodClickListener?.onOtherMethodClick(paymentMethodInfo)
            }
        }
    }

    /**
     * Returns false when either info.isCardAvailable() is false or the card number is reported
     * unavailable.
     */
    protected fun isCardAvailable(info: PaymentMethodInfo): Boolean {
        val cardNoMask = CJPayCardDisplayUtils.isCardNoUnavailable(
            info.card_no
        )
        if (!info.isCardAvailable() || cardNoMask) {
            return false
        } else {
            return true
        }
    }

}
