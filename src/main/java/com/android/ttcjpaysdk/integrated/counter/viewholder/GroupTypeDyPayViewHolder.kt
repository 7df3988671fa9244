/*
 * Renders a grouped payment row whose sub-methods are inflated one per row into subPayLayout, each
 * with a check box and an optional voucher label, plus a "more" area with its own summary voucher
 * text. bindCardDetail runs bindTitle first, because the isMultiVoucher flag it sets decides in
 * fillSubMethods and refreshVoucherMessage whether labels go beside or below the text. Clicking a
 * sub-method row records it in selectedMethod and reports it to adapterListener. Clicking the more
 * area reports whatever selectedMethod holds at that moment.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.ViewStyleHelper
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.renrazo.campai.R

open class GroupTypeDyPayViewHolder(itemView: View) : GroupTypeDyPayBaseViewHolder(itemView) {
    private val moreLayout: ViewGroup
    private val moreMarkBottomText: TextView
    private val moreMarkRightText: TextView
    private val moreText: TextView
    /**
     * Recomputed by bindTitle on each bind; when true, every voucher label is forced into the
     * bottom text view without measuring.
     */
    private var isMultiVoucher = false
    private var hasSubVoucher = false
    private var hasAddCard = false
    /**
     * Starts as an empty PaymentMethodInfo and is replaced only by fillSubMethods (for a checked
     * sub-method) or by a row click, so if no sub-method is checked it keeps its previous value
     * and the more-area click reports that.
     */
    var selectedMethod = PaymentMethodInfo()

    init {
        moreLayout = this.itemView.findViewById(R.id.ka)
        moreText = this.itemView.findViewById(R.id.kb)
        moreMarkRightText = this.itemView.findViewById(R.id.kg)
        moreMarkBottomText = this.itemView.findViewById(R.id.kf)
    }

    override fun bindCardDetail(info: PaymentMethodInfo) {
        // Must stay first: fillSubMethods and refreshVoucherMessage both read the isMultiVoucher
        // value it sets.
        bindTitle(info)
        fillSubMethods(this.subPayLayout, info)
        refreshVoucherMessage()
        // The listener reads selectedMethod when clicked, not when attached, so later row clicks
        // change what it reports.
        moreLayout.setOnClickListener(confirmClickListener())
    }

    private fun bindTitle(paymentMethodInfo: PaymentMethodInfo) {
        // The flags are reset because the holder may be rebound to a different item.
        isMultiVoucher = false
        hasSubVoucher = false
        hasAddCard = false
        var voucherNum = 0
        for (methodInfo in paymentMethodInfo.subMethodInfo) {
            if (!TextUtils.isEmpty(methodInfo.voucher_info.vouchers_label)) {
                hasSubVoucher = true
                voucherNum++
            }
            if (methodInfo.paymentType == "addcard") {
                hasAddCard = true
            }
        }
        // Labels go below the title when more than one voucher text would be shown
        if (voucherNum > 1) {
            isMultiVoucher = true
        }
        // With exactly one labelled sub-method, the row still counts as multi-voucher if the
        // checkout summary has a non-empty first message. For example, three sub-methods with one
        // label plus a summary message give true, while the same with an empty summary list give
        // false.
        if (voucherNum == 1) {
            val voucher_msg_list = CashierStore.getCheckoutResponse().paytype_info.sub_pay_type_sum_info.voucher_msg_list
            if (voucher_msg_list != null && voucher_msg_list.isNotEmpty() && !TextUtils.isEmpty(voucher_msg_list[0])) {
                isMultiVoucher = true
            }
        }
    }

    private fun refreshVoucherMessage() {
        val voucher_msg_list = CashierStore.getCheckoutResponse().paytype_info.sub_pay_type_sum_info.voucher_msg_list
        if (voucher_msg_list != null && voucher_msg_list.isNotEmpty() && !TextUtils.isEmpty(voucher_msg_list[0])) {
            // 104dp is the same offset fillSubMethods uses, reserved beside the title when
            // checking whether the label fits on one line.
            showVoucherText(moreText, moreMarkRightText, moreMarkBottomText, voucher_msg_list[0], DensityUtils.dipToPx(context, 104.0f), isMultiVoucher)
        } else {
            // With no summary message both mark views are hidden and only moreText stays as laid
            // out.
            moreMarkRightText.visibility = View.GONE
            moreMarkBottomText.visibility = View.GONE
        }
    }

    private fun showVoucherText(
        paymentMethodTextView: TextView,
        vouchersMarkTextViewRight: TextView,
        vouchersMarkTextViewBottom: TextView,
        vouchers_label: String,
        offsetDp: Int,
        isMultiVoucher: Boolean
    ) {
        // Set before the branch so the right view carries the label whichever view ends up shown.
        vouchersMarkTextViewRight.text = vouchers_label
        if (isMultiVoucher) {
            vouchersMarkTextViewRight.visibility = View.GONE
            vouchersMarkTextViewBottom.visibility = View.VISIBLE
            vouchersMarkTextViewBottom.text = vouchers_label
            ViewStyleHelper.applyVoucherStyle(vouchersMarkTextViewBottom, context, true, 5)
            return
        }
        // The label is measured with the right view's paint, because that is the view it would
        // occupy if it fits.
        if (fitsOnOneLine(paymentMethodTextView, vouchersMarkTextViewRight, vouchers_label, offsetDp)) {
            vouchersMarkTextViewRight.visibility = View.VISIBLE
            vouchersMarkTextViewBottom.visibility = View.GONE
            vouchersMarkTextViewBottom.text = vouchers_label
            ViewStyleHelper.applyVoucherStyle(vouchersMarkTextViewRight, context, true, 5)
        } else {
            vouchersMarkTextViewRight.visibility = View.GONE
            vouchersMarkTextViewBottom.visibility = View.VISIBLE
            vouchersMarkTextViewBottom.text = vouchers_label
            ViewStyleHelper.applyVoucherStyle(vouchersMarkTextViewBottom, context, true, 5)
        }
    }

    // True when the label fits beside the title within the screen width
    private fun fitsOnOneLine(
        paymentMethodTextView: TextView,
        vouchersMarkTextViewRight: TextView,
        vouchers_label: String,
        offsetDp: Int
    ): Boolean {
        // UNSPECIFIED specs give the title's unconstrained width, so measuredWidth is usable even
        // before the view has been laid out.
        paymentMethodTextView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Example: a 1080px screen with a 312px offset and a 400px title leaves 368px, so a 300px
        // label fits; a 368px label does not, because the comparison is strict.
        return vouchersMarkTextViewRight.paint.measureText(vouchers_label)
            .toInt() < DensityUtils.getScreenWidth(context) - offsetDp - paymentMethodTextView.measuredWidth
    }

    private fun fillSubMethods(middleLayout: LinearLayout, paymentMethodInfo: PaymentMethodInfo) {
        // Clearing first keeps a rebind from appending a second set of rows.
        middleLayout.removeAllViews()
        for (methodInfo in paymentMethodInfo.subMethodInfo) {
            // Inflated without a parent, so addView below gives each row the LinearLayout's
            // default layout params rather than the row root's own.
            val view = LayoutInflater.from(context).inflate(R.layout.c1, null as ViewGroup?)
            middleLayout.addView(view)
            val paymentMethodTextView = view.findViewById<TextView>(R.id.jw)
            val paymentMethodCheckBox = view.findViewById<CJPayCircleCheckBox>(R.id.jt)
            val vouchersMarkTextViewRight = view.findViewById<TextView>(R.id.jv)
            val vouchersMarkTextViewBottom = view.findViewById<TextView>(R.id.ju)
            paymentMethodTextView.text = methodInfo.title
            paymentMethodCheckBox.setWithCircleWhenUnchecked(true)
            paymentMethodCheckBox.setIESNewStyle(true)
            paymentMethodCheckBox.setChecked(methodInfo.isChecked)
            if (methodInfo.isChecked) {
                // If several sub-methods are checked, the last checked one wins.
                selectedMethod = methodInfo
            }
            bindVoucherLabel(methodInfo.voucher_info.vouchers_label, paymentMethodTextView, vouchersMarkTextViewRight, vouchersMarkTextViewBottom)
            // The check box and the row get separate but equivalent listeners, so tapping either
            // one selects the sub-method.
            paymentMethodCheckBox.setOnClickListener(bindSubTitle(methodInfo))
            view.setOnClickListener(bindSubTitle(methodInfo))
        }
    }

    private fun bindVoucherLabel(
        vouchers_label: String,
        paymentMethodTextView: TextView,
        vouchersMarkTextViewRight: TextView,
        vouchersMarkTextViewBottom: TextView
    ) {
        // Sub-methods without a label show neither mark view.
        if (TextUtils.isEmpty(vouchers_label)) {
            vouchersMarkTextViewRight.visibility = View.GONE
            vouchersMarkTextViewBottom.visibility = View.GONE
            return
        }
        showVoucherText(paymentMethodTextView, vouchersMarkTextViewRight, vouchersMarkTextViewBottom, vouchers_label, DensityUtils.dipToPx(context, 104.0f), isMultiVoucher)
    }

    private fun bindSubTitle(subPayInfo: PaymentMethodInfo): View.OnClickListener {
        return View.OnClickListener {
            selectedMethod = subPayInfo
            // adapterListener may be null, in which case only selectedMethod changes.
            adapterListener?.onSelectPaymentMethod(subPayInfo)
        }
    }

    private fun confirmClickListener(): View.OnClickListener {
        return View.OnClickListener { adapterListener?.onMoreMethodClick(selectedMethod) }
    }

    override fun updateCardState(isSelected: Boolean) {
        // Selecting re-shows nothing here. Only deselection changes visibility, hiding the more
        // area and the sub-method list.
        if (isSelected) {
            return
        }
        if (moreLayout.visibility == View.VISIBLE) {
            moreLayout.visibility = View.GONE
        }
        if (subPayLayout?.visibility == View.VISIBLE) {
            subPayLayout?.visibility = View.GONE
        }
    }
}
