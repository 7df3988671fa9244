/*
 * Binds one payment-method row like the older Dy pay holder, with a combine-pay mode and a row
 * height that follows its content. For an available balance method with show_combine_pay, the
 * check box gives way to an arrow and a text label, and taps go to onCombinePayClick instead of
 * onPayClick. updateVoucher reports whether the voucher label fell back to the sub title icon
 * view. bindData combines that with the sub title state to choose between a 56 dp and a 52 dp row.
 * Taps are delivered through SingleClickListener's onSingleClick, and the row passes them on only
 * when isMethodAvailable accepts the method.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.framework.listener.SingleClickListener
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.base.utils.ViewUtils
import com.android.ttcjpaysdk.integrated.counter.TextStyleHelper
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CardNoChecker
import com.android.ttcjpaysdk.integrated.counter.utils.IconBinder
import com.renrazo.campai.R

class MethodNewDyPayViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val context: Context = itemView.context

    private val icon: ImageView = itemView.findViewById(R.id.l7)
    private val unableMask: ImageView = itemView.findViewById(R.id.l9)
    private val title: TextView = itemView.findViewById(R.id.lp)
    private val recommendTag: TextView = itemView.findViewById(R.id.lj)
    private val subTitle: TextView = itemView.findViewById(R.id.lm)
    private val subTitleIcon: TextView = itemView.findViewById(R.id.ln)
    private val arrow: ImageView = itemView.findViewById(R.id.l4)
    private val loading: ProgressBar = itemView.findViewById(R.id.la)
    private val checkBox: CJPayCircleCheckBox = itemView.findViewById(R.id.l5)
    /**
     * Shown only for an available balance row with show_combine_pay; updateTypeVisibility hides it
     * at the start of each bind.
     */
    private val label: TextView = itemView.findViewById(R.id.l_)
    var showVoucherSubTitle = false

    override fun bindData(info: PaymentMethodInfo) {
        super.bindData(info)
        bindIcon(info)
        title.text = info.title
        ViewUtils.applyTitleStyle(title)
        checkBox.setWithCircleWhenUnchecked(true)
        checkBox.setIESNewStyle(true)
        checkBox.setChecked(info.isChecked)
        updateEnabledState(info)
        updateTypeVisibility(info)
        updateLoading(info)
        // True only when the label went to the sub title icon view, not when it fits as a tag
        // beside the title or when there is no label.
        val hasVoucher = updateVoucher(info)
        var hasSubTitle = false

        // the sub title is hidden when the status is "1" and the checker restricts the method
        if (!TextUtils.isEmpty(info.sub_title) && !(info.status == "1" && CardNoChecker.checker.isMethodRestricted(info))) {
            subTitle.text = info.sub_title
            subTitle.visibility = View.VISIBLE
            subTitleIcon.visibility = View.GONE
            // Set only on the shown branch, so a sub title suppressed by the checker does not
            // count toward the taller row.
            hasSubTitle = true
        } else {
            subTitle.visibility = View.GONE
        }
        // Example: a row whose voucher fits as a tag and has no sub title gets 52 dp, and adding a
        // sub title makes it 56 dp. The cast assumes the row carries RecyclerView layout params.
        if(hasVoucher || hasSubTitle){
            (itemView.layoutParams as RecyclerView.LayoutParams).height = DensityUtils.dipToPx(context, 56F)
        } else {
            (itemView.layoutParams as RecyclerView.LayoutParams).height = DensityUtils.dipToPx(context, 52F)
        }
    }

    fun bindIcon(info: PaymentMethodInfo) {
        IconBinder.binder.bindIcon(icon, unableMask, info.icon_url, isMethodAvailable(info))
    }

    private fun updateLoading(info: PaymentMethodInfo) {
        // Resetting the spinner first keeps rows other than add-card from inheriting one from a
        // previous bind.
        loading.visibility = View.GONE
        if (info.paymentType == "addcard") {
            //show loading
            if (info.isShowLoading) {
                arrow.visibility = View.GONE
                loading.visibility = View.VISIBLE
            } else {
                arrow.visibility = View.VISIBLE
                loading.visibility = View.GONE
            }
        }
    }

    private fun updateVoucher(info: PaymentMethodInfo?): Boolean {
        info ?: return false
        // A null or empty label clears both voucher views and reports no second line.
        if (TextUtils.isEmpty(info.voucher_info.vouchers_label)) {
            recommendTag.visibility = View.GONE
            subTitleIcon.visibility = View.GONE
            return false
        }
        // let passes bindVoucherLabel's result through as the return value, with 128 dp reserved
        // beside the title.
        return info.voucher_info.vouchers_label.let {
            bindVoucherLabel(
                info,
                title,
                recommendTag,
                subTitleIcon,
                it,
                DensityUtils.dipToPx(context, 128F),
                showVoucherSubTitle
            )
        }
    }

    // Shows the voucher label in the tag view when it fits beside the title, else in the sub title icon view;
    // returns true when the sub title icon view is used
    private fun bindVoucherLabel(
        info: PaymentMethodInfo?,
        titleView: TextView,
        tagView: TextView,
        iconView: TextView,
        label: String,
        maxLabelAreaInPx: Int,
        isDynamicDowngrade: Boolean
    ): Boolean {
        tagView.text = label
        // Null info counts as unavailable for styling.
        val isCardAvailable = info?.let { isMethodAvailable(it) } ?: false
        if (isDynamicDowngrade) {
            tagView.visibility = View.GONE
            iconView.visibility = View.VISIBLE
            iconView.text = label
            TextStyleHelper.helper.applyStyle(
                iconView,
                context,
                isCardAvailable,
                5
            )
            // Downgrade mode always uses the icon view, so the row counts as having a second line.
            return true
        }
        if (isTextFitting(
                titleView,
                tagView,
                label,
                availableWidthInPx = maxLabelAreaInPx,
            )
        ) {
            tagView.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            iconView.text = label
            TextStyleHelper.helper.applyStyle(
                tagView,
                context,
                isCardAvailable,
                5
            )
            // False because the label sits on the title line and adds no second line.
            return false
        } else {
            tagView.visibility = View.GONE
            iconView.visibility = View.VISIBLE
            iconView.text = label
            TextStyleHelper.helper.applyStyle(
                iconView,
                context,
                isCardAvailable,
                5
            )
            return true
        }
    }

    private fun isTextFitting(
        titleView: TextView,
        tag: TextView,
        label: String,
        availableWidthInPx: Int
    ): Boolean {
        titleView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val tagWidth = tag.paint.measureText(label).toInt() // 优惠标签宽度
        val screenWidth = DensityUtils.getScreenWidth(context) // 屏幕宽度

        // Example: screen 1080 px, reserved 384 px and title 600 px leave 96 px. A 95 px label
        // fits; a 96 px label fails the strict test and moves to the icon view.
        val remainSpace = screenWidth - availableWidthInPx - titleView.measuredWidth
        return tagWidth < remainSpace
    }

    private fun updateEnabledState(info: PaymentMethodInfo) {
        // One availability result drives the label styles, the colors, the check box and whether
        // listeners are attached.
        val isCardAvailable = isMethodAvailable(info)
        TextStyleHelper.helper.applyStyle(
            recommendTag,
            context,
            isCardAvailable,
            5
        )
        TextStyleHelper.helper.applyStyle(
            subTitleIcon,
            context,
            isCardAvailable,
            5
        )
        if (isCardAvailable) {
            title.setTextColor(context.resources.getColor(R.color.c6))
            subTitle.setTextColor(context.resources.getColor(R.color.cx))
            checkBox.isEnabled = true
            // Unavailable rows below get null listeners, so a reused holder stops forwarding taps
            // for an earlier row's info.
            itemView.setOnClickListener(createClickListener(info))
            checkBox.setOnClickListener(createClickListener(info))
        } else {
            title.setTextColor(context.resources.getColor(R.color.cm))
            subTitle.setTextColor(context.resources.getColor(R.color.cm))
            checkBox.isEnabled = false
            itemView.setOnClickListener(null)
            checkBox.setOnClickListener(null)
        }
    }

    /**
     * 设置加卡，绑卡相关ui显隐
     *  如果是加卡类型，则箭头显示，单选框隐藏
     *  如果是卡类型
     *   如果禁用则箭头和单选框全部隐藏
     *   如果可用则箭头隐藏，单选框显示
     */
    private fun updateTypeVisibility(info: PaymentMethodInfo) {
        // Hidden up front so that only the combine-pay branch below can show it.
        label.visibility = View.GONE
        when (info.paymentType) {
            "quickpay" -> {
                if (isMethodAvailable(info)) {
                    arrow.visibility = View.GONE
                    checkBox.visibility = View.VISIBLE
                } else {
                    arrow.visibility = View.GONE
                    checkBox.visibility = View.GONE
                }
            }
            "balance" -> {
                if (isMethodAvailable(info)) {
                    // In combine-pay mode the row acts like a navigation entry: arrow and label
                    // instead of a selectable check box.
                    if (info.show_combine_pay) {
                        arrow.visibility = View.VISIBLE
                        checkBox.visibility = View.GONE
                        label.visibility = View.VISIBLE
                        label.text = context.resources.getString(R.string.en)
                    } else {
                        arrow.visibility = View.GONE
                        checkBox.visibility = View.VISIBLE
                    }
                } else {
                    arrow.visibility = View.GONE
                    checkBox.visibility = View.GONE
                }
            }
            "addcard" -> {
                // updateLoading runs afterwards and may replace this arrow with the spinner.
                arrow.visibility = View.VISIBLE
                checkBox.visibility = View.GONE
            }
            "creditpay" -> {
                // No click branch exists for credit pay, so taps on these rows forward nothing.
                arrow.visibility = View.GONE
                checkBox.visibility = View.GONE
            }
        }
    }

    private fun createClickListener(info: PaymentMethodInfo): View.OnClickListener {
        return object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                if (info.paymentType == "quickpay" || info.paymentType == "balance") {
                    // show_combine_pay is checked for quick pay as well as balance here, while
                    // only balance rows show the combine-pay label and arrow.
                    if (info.show_combine_pay) {
                        methodClickListener?.onCombinePayClick(info)
                    } else {
                        methodClickListener?.onPayClick(info)
                    }
                } else if (info.paymentType == "addcard") {
                    methodClickListener?.onAddCardClick(info)
                }
            }
        }
    }

    private fun isMethodAvailable(info: PaymentMethodInfo): Boolean {
        // A card number blocked by the shared checker overrides the info's own availability flag.
        val isCardBlocked = CardNoChecker.checker.isBlocked(info.card_no)
        return info.isCardAvailable() && !isCardBlocked
    }
}
