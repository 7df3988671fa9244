/*
 * Binds a payment-method row from its first sub-method and from the banner and guide settings in
 * the cashier store's counter response. bindCardDetail is the entry point. It sets the checkbox
 * and lets bindSubTitle decide whether the voucher label needs its own row, which sets the sub-pay
 * area to 52dp or 48dp. bindTitle then configures the banner according to btn_action. Taps go to
 * confirmTextListener or confirmDetailListener. The subPayClicked flag persists across binds of
 * the same holder, and updateCardState only ever hides views.
 */
package com.android.ttcjpaysdk.integrated.counter.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.framework.listener.SingleClickListener
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.base.utils.ViewUtils
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayConfirmAdapter
import com.android.ttcjpaysdk.integrated.counter.VoucherLabelUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.renrazo.campai.R

class GroupTypeNewDyPayViewHolder(view: View) : GroupTypeDyPayBaseViewHolder(view) {
    private val douyinLayout: LinearLayout = view.findViewById(R.id.jq)
    private val checkBox: CJPayCircleCheckBox = view.findViewById(R.id.l5)
    private val moreText: TextView = view.findViewById(R.id.kd)
    private val arrowImage: ImageView = view.findViewById(R.id.l4)
    private val titleText: TextView = view.findViewById(R.id.ke)
    private val markTextRight: TextView = view.findViewById(R.id.jv)
    private val markTextBottom: TextView = view.findViewById(R.id.ju)
    /**
     * Set to true by the sub-pay-list banner tap; from then on, every bindTitle call on this
     * holder hides the banner.
     */
    var subPayClicked: Boolean = false
    private val bannerArrow: ImageView = view.findViewById(R.id.ib)

    private val bannerLayout: LinearLayout = view.findViewById(R.id.k1)
    private val bannerText: TextView = view.findViewById(R.id.k2)
    private val bannerButton: TextView = view.findViewById(R.id.k0)
    /**
     * Captured at construction, before any bind, so the two non-bindcard branches can undo the
     * theme color a previous "bindcard" bind applied to bannerText.
     */
    private val bannerTextDefaultColors = bannerText.textColors
    private val wxBankcardLayout: FrameLayout = view.findViewById(R.id.mu)
    private val wxBankcardText: TextView = view.findViewById(R.id.mw)
    private val wxBankcardLoading: ProgressBar = view.findViewById(R.id.mv)

    override fun bindCardDetail(itemInfo: PaymentMethodInfo) {
        ViewUtils.applyTextStyle(titleText)
        checkBox.setIESNewStyle(true)
        checkBox.setWithCircleWhenUnchecked(true)
        // Only the first sub-method is used. If subMethodInfo is empty, validMethodInfo stays null
        // and the title, banner and listeners keep whatever an earlier bind set.
        checkBox.setChecked(itemInfo.isChecked)
        var validMethodInfo: PaymentMethodInfo? = null
        if (itemInfo.subMethodInfo.isNotEmpty()) {
            validMethodInfo = itemInfo.subMethodInfo[0]
            validMethodInfo?.let { titleText.text = it.title }
        }

        validMethodInfo?.let {
            // bindSubTitle returns true when the voucher label was moved below the title, so the
            // row gets 52dp instead of 48dp.
            val havaNewTitle: Boolean = bindSubTitle(it)
            if (havaNewTitle) {
                var layoutParams = subPayLayout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = DensityUtils.dipToPx(context, 52.toFloat())
            } else {
                var layoutParams = subPayLayout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = DensityUtils.dipToPx(context, 48.toFloat())
            }

            bindTitle(it)
            // The main row reports onItemClick while subPayLayout reports onSubPayClick, both with
            // the same sub-method.
            douyinLayout.setOnClickListener(createItemClickListener(it))
            subPayLayout.setOnClickListener(createDeleteClickListener(it))
        }
    }

    private fun bindTitle(itemInfo: PaymentMethodInfo) {
        // TextUtils.isEmpty treats a null banner_text as empty, so a missing banner text hides the
        // banner just as a prior sub-pay-list tap does.
        if (TextUtils.isEmpty(CashierStore.getCounterResponse().paytype_info.sub_pay_type_sum_info.home_page_banner.banner_text) || subPayClicked) {
            bannerLayout.visibility = View.GONE
            bannerArrow.visibility = View.GONE
        } else {
            bannerLayout.visibility = View.VISIBLE
            // The arrow is hidden on both paths, so it is never shown by this binding.
            bannerArrow.visibility = View.GONE
            bannerText.text = CashierStore.getCounterResponse().paytype_info.sub_pay_type_sum_info.home_page_banner.banner_text
            // A btn_action matching none of the three cases leaves button text, visibility, colors
            // and the click listener as the last bind set them.
            when (CashierStore.getCounterResponse().paytype_info.sub_pay_type_sum_info.home_page_banner.btn_action) {
                "sub_pay_type_list" -> {
                    bannerButton.text = CashierStore.getCounterResponse().paytype_info.sub_pay_type_sum_info.home_page_banner.btn_text
                    wxBankcardLayout.visibility = View.GONE
                    bannerButton.visibility = View.VISIBLE
                    bannerText.setTextColor(bannerTextDefaultColors)
                    bannerLayout.setOnClickListener(createSubPayClickListener(itemInfo))
                }
                "combine_pay" -> {
                    bannerButton.text = CashierStore.getCounterResponse().paytype_info.sub_pay_type_sum_info.home_page_banner.btn_text
                    wxBankcardLayout.visibility = View.GONE
                    bannerButton.visibility = View.VISIBLE
                    bannerText.setTextColor(bannerTextDefaultColors)
                    bannerLayout.setOnClickListener(createCombinePayClickListener())
                }
                "bindcard" -> {
                    // A null or empty btn_text falls back to the built-in default label.
                    val btnTxt = CashierStore.getCounterResponse().paytype_info.sub_pay_type_sum_info.home_page_banner.btn_text.takeIf { !it.isNullOrEmpty() } ?: "去绑卡"
                    wxBankcardText.text = btnTxt
                    // A null or empty theme_color falls back to "#fe2c55". A non-empty value that
                    // Color.parseColor cannot read makes it throw IllegalArgumentException.
                    val color = CashierStore.getCounterResponse().paytype_info.sub_pay_type_sum_info.home_page_banner.theme_color.takeIf { !it.isNullOrEmpty() } ?: "#fe2c55"
                    wxBankcardText.setTextColor(Color.parseColor(color))
                    bannerText.setTextColor(Color.parseColor(color))
                    bannerButton.visibility = View.GONE
                    wxBankcardLayout.visibility = View.VISIBLE
                    bannerLayout.setOnClickListener(createBindCardClickListener())

                    // While the adapter reports bind-card loading, the text becomes INVISIBLE
                    // rather than GONE, so it keeps its space while the spinner shows.
                    if (CJPayConfirmAdapter.isBindCardLoading()) {
                        wxBankcardText.visibility = View.INVISIBLE
                        wxBankcardLoading.visibility = View.VISIBLE
                    } else {
                        wxBankcardText.visibility = View.VISIBLE
                        wxBankcardLoading.visibility = View.GONE
                    }
                }
            }
        }

    }

    // Returns true when the voucher label is shown on its own row below the title.
    private fun bindSubTitle(itemInfo: PaymentMethodInfo): Boolean {
        // A null label is treated as empty, which takes the branch that hides both mark views.
        val voucherText: String = itemInfo.voucher_info.vouchers_label ?: ""

        val homePageGuideText = CashierStore.getCounterResponse().paytype_info.sub_pay_type_sum_info.home_page_guide_text

        // A non-empty guide text replaces the default string resource and switches the arrow to
        // the other drawable.
        if (!TextUtils.isEmpty(homePageGuideText)) {
            moreText.text = homePageGuideText
            arrowImage.setImageResource(R.drawable.p5)
        } else {
            moreText.text = context.resources.getString(R.string.gc)
            arrowImage.setImageResource(R.drawable.p4)
        }

        val isTitleMarkNew: Boolean
        if (!TextUtils.isEmpty(voucherText)) {
            // Reserves 152dp of screen width for the rest of the row. For example, on a
            // 1080px-wide screen at density 3, 456px are reserved, so a 300px title leaves the
            // label less than 324px.
            val maxWidth: Int = DensityUtils.dipToPx(context, 152f)
            isTitleMarkNew = bindVoucherText(titleText, markTextRight, markTextBottom, voucherText, maxWidth, false)
        } else {
            isTitleMarkNew = false
            markTextRight.visibility = View.GONE
            markTextBottom.visibility = View.GONE
        }

        return isTitleMarkNew
    }

    /**
     * Shows the label either beside the title (markText) or on a second row (markTextTwoRow) and
     * returns true only for the second-row case. This file's only call passes forceTwoLine =
     * false, so the width test decides.
     */
    private fun bindVoucherText(title: TextView, markText: TextView, markTextTwoRow: TextView, voucherText: String, maxWidth: Int, forceTwoLine: Boolean): Boolean {
        var isTitleMarkNew: Boolean = false
        // markText gets the text up front because fitsInOneLine measures it with markText's paint.
        markText.setText(voucherText)
        if (forceTwoLine) {
            markText.visibility = View.GONE
            markTextTwoRow.visibility = View.VISIBLE
            markTextTwoRow.text = voucherText
            VoucherLabelUtils.applyLabelStyle(markTextTwoRow, context, true, 5)
            isTitleMarkNew = true
        } else {
            if (!fitsInOneLine(title, markText, voucherText, maxWidth)) {
                markText.visibility = View.GONE
                markTextTwoRow.visibility = View.VISIBLE
                markTextTwoRow.text = voucherText
                VoucherLabelUtils.applyLabelStyle(markTextTwoRow, context, true, 5)
                isTitleMarkNew = true
            } else {
                markText.visibility = View.VISIBLE
                markTextTwoRow.visibility = View.GONE
                // The hidden second-row view still receives the text, so both views hold the
                // current label.
                markTextTwoRow.text = voucherText
                VoucherLabelUtils.applyLabelStyle(markText, context, true, 5)
            }
        }
        return isTitleMarkNew
    }

    // Checks whether the label fits next to the title within the screen width minus the reserved space.
    private fun fitsInOneLine(title: TextView, markText: TextView, voucherText: String, maxWidth: Int): Boolean {
        // UNSPECIFIED specs let the title report its natural one-line width, independent of its
        // parent's current size.
        title.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The check is strict: a label exactly as wide as the remaining space counts as not
        // fitting and goes to the second row.
        return markText.paint.measureText(voucherText).toInt() < DensityUtils.getScreenWidth(context) - maxWidth - title.measuredWidth
    }

    private fun createItemClickListener(itemInfo: PaymentMethodInfo): SingleClickListener {
        return object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // Forwards the first sub-method, not the group item passed to bindCardDetail.
                confirmTextListener?.onItemClick(itemInfo)
            }
        }
    }

    private fun createDeleteClickListener(itemInfo: PaymentMethodInfo): SingleClickListener {
        return object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                confirmTextListener?.onSubPayClick(itemInfo)
            }
        }
    }

    private fun createSubPayClickListener(itemInfo: PaymentMethodInfo): SingleClickListener {
        return object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                confirmDetailListener?.onSubPayTypeListClick(itemInfo)
                // The flag is set after the callback and does not hide the banner now; the banner
                // disappears on the next bindTitle call.
                subPayClicked = true
            }
        }
    }

    private fun createCombinePayClickListener(): SingleClickListener {
        return object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // Unlike the sub-pay-list tap, this leaves subPayClicked unchanged, so the banner
                // stays on later binds.
                confirmDetailListener?.onCombinePayClick()
            }
        }
    }

    private fun createBindCardClickListener(): SingleClickListener {
        return object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                // The loading state shown in bindTitle is read from CJPayConfirmAdapter on each
                // bind; this listener does not change it.
                confirmDetailListener?.onBindCardClick()
            }
        }
    }

    override fun updateCardState(isInstallmentOpen: Boolean) {
        // Passing true changes nothing, and nothing here shows views again. bindTitle can make
        // bannerLayout visible on a later bind, but no code in this class sets subPayLayout or
        // checkBox back to visible.
        if (subPayLayout.visibility == View.VISIBLE && !isInstallmentOpen) {
            subPayLayout.visibility = View.GONE
        }
        if (bannerArrow.visibility == View.VISIBLE && !isInstallmentOpen) {
            bannerArrow.visibility = View.GONE
        }
        if (bannerLayout.visibility == View.VISIBLE && !isInstallmentOpen) {
            bannerLayout.visibility = View.GONE
        }
        if (checkBox.visibility == View.VISIBLE && !isInstallmentOpen) {
            checkBox.visibility = View.GONE
        }
    }
}
