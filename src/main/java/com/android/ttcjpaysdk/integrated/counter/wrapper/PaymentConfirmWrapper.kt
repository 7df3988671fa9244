/*
 * Runs a payment confirmation screen. It fills the amount, trade name, title and confirm button
 * from a checkout response, and lays the screen out as a side panel in landscape or as a
 * fixed-height sheet in portrait. bindEvents wires the back and confirm clicks and picks the
 * layout once; bindData then stores checkoutResponse, which the update methods read. The payment
 * method list is built from the response's paytype items, reordered by sorted_ptcodes and given
 * exactly one default checked entry. The checked entry is then written back to CashierStore and to
 * the adapter through saveCheckedMethod and updateCheckedState.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.framework.listener.SingleClickListener
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.ui.CJPayLoadingAnimator
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.text.CJPayTextFormatter
import com.android.ttcjpaysdk.base.utils.CJPayTypefaceUtils
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayConfirmAdapter
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.android.ttcjpaysdk.integrated.counter.utils.CardNoChecker
import com.android.ttcjpaysdk.integrated.counter.utils.PaymentMethodFactory
import com.renrazo.campai.R

class PaymentConfirmWrapper(contentView: View, resId: Int) : BaseConfirmWrapper(contentView, resId) {
    /**
     * Every view is resolved once when the wrapper is constructed. Because these properties have
     * non-null types, an id missing from contentView makes construction fail rather than leaving a
     * null field.
     */
    private var confirmRootView: RelativeLayout = contentView.findViewById(R.id.kz)
    private var confirmDialogTwoRoot: RelativeLayout = contentView.findViewById(R.id.mt)
    private var productName: TextView = contentView.findViewById(R.id.lr)
    private var loadingView: CJPayLoadingView = contentView.findViewById(R.id.i4)
    private var loadingOuterLayout: FrameLayout = contentView.findViewById(R.id.kk)
    private var titleBarRoot: ViewGroup = contentView.findViewById(R.id.mi)
    private var backView: ImageView = contentView.findViewById(R.id.ia)
    private var douyinBackView: ImageView = contentView.findViewById(R.id.jk)
    private var middleTitle: TextView = contentView.findViewById(R.id.kp)
    private var douyinMiddleTitle: TextView = contentView.findViewById(R.id.jm)
    private var totalValue: TextView = contentView.findViewById(R.id.mm)
    private var unitView: TextView = contentView.findViewById(R.id.mo)
    private var totalValueLayout: RelativeLayout = contentView.findViewById(R.id.mn)
    private var confirmButton: CJPayCustomButton = contentView.findViewById(R.id.`is`)
    private var paymentListView: RecyclerView = contentView.findViewById(R.id.l3)
    private var totalOriginalValueLayout: RelativeLayout = contentView.findViewById(R.id.mk)
    private var totalOriginalValue: TextView = contentView.findViewById(R.id.mj)
    private var confirmLoading: ProgressBar = contentView.findViewById(R.id.iu)
    private var confirmLayout: FrameLayout = contentView.findViewById(R.id.`it`)
    private var bottomDividerLine: View = contentView.findViewById(R.id.ig)
    private var middleDivider: View = contentView.findViewById(R.id.ko)

    /**
     * Both back views behave the same way: they flag isBackPressed before delegating to the host
     * Activity, so code reacting to the back press can tell it came from the title bar.
     */
    override fun bindEvents() {
        this.backView.setOnClickListener {
            if (context != null) {
                this.isBackPressed = true
                (context as Activity).onBackPressed()
            }
        }

        this.douyinBackView.setOnClickListener {
            if (context != null) {
                this.isBackPressed = true
                (context as Activity).onBackPressed()
            }
        }

        this.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                callback?.onConfirmClick()
            }
        })

        // Passing null makes the landscape check rely only on the context's current configuration.
        // In this class the layout is chosen only here, since onConfigurationChanged does nothing.
        this.adjustLayout(null)
    }

    override fun bindData(response: CashdeskResponse?) {
        // The response must be stored before the update calls below, because each of them reads
        // checkoutResponse and returns early or hides views when it is null.
        this.checkoutResponse = response
        this.backView.setImageResource(R.drawable.p9)
        updateTitle()
        updateAmount()
        updateTradeName()
        // false asks for the idle label text, not the blank text used while a payment is in
        // progress.
        updateConfirmButton(false)
        CJPayLoadingAnimator(loadingOuterLayout)
    }

    override fun showTime(time: String) {
        // Landscape shows the time in the centred middle title; portrait shows it in the smaller
        // portrait title.
        if (CJPayTrackUtils.isLandscape(null, context)) {
            showMiddleTitle(time)
        } else {
            showDouyinTitle(time)
        }
    }

    /**
     * Showing the overlay also switches to the highlight style, which reveals the title bar but
     * hides backView. Hiding it restores the normal style before the overlay disappears.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            this.loadingOuterLayout.visibility = View.VISIBLE
            applyHighlightStyle()
        } else {
            this.applyNormalStyle()
            this.loadingOuterLayout.visibility = View.GONE
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            this.confirmLoading.visibility = View.VISIBLE
        } else {
            this.confirmLoading.visibility = View.GONE
        }
    }

    override fun setBackVisible(visible: Boolean) {
        // Only the back view for the current orientation is touched. Showing it in portrait also
        // applies the normal style, which hides the title bar.
        if (visible) {
            if (CJPayTrackUtils.isLandscape(null, context)) {
                backView.visibility = View.VISIBLE
            } else {
                douyinBackView.visibility = View.VISIBLE
                applyNormalStyle()
            }
        } else {
            if (CJPayTrackUtils.isLandscape(null, context)) {
                backView.visibility = View.GONE
            } else {
                douyinBackView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the screen to its idle state: overlay hidden, back view shown for the current
     * orientation, progress hidden and the default confirm label restored.
     */
    override fun resetState() {
        this.loadingOuterLayout.visibility = View.GONE
        if (CJPayTrackUtils.isLandscape(null, context)) {
            backView.visibility = View.VISIBLE
        } else {
            douyinBackView.visibility = View.VISIBLE
            applyNormalStyle()
        }
        confirmLoading.visibility = View.GONE
        updateConfirmButton(false)
    }

    /**
     * Hides the title bar and its divider; the background colour is still set so the bar is ready
     * if it is shown again.
     */
    fun applyNormalStyle() {
        this.titleBarRoot.visibility = View.GONE
        this.bottomDividerLine.visibility = View.GONE
        this.titleBarRoot.setBackgroundColor(this.context.getResources().getColor(R.color.dz))
    }

    /**
     * Used while loading: the bar and divider become visible and backView is hidden, so the user
     * cannot go back from the bar during loading.
     */
    fun applyHighlightStyle() {
        this.titleBarRoot.visibility = View.VISIBLE
        this.bottomDividerLine.visibility = View.VISIBLE
        this.backView.visibility = View.GONE
        this.titleBarRoot.setBackgroundColor(this.context.getResources().getColor(R.color.e1))
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        this.confirmButton.setEnabled(enabled)
    }

    override fun getPaymentListView(): RecyclerView {
        return this.paymentListView
    }


    /**
     * Does nothing until bindData has stored a response.
     */
    private fun updateAmount() {
        if (checkoutResponse == null) {
            return
        }
        // 金额颜色取接口返回的色值，异常情况回退到默认的红色
        val checkoutResponse = checkoutResponse!!
        try {
            // Color.parseColor throws IllegalArgumentException for a malformed colour string,
            // which the catch below turns into the same fallback as an empty value.
            if (!TextUtils.isEmpty(checkoutResponse.data.cashdesk_show_conf.theme.amount_color)) {
                totalValue.setTextColor(Color.parseColor(checkoutResponse.data.cashdesk_show_conf.theme.amount_color))
                unitView.setTextColor(Color.parseColor(checkoutResponse.data.cashdesk_show_conf.theme.amount_color))
            } else {
                totalValue.setTextColor(Color.parseColor("#ff2200"))
                unitView.setTextColor(Color.parseColor("#ff2200"))
            }
        } catch (e: Exception) {
            totalValue.setTextColor(Color.parseColor("#ff2200"))
            unitView.setTextColor(Color.parseColor("#ff2200"))
        }
        // The custom typeface is applied only to the unit view, and only when the helper returns
        // one; otherwise the layout's font stays.
        val du_number_typeface = CJPayTypefaceUtils.getTypeface(context)
        if (du_number_typeface != null) {
            unitView.typeface = du_number_typeface
        }
        // A missing trade_info or a non-positive amount hides both the number and its unit. For
        // example, amount 0 shows nothing, and amount 1990 shows whatever
        // DensityUtils.formatAmount makes of it.
        if (checkoutResponse!!.data.trade_info != null && checkoutResponse!!.data.trade_info.amount > 0) {
            totalValue.text = DensityUtils.formatAmount(checkoutResponse!!.data.trade_info.amount)
            totalValue.visibility = View.VISIBLE
            unitView.visibility = View.VISIBLE
        } else {
            totalValue.visibility = View.GONE
            unitView.visibility = View.GONE
        }
    }

    private fun updateTradeName() {
        // The name row is shown only when a response, trade_info and a non-empty trade_name are
        // all present; otherwise the row is hidden.
        if (checkoutResponse != null && checkoutResponse!!.data.trade_info != null && !TextUtils.isEmpty(checkoutResponse!!.data.trade_info.trade_name)) {
            val window_width = DensityUtils.getWindowWidth(context)
            // Leaves 32dp of side room. For example, at density 3 with window width 1080px,
            // maxWidth = 1080 - 96 = 984px. When the window width is not positive, the screen
            // width is used instead.
            if (window_width > 0) {
                productName.maxWidth = window_width - DensityUtils.dipToPx(context, 32f)
            } else {
                productName.maxWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 32f)
            }
            productName.text = checkoutResponse!!.data.trade_info.trade_name
            try {
                // A malformed trade_name_color falls into the catch and gets the same grey as an
                // empty one.
                if (checkoutResponse != null && !TextUtils.isEmpty(checkoutResponse!!.data.cashdesk_show_conf.theme.trade_name_color)) {
                    productName.setTextColor(Color.parseColor(checkoutResponse!!.data.cashdesk_show_conf.theme.trade_name_color))
                } else {
                    productName.setTextColor(Color.parseColor("#b0b0b0"))
                }
            } catch (e: Exception) {
                productName.setTextColor(Color.parseColor("#b0b0b0"))
            }

            productName.visibility = View.VISIBLE
        } else {
            productName.visibility = View.GONE
        }
    }

    override fun updateConfirmButton(enabled: Boolean) {
        // Silently does nothing before bindData or without a context, so calls made too early keep
        // the previous label.
        if (context == null || checkoutResponse == null) {
            return
        }
        // While enabled is true the label is blanked.
        if (enabled) {
            confirmButton.text = ""
        } else {
            // A server-supplied confirm_btn_desc always wins. Only when it is empty is a local
            // string chosen: one for the "addcard" payment type, one for identity_verify_way equal
            // to "3", and a default otherwise.
            if (TextUtils.isEmpty(checkoutResponse!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                var text = ""
                text = if ("addcard" == selectedMethod?.paymentType) {
                    context.resources.getString(R.string.ds)
                } else if ("3" == selectedMethod?.identity_verify_way.toString()) {
                    context.resources.getString(R.string.gp)
                } else {
                    context.resources.getString(R.string.er)
                }
                confirmButton.text = text
            } else {
                confirmButton.text = checkoutResponse!!.data.cashdesk_show_conf.confirm_btn_desc
            }
        }
    }

    /**
     * Centres the time text on the shorter screen edge by hand with a left margin. For example,
     * with a shorter edge of 1080px and text measuring 200px, the margin is (1080 - 200) / 2 =
     * 440px. updateTitle later resets this margin and gravity.
     */
    private fun showMiddleTitle(time: String) {
        middleTitle.setTextColor(ContextCompat.getColor(context, R.color.cl))
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

        val marginLeft: Int
        val txtMarginLeft: Float
        // An empty time measures as 0, so the margin becomes half the shorter edge.
        val textWidth = if (!TextUtils.isEmpty(time)) middleTitle.paint.measureText(time) else 0f

        val display_width = if (DensityUtils.getScreenWidth(context) > DensityUtils.getScreenHeight(context)) DensityUtils.getScreenHeight(context) else DensityUtils.getScreenWidth(context)
        txtMarginLeft = (display_width - textWidth) / 2
        marginLeft = txtMarginLeft.toInt()

        val layoutParams = middleTitle.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.setMargins(marginLeft, 0, 0, 0)
        layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        middleTitle.text = time
    }

    private fun showDouyinTitle(time: String) {
        douyinMiddleTitle.setTextColor(ContextCompat.getColor(context, R.color.cl))
        douyinMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        douyinMiddleTitle.setText(time)
    }

    /**
     * Undoes showMiddleTitle's manual margin and left gravity, and restores the larger title
     * style. CashierStore.commonParams.title is used when it is non-empty; otherwise a formatted
     * resource string is used.
     */
    override fun updateTitle() {
        val layoutParams = middleTitle.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        layoutParams.gravity = Gravity.CENTER
        middleTitle.setTextColor(ContextCompat.getColor(context, R.color.c8))
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        if (!TextUtils.isEmpty(CashierStore.commonParams?.title)) {
            middleTitle.text = CashierStore.commonParams?.title
        } else {
            middleTitle.text = CJPayTextFormatter.format(context.resources.getString(R.string.gv))
        }
    }


    /**
     * The width comes from the window width when it is positive; otherwise it is the shorter of
     * the screen width and height. For example, a 1080x2340 screen with no window width gives
     * 1080.
     */
    private fun adjustLayout(newConfig: Configuration?) {
        val relTwoRootParams = confirmDialogTwoRoot.getLayoutParams() as RelativeLayout.LayoutParams
        val window_width: Int
        if (DensityUtils.getWindowWidth(context) > 0) {
            window_width = DensityUtils.getWindowWidth(context)
        } else {
            window_width = if (DensityUtils.getScreenWidth(context) > DensityUtils.getScreenHeight(context)) DensityUtils.getScreenHeight(context) else DensityUtils.getScreenWidth(context)
        }
        if (CJPayTrackUtils.isLandscape(newConfig, context)) {
            applyTwoPanelLayout(window_width, relTwoRootParams)
        } else {
            applyOnePanelLayout(window_width, relTwoRootParams)
        }
    }

    /**
     * Lays out the landscape side panel. Its height is computed from the window_width argument
     * minus the status bar height, less 8dp at the top and 8dp at the bottom.
     */
    private fun applyTwoPanelLayout(window_width: Int, relTwoRootParams: RelativeLayout.LayoutParams) {
        titleBarRoot.visibility = View.VISIBLE
        douyinBackView.visibility = View.GONE
        douyinMiddleTitle.visibility = View.GONE
        val window_height = window_width - DensityUtils.getStatusBarHeight(context)

        //适配横屏极端情况
        if (window_height < DensityUtils.dipToPx(context, 329f) + DensityUtils.dipToPx(context, 8f) + DensityUtils.dipToPx(context, 8f)) {
            relTwoRootParams.width = window_width
            relTwoRootParams.height = window_height - DensityUtils.dipToPx(context, 8f) - DensityUtils.dipToPx(context, 8f)
            val layoutParams = totalValueLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = DensityUtils.dipToPx(context, 96f)
            totalValueLayout.setPadding(0, DensityUtils.dipToPx(context, 12f), 0, 0)
        } else {
            relTwoRootParams.width = window_width
            relTwoRootParams.height = window_height - DensityUtils.dipToPx(context, 8f) - DensityUtils.dipToPx(context, 8f)
            val layoutParams = totalValueLayout.layoutParams as RelativeLayout.LayoutParams
            // The amount area takes what remains after 185dp and 48dp are reserved. For example,
            // at density 2 with window_width 1000px and a 50px status bar: window_height = 950,
            // panel = 950 - 32 = 918, amount area = 918 - 370 - 96 = 452px.
            layoutParams.height = relTwoRootParams.height - DensityUtils.dipToPx(context, 185f) - DensityUtils.dipToPx(context, 48f)
            totalValueLayout.setPadding(0, DensityUtils.dipToPx(context, 12f), 0, 0)
        }
        // Right and bottom margins of 8dp keep the panel off the screen edges.
        relTwoRootParams.setMargins(0, 0, DensityUtils.dipToPx(context, 8f), DensityUtils.dipToPx(context, 8f))

        val titleRootView = confirmDialogTwoRoot.findViewById<FrameLayout>(R.id.mi)
        val rootViewParams = titleRootView.getLayoutParams() as RelativeLayout.LayoutParams
        rootViewParams.height = DensityUtils.dipToPx(context, 48f)
        val bottomLine = confirmDialogTwoRoot.findViewById<View>(R.id.ig)
        bottomLine.visibility = View.GONE

        val middleTitleRootView = confirmDialogTwoRoot.findViewById<View>(R.id.kp) as TextView
        middleTitleRootView.visibility = View.VISIBLE

        val middleTitleText = confirmDialogTwoRoot.findViewById<View>(R.id.kp) as TextView
        middleTitleText.setTextColor(context.getResources().getColor(R.color.ca))

        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f)
        totalValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
        unitView.setPadding(0, 0, DensityUtils.dipToPx(context, 2f), 0)

        val moneyLayout = confirmDialogTwoRoot.findViewById<View>(R.id.kr) as RelativeLayout
        moneyLayout.gravity = Gravity.CENTER_HORIZONTAL

        val middleDividerView = confirmDialogTwoRoot.findViewById<View>(R.id.ko)
        middleDividerView.visibility = View.VISIBLE

        val listParams = paymentListView.layoutParams as RelativeLayout.LayoutParams
        // The list keeps 72dp of bottom margin so it ends above the confirm area, which sits 16dp
        // above the bottom.
        listParams.setMargins(0, 0, 0, DensityUtils.dipToPx(context, 72f))

        var confirmParams = confirmLayout.layoutParams as RelativeLayout.LayoutParams
        confirmParams.setMargins(DensityUtils.dipToPx(context, 22f), 0, DensityUtils.dipToPx(context, 22f), DensityUtils.dipToPx(context, 16f))

        // The tag records which layout was applied: 1 for the two-panel landscape layout here, 0
        // for the portrait layout.
        confirmDialogTwoRoot.tag = 1
        confirmDialogTwoRoot.setBackgroundResource(R.drawable.d0)
    }

    /**
     * Lays out the portrait sheet at the full chosen width and a fixed 470dp height with no
     * margins. It shows the portrait back view and title and applies the normal style, which hides
     * the title bar.
     */
    private fun applyOnePanelLayout(window_width: Int, relTwoRootParams: RelativeLayout.LayoutParams) {
        douyinBackView.visibility = View.VISIBLE
        applyNormalStyle()

        douyinMiddleTitle.visibility = View.VISIBLE
        relTwoRootParams.width = window_width
        relTwoRootParams.height = DensityUtils.dipToPx(context, 470f)
        relTwoRootParams.setMargins(0, 0, 0, 0)
        val titleRootView = confirmDialogTwoRoot.findViewById<FrameLayout>(R.id.mi)
        val rootViewParams = titleRootView.getLayoutParams() as RelativeLayout.LayoutParams
        rootViewParams.height = DensityUtils.dipToPx(context, 50f)

        val bottomLine = confirmDialogTwoRoot.findViewById<View>(R.id.ig)
        bottomLine.visibility = View.GONE

        val middleTitleRootView = confirmDialogTwoRoot.findViewById<View>(R.id.kp)
        middleTitleRootView.visibility = View.VISIBLE

        val middleTitleText = confirmDialogTwoRoot.findViewById<View>(R.id.kp) as TextView
        middleTitleText.setTextColor(context.getResources().getColor(R.color.ca))

        var layoutParams = totalValueLayout.layoutParams as RelativeLayout.LayoutParams
        // The amount row height is given in sp, so it grows with the user's font scale along with
        // the 32sp amount text.
        layoutParams.height = DensityUtils.spToPx(context, 65f)

        totalValueLayout.setPadding(0, 0, 0, 0)

        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        totalValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        unitView.setPadding(0, 0, DensityUtils.dipToPx(context, 2f), DensityUtils.dipToPx(context, 4f))

        val priceViewParams = totalValue.layoutParams as RelativeLayout.LayoutParams
        // Centres the amount horizontally inside its row, in place of the landscape layout's
        // centred money container.
        priceViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

        val middleDividerView = confirmDialogTwoRoot.findViewById<View>(R.id.ko)
        middleDividerView.visibility = View.VISIBLE

        var listParams = paymentListView.layoutParams as RelativeLayout.LayoutParams
        listParams.setMargins(0, 0, 0, DensityUtils.dipToPx(context, 84f))

        var confirmParams = confirmLayout.getLayoutParams() as RelativeLayout.LayoutParams
        confirmParams.setMargins(DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 16f))

        confirmDialogTwoRoot.tag = 0
        confirmDialogTwoRoot.setBackgroundResource(R.drawable.d1)

        productName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        middleDivider.setBackgroundColor(context.getResources().getColor(R.color.ck))
        // confirmParams is reused here for the divider's parameters; the confirm area's margins
        // were already set above.
        confirmParams = middleDivider.getLayoutParams() as RelativeLayout.LayoutParams
        confirmParams.setMargins(DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 16f), DensityUtils.dipToPx(context, 9f))

        listParams = paymentListView.layoutParams as RelativeLayout.LayoutParams
        // Setting the margin again leaves the list with a 76dp bottom margin in portrait.
        listParams.setMargins(0, 0, 0, DensityUtils.dipToPx(context, 76f))

        var confirmButtonParams = confirmButton.layoutParams as FrameLayout.LayoutParams
        confirmButtonParams.height = DensityUtils.dipToPx(context, 44f)

        douyinBackView.setImageResource(R.drawable.p6)
    }

    /**
     * Returns true only when some method or sub-method is checked, selectedMethod is set, and its
     * status equals "1". A checked list whose selected method has any other status still blocks
     * confirmation.
     */
    override fun hasCheckedMethod(items: List<PaymentMethodInfo>): Boolean {
        if (context == null) {
            return false
        }
        var flag = false
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isChecked) {
                flag = true
            }
            // Sub-methods are scanned too, so a checked sub-method counts even when its parent is
            // unchecked.
            for (subItem in item.subMethodInfo) {
                if (subItem.isChecked) {
                    flag = true
                }
            }
        }
        if (!flag) {
            return false
        }
        if (selectedMethod == null) {
            return false
        }
        return selectedMethod?.status.equals("1")
    }

    /**
     * When several entries are checked, the last one scanned wins. Each parent is scanned before
     * its sub-methods, so a checked sub-method overrides its checked parent. With no checked
     * entry, the store is left unchanged.
     */
    override fun saveCheckedMethod(methods: ArrayList<PaymentMethodInfo>?, default: CashierStore?) {
        var checkedItem: PaymentMethodInfo? = null
        if (methods != null) {
            for (payinfo in methods) {
                if (payinfo.isChecked) {
                    checkedItem = payinfo
                }
                for (pinfo in payinfo.subMethodInfo) {
                    if (pinfo.isChecked) {
                        checkedItem = pinfo
                    }
                }
            }
        }
        if (checkedItem != null) {
            default?.defaultMethod = checkedItem
            default?.selectedMethod = checkedItem
            // The checked item becomes both the default and the selected method, and is also
            // pushed to the shared CashierStore state.
            CashierStore.updateSelectedMethod(checkedItem)
        }
    }

    /**
     * Builds the first list of payment methods from the response. An absent response or an empty
     * paytype_items list yields an empty list.
     */
    override fun buildPaymentMethodList(response: CashdeskResponse?): ArrayList<PaymentMethodInfo> {
        var paymentMethods = ArrayList<PaymentMethodInfo>()
        if (response != null && response.data.paytype_items.size != 0) {
            var selectedCode = response.data.default_ptcode
            // With no default code, the first item whose status is 1 supplies selectedCode. If
            // there is none, selectedCode stays empty and no entry is force-checked below.
            if (selectedCode == "") {
                selectedCode = response.data.paytype_items.firstOrNull {
                    it.status == 1
                }?.ptcode ?: ""
            }
            for (item in response.data.paytype_items) {
                // Items with a null ptcode or an unrecognised one are skipped.
                when (item.ptcode ?: continue) {
                    "wx" -> paymentMethods.add(CardNoChecker.createWxPayMethod(item, selectedCode))
                    "alipay" -> paymentMethods.add(CardNoChecker.createAliPayMethod(item, selectedCode))
                    "cmb_net" -> paymentMethods.add(CardNoChecker.createCmbNetMethod(item, selectedCode))
                    "qrcode" -> paymentMethods.add(CardNoChecker.createQrCodeMethod(item, selectedCode))
                    "bytepay" -> {
                        // When bytepay is hidden for this context, it contributes neither an entry
                        // nor sub-methods.
                        if (CJPayTrackUtils.shouldHideBytePay(context)) {
                            continue
                        }
                        val byteItem = CardNoChecker.createBytePayMethod(item, "")
                        paymentMethods.add(byteItem)
                        val subItems = ArrayList<PaymentMethodInfo>()
                        // The item's paytype data is replaced with the one held by CashierStore
                        // before the sub-methods are read from it.
                        item.paytype_item = CashierStore.getPayTypeItem()
                        for (subPay in item.paytype_item.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list) {
                            if (!subPay.home_page_show) {
                                continue
                            }
                            // Sub-methods keep their server choose flag only when bytepay is the
                            // default code; otherwise they all start unchecked.
                            val isChecked = if (response.data.default_ptcode == "bytepay") subPay.choose else false
                            when (subPay.sub_pay_type ?: continue) {
                                "bank_card" -> subItems.add(PaymentMethodFactory.createBankCardMethod(subPay, isChecked))
                                "credit_pay" -> subItems.add(PaymentMethodFactory.createCreditPayMethod(subPay, isChecked))
                                "balance" -> subItems.add(PaymentMethodFactory.createBalanceMethod(subPay, isChecked))
                                "new_bank_card" -> subItems.add(PaymentMethodFactory.createNewBankCardMethod(subPay, isChecked))
                            }
                        }
                        byteItem.subMethodInfo.addAll(subItems)
                    }
                }
            }
            // Reorders to follow sorted_ptcodes. A method whose paymentType is not listed there is
            // dropped. For example, codes [alipay, wx] applied to [wx, bytepay, alipay] give
            // [alipay, wx].
            if (response.data.sorted_ptcodes.isNotEmpty()) {
                val sortedItems = ArrayList<PaymentMethodInfo>()
                for (code in response.data.sorted_ptcodes) {
                    for (method in paymentMethods) {
                        if (code == method.paymentType) {
                            sortedItems.add(method)
                        }
                    }
                }
                paymentMethods = sortedItems
            }
            if (paymentMethods.size > 0) {
                var hasChecked = false
                for (method in paymentMethods) {
                    if (method.isChecked) {
                        hasChecked = true
                    }
                    val subMethodIterator = method.subMethodInfo.iterator()
                    while (subMethodIterator.hasNext()) {
                        if (subMethodIterator.next().isChecked) {
                            hasChecked = true
                        }
                    }
                }
                // Guarantees a checked default: if nothing ended up checked and a selectedCode
                // exists, the first entry after sorting is checked.
                if (!hasChecked && !TextUtils.isEmpty(selectedCode)) {
                    paymentMethods[0].isChecked = true
                }
            }
            // Inserts the "more" entry at the configured show count when the list is longer than
            // that. For example, with a count of 3 and 5 methods, it goes at index 3 and the list
            // grows to 6 entries.
            if (CardNoChecker.isShowMoreEnabled() && CashierStore.checkoutResponseBean.getPayItemsShowNum() < paymentMethods.size) {
                paymentMethods.add(CashierStore.checkoutResponseBean.getPayItemsShowNum(), CardNoChecker.createMoreMethod(context))
            }
        }
        return paymentMethods
    }

    /**
     * Rebuilds the list for an existing selection. selectedCode comes from the store's selected
     * method, and the bytepay sub-methods reuse the entries of originList instead of being built
     * from the response. originList is changed in place.
     */
    override fun filterPaymentMethods(context: Context?, response: CashdeskResponse?, cashierStore: CashierStore?, originList: ArrayList<PaymentMethodInfo>?): ArrayList<PaymentMethodInfo> {
        var currentList = ArrayList<PaymentMethodInfo>()
        if (cashierStore == null || response == null || response.data.paytype_items.size == 0) {
            return currentList
        }
        val selectedCode = cashierStore.selectedMethod.paymentType
        for (item in response.data.paytype_items) {
            when (item.ptcode ?: continue) {
                "wx" -> currentList.add(CardNoChecker.createWxPayMethod(item, selectedCode))
                "alipay" -> currentList.add(CardNoChecker.createAliPayMethod(item, selectedCode))
                "cmb_net" -> currentList.add(CardNoChecker.createCmbNetMethod(item, selectedCode))
                "qrcode" -> currentList.add(CardNoChecker.createQrCodeMethod(item, selectedCode))
                "bytepay" -> {
                    if (CJPayTrackUtils.shouldHideBytePay(context)) {
                        continue
                    }
                    val byteItem = CardNoChecker.createBytePayMethod(item, "")
                    currentList.add(byteItem)

                    // 当前选中项移到首位，并保持列表长度不变
                    if (!originList.isNullOrEmpty() && originList.get(0).index != cashierStore.selectedMethod?.index) {
                        val oldSelect = cashierStore.selectedMethod

                        // Moves the current selection to the front without changing the list size:
                        // drop its existing entry (or the last entry if it is absent), then insert
                        // at 0. Example: [A, B, C] with X selected becomes [X, A, B].
                        val oldPos = originList.indexOfFirst { it.index == oldSelect?.index }
                        if (oldPos >= 0) originList.removeAt(oldPos) else originList.removeAt(originList.size - 1)
                        originList.add(0, oldSelect)
                    }
                    // After reordering, only position 0 is checked, so the moved selection becomes
                    // the one checked sub-method.
                    var originIndex = 0
                    originList?.forEach {
                        it.isChecked = originIndex == 0
                        byteItem.subMethodInfo.add(it)
                        originIndex++
                    }
                }
            }
        }
        // Same ordering rule as in buildPaymentMethodList: types missing from sorted_ptcodes are
        // dropped.
        if (response.data.sorted_ptcodes.isNotEmpty()) {
            val sortedItems = ArrayList<PaymentMethodInfo>()
            for (code in response.data.sorted_ptcodes) {
                for (method in currentList) {
                    if (code == method.paymentType) {
                        sortedItems.add(method)
                    }
                }
            }
            currentList = sortedItems
        }
        if (currentList.size > 0) {
            var hasChecked = false
            for (method in currentList) {
                if (method.isChecked) {
                    hasChecked = true
                }
                val subMethodIterator = method.subMethodInfo.iterator()
                while (subMethodIterator.hasNext()) {
                    if (subMethodIterator.next().isChecked) {
                        hasChecked = true
                    }
                }
            }
            // Falls back to checking the first entry only when no entry or sub-entry is checked
            // and the store's selection has a non-empty type.
            if (!hasChecked && !TextUtils.isEmpty(selectedCode)) {
                currentList[0].isChecked = true
            }
        }
        return currentList
    }

    /**
     * Clears every flag and re-checks only the entries equal to method, at either level, so at
     * most one logical choice stays checked. The whole list is then handed to the adapter to
     * redraw.
     */
    override fun updateCheckedState(paymentMethods: ArrayList<PaymentMethodInfo>, method: PaymentMethodInfo, adapter: CJPayConfirmAdapter) {
        for (info in paymentMethods) {
            info.isChecked = false
            if (info == method) {
                info.isChecked = true
            }
            for (sub in info.subMethodInfo) {
                sub.isChecked = false
                if (sub == method) {
                    sub.isChecked = true
                }
            }
        }
        adapter.updateData(paymentMethods)
    }

    override fun getFrontBankCode(info: PaymentMethodInfo?): String {
        // Returns an empty string when info or its front_bank_code is null.
        return info?.front_bank_code ?: ""
    }

    /**
     * Orientation changes need no work here, because the layout is chosen only once, in
     * bindEvents.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {}

    override fun onResume() {}
    override fun onDestroy() {}
}
