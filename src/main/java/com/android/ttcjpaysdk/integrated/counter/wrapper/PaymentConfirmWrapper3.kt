/*
 * Drives a payment-confirmation panel: it resolves its child views once at construction, fills
 * them from a CashdeskResponse in bindData, and then reacts to countdown ticks, loading and
 * progress toggles, and configuration changes passed in through the base wrapper's overrides. The
 * stored cashdeskResponse is the shared state read by the amount, trade-name and confirm-button
 * helpers, so bindData has to run before those show any data. The middle title moves between a
 * centred default style (resetMiddleTitle) and a left-aligned countdown style (updateMiddleTitle).
 * updateDialogLayout sizes the inner root either as a full-screen sheet or as a fixed-height
 * compact dialog.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.CJPayLoadingAnimator
import com.android.ttcjpaysdk.base.ui.text.CJPayTextFormatter
import com.android.ttcjpaysdk.base.utils.CJPayTypefaceUtils
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.renrazo.campai.R

class PaymentConfirmWrapper3(contentView: View, resId: Int) : BaseConfirmWrapper(contentView, resId) {

    /**
     * Each view is looked up eagerly in a property initializer with a non-null type, so
     * contentView must contain every one of these ids or construction throws.
     */
    private var rootLayout: RelativeLayout = contentView.findViewById(R.id.kz)
    private var dialogTwoRootLayout: RelativeLayout = contentView.findViewById(R.id.mt)
    private var productNameView: TextView = contentView.findViewById(R.id.lr)
    private var loadingView: CJPayLoadingView = contentView.findViewById(R.id.i4)
    private var loadingOuterLayout: FrameLayout = contentView.findViewById(R.id.kk)
    private var backView: ImageView = contentView.findViewById(R.id.ia)
    private var middleTitleView: TextView = contentView.findViewById(R.id.kp)
    private var totalValueView: TextView = contentView.findViewById(R.id.mm)
    private var unitView: TextView = contentView.findViewById(R.id.mo)
    private var totalValueLayout: RelativeLayout = contentView.findViewById(R.id.mn)
    private var confirmButton: CJPayCustomButton = contentView.findViewById(R.id.cj_pay_confirm_button)
    private var paymentListView: RecyclerView = contentView.findViewById(R.id.l3)
    private var loadingProgressBar: ProgressBar = contentView.findViewById(R.id.iu)

    override fun setListeners() {
        backView.setOnClickListener {
            // The click does nothing when context is null, and it assumes the context is an
            // Activity; any other context type makes the cast throw ClassCastException.
            context?.let {
                (it as Activity).onBackPressed()
            }
        }

        confirmButton.setOnClickListener {
            innerCallback?.onConfirm()
        }
        // Sizes the dialog once with no Configuration, so the panel has a layout before any
        // configuration change arrives.
        updateDialogLayout(null)
    }

    override fun bindData(response: CashdeskResponse?) {
        // The response is stored first because every helper called below reads cashdeskResponse
        // rather than taking it as a parameter.
        cashdeskResponse = response
        backView.setImageResource(R.drawable.p9)
        resetMiddleTitle()
        updateAmount()
        updateTradeName()
        // Starts with the label for the case where the balance is not enough; callers can change
        // it later through updateConfirmText(true).
        updateConfirmText(false)
        CJPayLoadingAnimator(loadingOuterLayout)
    }

    override fun updateTime(time: String) {
        // Countdown text switches the title to the smaller, left-aligned style; resetMiddleTitle
        // is what restores the default style.
        updateMiddleTitle(time)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            loadingOuterLayout.visibility = View.VISIBLE
        } else {
            loadingOuterLayout.visibility = View.GONE
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            loadingProgressBar.visibility = View.VISIBLE
        } else {
            loadingProgressBar.visibility = View.GONE
        }
    }

    override fun setBackVisible(isVisible: Boolean) {
        if (isVisible) {
            backView.visibility = View.VISIBLE
        } else {
            backView.visibility = View.GONE
        }
    }

    /**
     * Returns the panel to its idle state: the overlay and spinner are hidden, back is shown, and
     * the confirm label is set again for the balance-not-enough case.
     */
    override fun resetLoadingState() {
        loadingOuterLayout.visibility = View.GONE
        backView.visibility = View.VISIBLE
        loadingProgressBar.visibility = View.GONE
        updateConfirmText(false)
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        confirmButton.isEnabled = isEnabled
    }

    override fun getPaymentListView(): RecyclerView {
        return paymentListView
    }

    private fun updateAmount() {
        // With no response, the colours, typeface and amount are all left as they are.
        if (cashdeskResponse == null) {
            return
        }
        // A theme colour is used only if it is non-empty and Color.parseColor accepts it; an
        // unparsable value such as "abc" makes parseColor throw IllegalArgumentException, and the
        // catch applies the same #ff2200 fallback as the empty case.
        try {
            if (!TextUtils.isEmpty(cashdeskResponse?.data?.cashdesk_show_conf?.theme?.amount_color)) {
                totalValueView.setTextColor(Color.parseColor(cashdeskResponse?.data?.cashdesk_show_conf?.theme?.amount_color))
                unitView.setTextColor(Color.parseColor(cashdeskResponse?.data?.cashdesk_show_conf?.theme?.amount_color))
            } else {
                totalValueView.setTextColor(Color.parseColor("#ff2200"))
                unitView.setTextColor(Color.parseColor("#ff2200"))
            }
        } catch (e: Exception) {
            totalValueView.setTextColor(Color.parseColor("#ff2200"))
            unitView.setTextColor(Color.parseColor("#ff2200"))
        }
        val typeface = CJPayTypefaceUtils.getTypeface(context)
        // Only the unit view gets the custom typeface, and only when one is available; the amount
        // view keeps its own font.
        if (typeface != null) {
            unitView.typeface = typeface
        }
        // Only a positive amount is shown; an amount of 0 or below hides both the value and the
        // unit, so no empty amount is left on screen.
        if (cashdeskResponse!!.data.trade_info != null
            && cashdeskResponse!!.data.trade_info.amount > 0
        ) {
            totalValueView.text = DensityUtils.formatAmount(
                cashdeskResponse!!.data.trade_info.amount
            )
            totalValueView.visibility = View.VISIBLE
            unitView.visibility = View.VISIBLE
        } else {
            totalValueView.visibility = View.GONE
            unitView.visibility = View.GONE
        }
    }

    /**
     * The name is shown only when the response, its trade_info and a non-empty trade_name all
     * exist; otherwise the view is hidden.
     */
    private fun updateTradeName() {
        if (cashdeskResponse != null && cashdeskResponse!!.data.trade_info != null
            && !TextUtils.isEmpty(cashdeskResponse!!.data.trade_info.trade_name)) {
            val viewWidth = DensityUtils.getViewWidth(context)
            // Width cap is the measured view width minus 32dp, or the screen width minus 32dp when
            // no positive view width is available; for example, 1080px at density 3 gives 1080 −
            // 96 = 984px.
            if (viewWidth > 0) {
                productNameView.maxWidth =
                    viewWidth - DensityUtils.dpToPx(context, 32f)
            } else {
                productNameView.maxWidth =
                    DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 32f)
            }
            productNameView.text = cashdeskResponse!!.data.trade_info.trade_name
            // The colour falls back to #b0b0b0 both when the theme colour is empty and when
            // parseColor rejects it.
            try {
                if (cashdeskResponse != null
                    && !TextUtils.isEmpty(cashdeskResponse?.data?.cashdesk_show_conf?.theme?.trade_name_color)
                ) {
                    productNameView.setTextColor(Color.parseColor(cashdeskResponse?.data?.cashdesk_show_conf?.theme?.trade_name_color))
                } else {
                    productNameView.setTextColor(Color.parseColor("#b0b0b0"))
                }
            } catch (e: Exception) {
                productNameView.setTextColor(Color.parseColor("#b0b0b0"))
            }

            productNameView.visibility = View.VISIBLE
        } else {
            productNameView.visibility = View.GONE
        }
    }

    override fun updateConfirmText(isBalanceEnough: Boolean) {
        // Nothing changes while context or the response is missing, so calling this before
        // bindData leaves the current label in place.
        if (context != null && cashdeskResponse != null) {
            if (isBalanceEnough) {
                confirmButton.text = ""
            } else {
                // Show types 3 and 4 always use a fixed string resource; type 2 and every other
                // type use the server's confirm_btn_desc, or a string resource when that text is
                // empty.
                confirmButton.text = when (getMethodShowType()) {
                    3, 4 -> {
                        context!!.resources.getString(R.string.dq)
                    }

                    2 -> {
                        if (TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                            context!!.resources.getString(R.string.er)
                        } else {
                            cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc
                        }
                    }

                    else -> {
                        if (TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                            context!!.resources.getString(R.string.er)
                        } else {
                            cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc
                        }
                    }
                }
            }
        }
    }

    // Shows the given text left-aligned, starting so that it sits centred on the shorter screen side
    private fun updateMiddleTitle(title: String) {
        // For an empty title the width stays 0, so the margin becomes half of the shorter screen
        // side.
        var textWidth = 0f

        middleTitleView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.ct
            )
        )
        // The text size is set before measureText so that the paint measures with the 14dp size
        // that will actually be drawn.
        middleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        if (!TextUtils.isEmpty(title)) {
            textWidth = middleTitleView.paint.measureText(title)
        }

        val minScreenValue: Int
        // Uses the shorter of width and height, so the offset is the same in either orientation.
        if (DensityUtils.getScreenWidth(context) <= DensityUtils.getScreenHeight(context)) {
            minScreenValue = DensityUtils.getScreenWidth(context)
        } else {
            minScreenValue = DensityUtils.getScreenHeight(context)
        }
        // Example: a shorter side of 1080px and a 200px title give a 440px start margin, so the
        // text spans 440–640px around the 540px centre.
        val startMargin = (minScreenValue - textWidth) / 2
        // Assumes the title's parent is a FrameLayout; any other parent type makes this cast
        // throw.
        val layoutParams = middleTitleView?.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(startMargin.toInt(), 0, 0, 0)
        layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        middleTitleView.text = title
    }

    override fun resetMiddleTitle() {
        // Clears the countdown margin and left gravity set by updateMiddleTitle, so the default
        // title is centred again.
        val layoutParams = middleTitleView?.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        layoutParams.gravity = Gravity.CENTER
        middleTitleView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.c8
            )
        )
        middleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)

        // A non-empty middleTitle in the shared CashierStore parameters takes priority over the
        // formatted string resource.
        if (!TextUtils.isEmpty(CashierStore.commonParams?.middleTitle)) {
            middleTitleView.text = CashierStore.commonParams?.middleTitle
        } else {
            middleTitleView.text = CJPayTextFormatter
                .format(context.resources.getString(R.string.gv))
        }
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        // The new configuration is passed on so that the full-screen check judges the state after
        // the change, not before it.
        updateDialogLayout(configuration)
    }

    // Chooses the full-screen or compact dialog layout for the given configuration
    private fun updateDialogLayout(newConfig: Configuration?) {
        if (dialogTwoRootLayout != null) {
            // Prefers the measured view width and otherwise falls back to the shorter screen side;
            // for example, a 1080×2340 screen with no view width gives 1080.
            val contentWidth = if (DensityUtils.getViewWidth(context) > 0) {
                DensityUtils.getViewWidth(context)
            } else {
                if (DensityUtils.getScreenWidth(context) <= DensityUtils.getScreenHeight(context)) {
                    DensityUtils.getScreenWidth(context)
                } else {
                    DensityUtils.getScreenHeight(context)
                }
            }
            val contentParams =
                dialogTwoRootLayout?.layoutParams as RelativeLayout.LayoutParams

            // On the first call from setListeners, newConfig is null, and isFullScreenLayout
            // receives it as is.
            if (CJPayTrackUtils.isFullScreenLayout(
                    newConfig,
                    context
                )
            ) {
                applyFullDialogLayout(contentWidth, contentParams)
            } else {
                applyCompactDialogLayout(contentWidth, contentParams)
            }
        }
    }

    private fun applyFullDialogLayout(
        contentWidth: Int,
        contentParams: RelativeLayout.LayoutParams
    ) {
        // Height starts from contentWidth minus the status bar; it is then compared with a 345dp
        // threshold (329 + 8 + 8).
        val dialogHeight = contentWidth - DensityUtils.getStatusBarHeight(context)
        val validHeight = dialogHeight < (DensityUtils.dpToPx(
            context,
            329f
        ) + DensityUtils.dpToPx(context, 8f) + DensityUtils.dpToPx(context, 8f))
        // Example at density 3: contentWidth 1080 and a 72px status bar give a dialogHeight of
        // 1008, which is below the 1035px threshold, so the height is 1008 − 48 = 960px and the
        // amount area is a fixed 96dp (288px).
        if (validHeight) {
            contentParams.width = contentWidth
            contentParams.height =
                dialogHeight - DensityUtils.dpToPx(
                    context, 8f
                ) - DensityUtils.dpToPx(context, 8f)
            val totalValueLayoutParams =
                dialogTwoRootLayout.findViewById<RelativeLayout>(R.id.mn).layoutParams as RelativeLayout.LayoutParams
            totalValueLayoutParams.height = DensityUtils.dpToPx(
                context, 96f
            )
        } else {
            // Example at density 2: contentWidth 1080 and a 50px status bar give a dialogHeight of
            // 1030, which is not below 690px, so the height is 1030 − 32 = 998px and the amount
            // area gets what remains: 998 − 370 − 96 = 532px.
            contentParams.width = contentWidth
            contentParams.height =
                dialogHeight - DensityUtils.dpToPx(
                    context, 8f
                ) - DensityUtils.dpToPx(context, 8f)
            val totalValueLayoutParams =
                dialogTwoRootLayout.findViewById<RelativeLayout>(R.id.mn).layoutParams as RelativeLayout.LayoutParams
            totalValueLayoutParams.height = contentParams.height - DensityUtils.dpToPx(
                context, 185f
            ) - DensityUtils.dpToPx(context, 48f)
        }
        val middleLayout =
            dialogTwoRootLayout.findViewById<FrameLayout>(R.id.mi)
        val middleLayoutParams = middleLayout.layoutParams as RelativeLayout.LayoutParams
        middleLayoutParams.height = DensityUtils.dpToPx(context, 48f)
        val nonFullLine =
            dialogTwoRootLayout.findViewById<View>(R.id.ig)
        nonFullLine.visibility = View.GONE
        val titleView =
            dialogTwoRootLayout.findViewById<TextView>(R.id.kp)
        titleView.visibility = View.VISIBLE
        val titleText =
            dialogTwoRootLayout.findViewById<View>(R.id.kp) as TextView
        titleText.setTextColor(this.context.resources.getColor(R.color.ca))
        val productInfoLayoutNonFull =
            dialogTwoRootLayout.findViewById<View>(R.id.kr) as RelativeLayout
        productInfoLayoutNonFull.setGravity(Gravity.CENTER_HORIZONTAL)
        // The 8dp right and bottom margins match the 16dp already taken off the height, so the
        // sheet stays inside the computed dialogHeight.
        contentParams.setMargins(
            0, 0,
            DensityUtils.dpToPx(context, 8f),
            DensityUtils.dpToPx(context, 8f)
        )
        // The tag records which layout was applied: 1 here for full screen, 0 in the compact
        // branch.
        dialogTwoRootLayout.setTag(1)
        dialogTwoRootLayout.setBackgroundResource(R.drawable.d0)
    }

    /**
     * Compact mode ignores the status bar and uses a fixed 329dp height with no margins; the
     * amount area is always 96dp and the middle area 48dp.
     */
    private fun applyCompactDialogLayout(
        contentWidth: Int,
        contentParams: RelativeLayout.LayoutParams
    ) {
        contentParams.width = contentWidth
        contentParams.height = DensityUtils.dpToPx(
            context, 329f
        )
        // Margins are reset because a previous full-screen pass may have set 8dp right and bottom
        // margins on the same LayoutParams.
        contentParams.setMargins(0, 0, 0, 0)
        val totalValueLayoutParams =
            dialogTwoRootLayout.findViewById<RelativeLayout>(R.id.mn).layoutParams as RelativeLayout.LayoutParams
        totalValueLayoutParams.height = DensityUtils.dpToPx(context, 96f)
        val middleLayout =
            dialogTwoRootLayout.findViewById<FrameLayout>(R.id.mi)
        val middleLayoutParams = middleLayout.layoutParams as RelativeLayout.LayoutParams
        middleLayoutParams.height = DensityUtils.dpToPx(context, 48f)
        val nonFullLine = dialogTwoRootLayout.findViewById<View>(R.id.ig)
        nonFullLine.visibility = View.GONE
        val titleView =
            dialogTwoRootLayout.findViewById<TextView>(R.id.kp)
        titleView.visibility = View.VISIBLE
        val titleText =
            dialogTwoRootLayout.findViewById<TextView>(R.id.kp)
        titleText.setTextColor(this.context.resources.getColor(R.color.ca))
        val productInfoLayoutNonFull =
            dialogTwoRootLayout.findViewById<RelativeLayout>(R.id.kr)
        productInfoLayoutNonFull.setGravity(Gravity.CENTER_HORIZONTAL)
        // Tag 0 marks the compact layout, in contrast to the 1 set by applyFullDialogLayout.
        dialogTwoRootLayout.setTag(0)
        dialogTwoRootLayout.setBackgroundResource(R.drawable.d1)
    }
}
