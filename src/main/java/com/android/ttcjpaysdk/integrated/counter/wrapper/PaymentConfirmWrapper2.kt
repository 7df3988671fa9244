/*
 * Drives the cashier's confirm-payment panel. It binds the panel's views, fills them from a
 * CashdeskResponse, sizes the panel for landscape or portrait, and manages an income-pay switch
 * that can cover the order alone or sit beside a chosen method. bindEvents wires the back and
 * confirm buttons, then runs the layout, which also sets up the income row and captures the list
 * adapter. updateData later stores the response and refreshes the title, amount, trade name and
 * button text. Income-pay state lives in the incomePayView switch, the CJPayIncomePayStatusUtils
 * singleton and the method shared through ShareData, and the methods keep these aligned; a confirm
 * click first passes checkPaymentBeforeConfirm, which may hold the payment back with a toast or a
 * dialog.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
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

import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.framework.listener.SingleClickListener
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.ui.CJPayLoadingAnimator
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.text.CJPayTextFormatterUtils
import com.android.ttcjpaysdk.base.utils.CJPayBasicUtils
import com.android.ttcjpaysdk.base.utils.CJPayTypefaceUtils
import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayConfirmAdapter
import com.android.ttcjpaysdk.integrated.counter.common.ShareData
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.incomepay.utils.CJPayIncomePayStatusUtils
import com.android.ttcjpaysdk.integrated.counter.incomepay.view.CashdeskIncomeView
import com.android.ttcjpaysdk.integrated.counter.incomepay.view.IncomePayDialog
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayAddCardUtils
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayIncomeLimitUtils
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.android.ttcjpaysdk.ttcjpayapi.ICustomActionListener
import com.renrazo.campai.R

import org.json.JSONObject

/**
 * All view lookups run in the property initialisers. The contentView passed in must already hold
 * every id below, or construction fails when a null lands in one of the non-null types.
 */
class PaymentConfirmWrapper2(contentView: View, resId: Int) :
    BaseConfirmWrapper(contentView, resId) {

    /**
     * Kept as a field so the dialog's own cancel and confirm listeners can dismiss it. It is
     * replaced each time checkPaymentBeforeConfirm opens a new dialog.
     */
    var incomePayDialog: IncomePayDialog? = null
    private var incomeStatesListener: CashdeskIncomeView.IncomePayStatesChangeListener? = null
    /**
     * Set only in initIncomePayView, and only when the response offers income pay. While it is
     * null, every getSelectedMethod lookup below yields null, so the checks treat the user as
     * having chosen nothing.
     */
    private var adapter: CJPayConfirmAdapter? = null
    private val product_name_view: TextView = contentView.findViewById(R.id.lr)
    private val loadingView: CJPayLoadingView = contentView.findViewById(R.id.i4)
    private val loading_outer_layout: FrameLayout = contentView.findViewById(R.id.kk)
    private val confirmRootView: RelativeLayout = contentView.findViewById(R.id.kz)
    private val backView: ImageView = contentView.findViewById(R.id.ia)
    private val middleTitleView: TextView = contentView.findViewById(R.id.kp)
    private val confirmButton: CJPayCustomButton = contentView.findViewById(R.id.`is`)
    private val totalValueView: TextView = contentView.findViewById(R.id.mm)
    private val unitView: TextView = contentView.findViewById(R.id.mo)
    private val totalOriginalValueView: TextView = contentView.findViewById(R.id.mj)
    private val paymentListView: RecyclerView = contentView.findViewById(R.id.l3)
    private val totalValueLayout: RelativeLayout = contentView.findViewById(R.id.mn)
    private val originalValueLayout: RelativeLayout = contentView.findViewById(R.id.mk)
    private val confirmLoadingView: ProgressBar = contentView.findViewById(R.id.iu)
    private val dialogTwoRootView: RelativeLayout = contentView.findViewById(R.id.mt)
    private val confirmLayout: FrameLayout = contentView.findViewById(R.id.it)
    var incomePayView: CashdeskIncomeView = contentView.findViewById(R.id.k8)
    /**
     * The same id is looked up again inside both layout methods; this field is used only for the
     * portrait divider styling.
     */
    private val middleDividerView: View = contentView.findViewById(R.id.ko)

    /**
     * Wires both buttons, then runs the layout once with a null configuration.
     * onConfigurationChanged leaves the layout untouched.
     */
    override fun bindEvents() {
        backView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (context != null) {
                    // Set before the call, so it is already true while the activity handles the
                    // back press.
                    this@PaymentConfirmWrapper2.isBackPressed = true
                    (context as Activity).onBackPressed()
                }
            }
        })
        confirmButton.setOnClickListener(object : SingleClickListener() {
            public override fun onSingleClick(view: View?) {
                // A true result means the payment was held back by a toast or a dialog. The click
                // is still reported, but the confirm listener is not called here; in the dialog
                // case, the dialog's confirm button later does the sync and the confirm call
                // itself.
                if (this@PaymentConfirmWrapper2.checkPaymentBeforeConfirm()) {
                    reportConfirmClick("确认支付")
                    return
                }
                // Copies the switch state into the singleton before the confirm listener runs, so
                // payment reads the state the user sees.
                syncIncomePayStatus()
                reportConfirmClick("确认支付")
                if (confirmListener != null) {
                    confirmListener.onConfirmClick()
                }
            }
        })

        updateLayoutForConfig(null)
    }

    /**
     * The response must be stored first. The title, amount, trade-name and button-text helpers all
     * read cashdeskResponse, and refreshConfirmText returns early while it is null.
     */
    override fun updateData(response: CashdeskResponse?) {
        cashdeskResponse = response

        // layoutDialogOne sets a different back drawable, so whichever of updateData and the
        // portrait layout runs last decides the icon.
        backView.setImageResource(R.drawable.p9)

        updateTitle()
        updateAmountView()
        updateTradeNameView()

        refreshConfirmText(false)
        CJPayLoadingAnimator(loading_outer_layout)
    }

    /**
     * Replaces the centred title with the given time text, laid out by layoutTimeText; updateTitle
     * undoes that layout.
     */
    override fun showTime(time: String) {
        layoutTimeText(time)
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loading_outer_layout.visibility = View.VISIBLE
        } else {
            loading_outer_layout.visibility = View.GONE
        }
    }

    override fun setConfirmLoadingVisible(visible: Boolean) {
        if (visible) {
            confirmLoadingView.visibility = View.VISIBLE
        } else {
            confirmLoadingView.visibility = View.GONE
        }
    }

    override fun setBackVisible(visible: Boolean) {
        if (visible) {
            backView.visibility = View.VISIBLE
        } else {
            backView.visibility = View.GONE
        }
    }

    /**
     * Returns every loading indicator to idle, shows the back button again, then restores the
     * normal button text.
     */
    override fun resetLoading() {
        loading_outer_layout.visibility = View.GONE
        backView.visibility = View.VISIBLE
        confirmLoadingView.visibility = View.GONE
        refreshConfirmText(false)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    override fun getRecyclerView(): RecyclerView {
        return paymentListView
    }

    /**
     * Re-shows the income row from the shared checkout response and turns income pay off in two
     * cases. The first is income selected with the switch on but income below the order amount.
     * The second is the switch on while either a non-income method is selected and income covers
     * the amount, or the selected method is blocked. Because && binds tighter than ||, the blocked
     * check stands alone. Example: income 500, order 1200, income selected, switch on: the first
     * case turns it off and returns.
     */
    override fun refreshIncomePay() {
        if (ShareData.checkoutResponseBean.isHasIncomePay) {
            incomePayView.visibility = View.VISIBLE
            incomePayView.setIncomePayTitle(ShareData.checkoutResponseBean.incomePayTitle)
            incomePayView.setIncomePaySubTitle(ShareData.checkoutResponseBean.incomePaySubtitle)
            incomePayView.setIconImage(ShareData.checkoutResponseBean.incomePayIconUrl)

            // 已选收益支付且开关打开时，收益金额不足则关闭收益支付开关
            if (selectedMethod?.paymentType == "income" && incomePayView.getIncomepaySwitchStatus()) {
                // cashdeskResponse must already be set by updateData; the !! throws otherwise.
                if (ShareData.checkoutResponseBean.incomeAmount < cashdeskResponse!!.data.trade_info.amount) {
                    setIncomePayEnabled(false)
                    return
                }
            }

            // 收益金额足够或当前支付方式不支持收益支付时，关闭收益支付开关
            if (selectedMethod?.paymentType != "income" && ShareData.checkoutResponseBean.incomeAmount >= cashdeskResponse!!.data.trade_info.amount
                    || isIncomePayBlocked(selectedMethod)) {
                if (incomePayView.getIncomepaySwitchStatus()) {
                    setIncomePayEnabled(false)
                }
            }
        } else {
            incomePayView.visibility = View.GONE
        }
    }

    /**
     * Selection is vetoed by the same rules as shouldBlockIncomePay, which can also turn income
     * pay off as a side effect.
     */
    override fun shouldBlockSelect(info: PaymentMethodInfo): Boolean {
        return shouldBlockIncomePay(info)
    }

    override fun resetIncomePayState() {
        setIncomePayEnabled(false)
    }

    /**
     * Returns true to stop a card being selected. Only an add-card entry, or a quick-pay card
     * whose status is not "1", gets past the first test. Example: "quickpay" with card status "0"
     * continues, while "balance" returns false at once.
     */
    override fun shouldBlockCardSelect(info: PaymentMethodInfo?): Boolean {
        // 只拦截新卡支付和不可用的银行卡支付
        if (info?.paymentType != "addcard") {
            if (info?.paymentType != "quickpay") {
                return false
            }
            if (info?.card?.status == "1") {
                return false
            }
        }
        // From here on, the decision depends on the singleton's enabled flag, not on the switch
        // view.
        if (CJPayIncomePayStatusUtils.getInstance().isIncomePayEnabled) {
            val checkoutResponseBean: CashdeskResponse = ShareData.checkoutResponseBean
            // Falls back to 0 when the shared trade info is missing; any income of 0 or more then
            // takes the next branch.
            val amount = ShareData.checkoutResponseBean?.data?.trade_info?.amount ?: 0L
            // When income alone covers the order, income pay is switched off and the card
            // selection is allowed.
            if (checkoutResponseBean.incomeAmount >= amount) {
                setIncomePayEnabled(false)
                return false
            }
            // The card is allowed as long as neither the income-pay block nor the card-pay block
            // applies.
            if (!isIncomePayBlocked(info) && !CJPayAddCardUtils.isCardPayBlocked()) {
                return false
            }
            // Once the income limit is reached, the selection is still refused, but without the
            // toast and its tracking event.
            if (CJPayIncomeLimitUtils.isIncomeLimitReached()) {
                return true
            }
            CJPayBasicUtils.showToast(context, context.getString(R.string.gs), 3000)
            logIncomeToast(context.getString(R.string.gs))
            return true
        }
        return false
    }

    /**
     * A selected non-income method defers to the base class. With income selected, or nothing
     * selected, the answer comes from the switch: IncomePay when it is on, SelectNone when it is
     * off. The synthetic method from switchToIncomePay is what makes the income case reachable.
     */
    override fun getSelectPayType(): Int {
        if (selectedMethod != null && "income" != selectedMethod!!.paymentType) {
            return super.getSelectPayType()
        }
        if (incomePayView.getIncomepaySwitchStatus()) {
            return SelectPayTypeEnum.IncomePay.value
        } else {
            return SelectPayTypeEnum.SelectNone.value
        }
    }

    /**
     * Left-aligns the text at the margin that centres its measured width across the shorter screen
     * side. The 15dp size is set before measuring, so the width matches what is drawn. Example:
     * shorter side 1080px and text measuring 200px gives a margin of (1080 − 200) / 2 = 440px.
     * Empty or null text measures as 0, giving half the side.
     */
    private fun layoutTimeText(text: String?) {
        middleTitleView.setTextColor(ContextCompat.getColor(context!!, R.color.cl))
        middleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        var textWidth = 0f
        if (!TextUtils.isEmpty(text)) {
            textWidth = middleTitleView.getPaint().measureText(text)
        }

        val screenWidth: Int
        // Uses the shorter of the two sides, so the result is the same in either orientation.
        if (CJPayBasicUtils.getScreenWidth(context) <= CJPayBasicUtils.getScreenHeight(context)) {
            screenWidth = CJPayBasicUtils.getScreenWidth(context!!)
        } else {
            screenWidth = CJPayBasicUtils.getScreenHeight(context)
        }
        val marginLeft = (screenWidth - textWidth) / 2

        val params = middleTitleView.getLayoutParams() as FrameLayout.LayoutParams
        params.setMargins(marginLeft.toInt(), 0, 0, 0)
        params.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        middleTitleView.text = text
    }

    /**
     * Resets the margin and gravity that layoutTimeText set, so the title is centred again. It
     * then uses the shared middle title when that is non-empty, and the formatted string resource
     * otherwise.
     */
    override fun updateTitle() {
        val params = middleTitleView.getLayoutParams() as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        params.gravity = Gravity.CENTER
        middleTitleView.setTextColor(ContextCompat.getColor(context!!, R.color.c8))
        middleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        if (!TextUtils.isEmpty(ShareData.commonParams?.middleTitle)) {
            middleTitleView.text = ShareData.commonParams?.middleTitle
        } else {
            middleTitleView.text = CJPayTextFormatterUtils.format(context!!.resources.getString(R.string.gv))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
    }

    /**
     * The width comes from getPanelWidth when that is positive, otherwise from the shorter screen
     * side; for example, no panel width on a 1080×2340 screen gives 1080. The income row is
     * initialised after either layout and casts the list adapter, so the RecyclerView's adapter
     * must be set before bindEvents runs.
     */
    private fun updateLayoutForConfig(config: Configuration?) {
        val panelWidth: Int
        if (CJPayBasicUtils.getPanelWidth(context!!) > 0) {
            panelWidth = CJPayBasicUtils.getPanelWidth(context!!)
        } else {
            if (CJPayBasicUtils.getScreenWidth(context!!) <= CJPayBasicUtils.getScreenHeight(
                    context!!
                )
            ) {
                panelWidth = CJPayBasicUtils.getScreenWidth(context!!)
            } else {
                panelWidth = CJPayBasicUtils.getScreenHeight(context!!)
            }
        }

        val params = dialogTwoRootView.layoutParams as RelativeLayout.LayoutParams
        // Landscape takes layoutDialogTwo; everything else takes layoutDialogOne.
        if (CJPayTrackUtils.isLandscapeMode(config, context)) {
            layoutDialogTwo(panelWidth, params)
        } else {
            layoutDialogOne(panelWidth, params)
        }
        // Both layouts show the income view and its switch listener.
        initIncomePayView()
    }

    /**
     * Sizes the landscape panel. The height budget starts from the passed width minus the status
     * bar, with 8dp kept at the right and at the bottom. Both branches give the panel the same
     * width and height; only the amount area differs. It is a fixed 96dp when the budget is under
     * 345dp (329 + 8 + 8), otherwise whatever remains after 185dp and 48dp. Example at 1dp = 1px:
     * width 800 and a 24px status bar give 776, a panel height of 760, and an amount area of 760 −
     * 233 = 527.
     */
    private fun layoutDialogTwo(screenWidth: Int, layoutParams: RelativeLayout.LayoutParams) {

        val screenHeight = screenWidth - CJPayBasicUtils.getStatusBarHeight(context!!)

        if (screenHeight < CJPayBasicUtils.dp(context!!,
                329f) + CJPayBasicUtils.dp(
                context!!, 8f) + CJPayBasicUtils.dp(context!!, 8f)
        ) {
            layoutParams.width = screenWidth
            layoutParams.height = screenHeight - CJPayBasicUtils.dp(
                context!!, 8f) - CJPayBasicUtils.dp(
                context!!, 8f)

            val totalValueLayoutParams = totalValueLayout.layoutParams as RelativeLayout.LayoutParams
            totalValueLayoutParams.height = CJPayBasicUtils.dp(context!!,
                96f
            )
            totalValueLayout.setPadding(0, CJPayBasicUtils.dp(context!!,
                12f
            ), 0, 0)
        } else {
            layoutParams.width = screenWidth
            layoutParams.height = screenHeight - CJPayBasicUtils.dp(
                context!!, 8f) - CJPayBasicUtils.dp(
                context!!, 8f)

            val totalValueLayoutParams = totalValueLayout.layoutParams as RelativeLayout.LayoutParams
            totalValueLayoutParams.height =
                (layoutParams.height - CJPayBasicUtils.dp(context!!, 185f) - CJPayBasicUtils.dp(context!!, 48f))
            totalValueLayout.setPadding(0, CJPayBasicUtils.dp(context!!,
                12f
            ), 0, 0)
        }

        layoutParams.setMargins(0, 0, CJPayBasicUtils.dp(context!!, 8f),
            CJPayBasicUtils.dp(context!!, 8f))

        val layoutView = dialogTwoRootView.findViewById<FrameLayout>(R.id.mi)
        val topLayoutParams = layoutView.layoutParams as RelativeLayout.LayoutParams
        topLayoutParams.height = CJPayBasicUtils.dp(context!!, 48f)

        val bottomDividerView = dialogTwoRootView.findViewById<View>(R.id.ig)
        bottomDividerView.visibility = View.GONE

        val titleView = dialogTwoRootView.findViewById<TextView>(R.id.kp)
        titleView.visibility = View.VISIBLE
        val titleViewTV = dialogTwoRootView.findViewById<TextView>(R.id.kp)
        titleViewTV.setTextColor(context!!.resources.getColor(R.color.ca))

        // Larger amount text than the portrait layout's 22dp and 32dp.
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34f)
        totalValueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
        unitView.setPadding(0, 0, CJPayBasicUtils.dp(context!!, 2f), 0)

        val dialogOneLayoutView = dialogTwoRootView.findViewById<RelativeLayout>(R.id.kr)
        dialogOneLayoutView.gravity = Gravity.CENTER_HORIZONTAL

        val dialogOneBottomDividerView = dialogTwoRootView.findViewById<View>(R.id.ko)
        dialogOneBottomDividerView.visibility = View.VISIBLE

        val paymentListViewParams = paymentListView.layoutParams as RelativeLayout.LayoutParams
        paymentListViewParams.setMargins(0, 0, 0, CJPayBasicUtils.dp(
            context!!, 72f))

        val confirmLayoutParams = confirmLayout.layoutParams as RelativeLayout.LayoutParams
        confirmLayoutParams.setMargins(CJPayBasicUtils.dp(context!!, 22f), 0,
            CJPayBasicUtils.dp(context!!, 22f),
            CJPayBasicUtils.dp(context!!, 16f))

        // The tag records which layout was applied: 1 here, 0 in layoutDialogOne.
        dialogTwoRootView.tag = 1
        dialogTwoRootView.setBackgroundResource(R.drawable.d0)
    }

    /**
     * Portrait layout: a full-width panel with a fixed 470dp height, no margins, a 50dp top bar
     * and a 92dp amount area. Unlike the landscape layout, it also clears the middle title,
     * restyles the product name and middle divider, sets the confirm button height and sets its
     * own back icon.
     */
    private fun layoutDialogOne(screenWidth: Int, layoutParams: RelativeLayout.LayoutParams) {
        layoutParams.width = screenWidth
        layoutParams.height = CJPayBasicUtils.dp(context!!, 470f)
        layoutParams.setMargins(0, 0, 0, 0)

        val layoutView = dialogTwoRootView.findViewById<FrameLayout>(R.id.mi)
        val topLayoutParams = layoutView.layoutParams as RelativeLayout.LayoutParams
        topLayoutParams.height = CJPayBasicUtils.dp(context!!,
            50f
        )

        val bottomDividerView = dialogTwoRootView.findViewById<View>(R.id.ig)
        bottomDividerView.visibility = View.GONE

        val titleView = dialogTwoRootView.findViewById<TextView>(R.id.kp)
        titleView.visibility = View.VISIBLE
        val titleViewTV = dialogTwoRootView.findViewById<TextView>(R.id.kp)
        titleViewTV.setTextColor(context!!.resources.getColor(R.color.ca))

        val totalValueLayoutParams = totalValueLayout.layoutParams as RelativeLayout.LayoutParams
        totalValueLayoutParams.height = CJPayBasicUtils.dp(context!!,
            92f
        )
        totalValueLayout.setPadding(0, CJPayBasicUtils.dp(context!!,
            0f
        ), 0, 0)

        unitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
        totalValueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
        unitView.setPadding(0, 0, CJPayBasicUtils.dp(context!!, 2f),
            CJPayBasicUtils.dp(context!!, 4f))

        val totalValueViewParams = totalValueView.layoutParams as RelativeLayout.LayoutParams
        // The landscape layout never removes this centring rule once it is added.
        totalValueViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

        val middleDividerView = dialogTwoRootView.findViewById<View>(R.id.ko)
        middleDividerView.visibility = View.VISIBLE

        val paymentListViewParams = paymentListView.layoutParams as RelativeLayout.LayoutParams
        paymentListViewParams.setMargins(0, 0, 0, CJPayBasicUtils.dp(
            context!!, 84f))

        val confirmLayoutParams = confirmLayout.layoutParams as RelativeLayout.LayoutParams
        confirmLayoutParams.setMargins(CJPayBasicUtils.dp(context!!, 16f), 0,
            CJPayBasicUtils.dp(context!!, 16f),
            CJPayBasicUtils.dp(context!!, 20f))

        dialogTwoRootView.tag = 0
        dialogTwoRootView.setBackgroundResource(R.drawable.d1)

        // Clears any title text; updateTitle or showTime set it again.
        middleTitleView.text = ""
        product_name_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        this.middleDividerView.setBackgroundColor(context!!.resources.getColor(R.color.ck))
        val params = this.middleDividerView.getLayoutParams() as RelativeLayout.LayoutParams
        params.setMargins(CJPayBasicUtils.dp(context!!, 16f), params.topMargin,
            CJPayBasicUtils.dp(
                context!!, 16f), params.bottomMargin)
        val frameLayoutParams = confirmButton.getLayoutParams() as FrameLayout.LayoutParams
        frameLayoutParams.height = CJPayBasicUtils.dp(
            context!!, 44f)

        backView.setImageResource(R.drawable.p6)
    }

    /**
     * Does its setup only when the shared checkout response offers income pay; otherwise the row
     * is hidden and adapter stays null. The click toggles the switch, the adapter is captured and
     * the initial state is derived. The state listener is attached only after that, so changes
     * made by syncIncomePayState here are not routed through onIncomeSwitchChanged by this
     * listener.
     */
    private fun initIncomePayView() {
        if (ShareData.checkoutResponseBean.isHasIncomePay) {
            incomePayView.visibility = View.VISIBLE
            incomePayView.setIncomePayTitle(ShareData.checkoutResponseBean.incomePayTitle)
            incomePayView.setIncomePaySubTitle(ShareData.checkoutResponseBean.incomePaySubtitle)
            incomePayView.setIconImage(ShareData.checkoutResponseBean.incomePayIconUrl)
            incomePayView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    incomePayView.toggle()
                }
            })
            // The list adapter must already be a CJPayConfirmAdapter when the layout runs. The
            // cast throws on null or on any other type.
            adapter = paymentListView.adapter as CJPayConfirmAdapter
            syncIncomePayState()

            // 收益开关，状态变化时监听
            incomeStatesListener = object : CashdeskIncomeView.IncomePayStatesChangeListener {
                override fun onStateChanged(isOpen: Boolean) {
                    onIncomeSwitchChanged(isOpen)
                }
            }
            incomePayView.setPayWithIncomeStatesChangeListener(incomeStatesListener)
        } else {
            incomePayView.visibility = View.GONE
        }
    }

    /**
     * Derives the switch from the amounts. When income covers the order, the switch goes on, the
     * amount to use is the whole order, and income becomes the selected method. Otherwise the
     * amount to use is all the income, and the switch is on unless the selected method is blocked.
     * Example: income 500 and order 1200 shows 500 and leaves the switch on for an unblocked
     * method. The first branch reads cashdeskResponse!!, so updateData must have run.
     */
    fun syncIncomePayState() {
        val selectedMethod = adapter?.getSelectedMethod()

        // 收益金额足够，优先使用收益支付
        if (ShareData.checkoutResponseBean.getIncomeAmount() >= ShareData.checkoutResponseBean!!.data.trade_info.amount) {
            setIncomePayEnabled(true)
            incomePayView.setNeedUseIncome(CJPayBasicUtils.toIncomeValue(cashdeskResponse!!.data.trade_info.amount))
            switchToIncomePay()
        } else {
            incomePayView.setNeedUseIncome(CJPayBasicUtils.toIncomeValue(ShareData.checkoutResponseBean.getIncomeAmount()))
            // 当前支付方式不支持收益支付时，关闭收益支付开关
            if (isIncomePayBlocked(selectedMethod) || isNewCardBlocked(selectedMethod)) {
                setIncomePayEnabled(false)
            } else {
                setIncomePayEnabled(true)
            }
        }
    }

    /**
     * Runs on every switch change. Opening with enough income selects income pay outright. Opening
     * next to a blocked method is reverted, with a toast unless the income limit is reached.
     * Closing, or opening beside an allowed method, only records the new state in the singleton.
     */
    fun onIncomeSwitchChanged(isOpen: Boolean) {
        if (isOpen) {
            // 收益金额足够，优先使用收益支付
            if (ShareData.checkoutResponseBean.getIncomeAmount() >= ShareData.checkoutResponseBean!!.data.trade_info.amount) {
                setIncomePayEnabled(true)
                switchToIncomePay()
                return
            }
            val selectedMethod = adapter?.getSelectedMethod()
            // 当打开收益支付时，如果当前支付方式不支持收益支付，关闭收益支付开关并给出提示
            if (isIncomePayBlocked(selectedMethod)) {
                setIncomePayEnabled(false)
                if (CJPayIncomeLimitUtils.isIncomeLimitReached()) {
                    return
                }
                CJPayBasicUtils.showToast(context!!, context!!.getString(R.string.fu), 3000)
                logIncomeToast(context!!.getString(R.string.fu))
                return
            }
            if (isNewCardBlocked(selectedMethod)) {
                setIncomePayEnabled(false)
                if (CJPayIncomeLimitUtils.isIncomeLimitReached()) {
                    return
                }
                CJPayBasicUtils.showToast(context!!, context!!.getString(R.string.ft), 3000)
                logIncomeToast(context!!.getString(R.string.ft))
                return
            }
        }

        // Reached only when the change is accepted; the rejected paths have already stored false
        // through setIncomePayEnabled.
        CJPayIncomePayStatusUtils.getInstance().isIncomePaySwitchOn = isOpen
    }

    /**
     * Vetoes a method selection while the switch is on and the method is blocked for income pay,
     * with a toast unless the limit is reached. When income covers the order, the switch is turned
     * off and nothing is blocked. Without income pay in the response, nothing is blocked.
     */
    private fun shouldBlockIncomePay(info: PaymentMethodInfo?): Boolean {
        if (ShareData.checkoutResponseBean.isHasIncomePay) {
            // 收益金额足够时关闭收益支付开关，不拦截
            if (ShareData.checkoutResponseBean.getIncomeAmount() >= ShareData.checkoutResponseBean!!.data.trade_info.amount) {
                setIncomePayEnabled(false)
                return false
            }
            if (incomePayView.getIncomepaySwitchStatus() && isIncomePayBlocked(info)) {
                if (CJPayIncomeLimitUtils.isIncomeLimitReached()) {
                    return true
                }
                CJPayBasicUtils.showToast(context!!, context!!.getString(R.string.gs), 3000)
                logIncomeToast(context!!.getString(R.string.gs))
                return true
            }
            if (incomePayView.getIncomepaySwitchStatus() && isNewCardBlocked(info)) {
                if (CJPayIncomeLimitUtils.isIncomeLimitReached()) {
                    return true
                }
                CJPayBasicUtils.showToast(context!!, context!!.getString(R.string.dt), 3000)
                logIncomeToast(context!!.getString(R.string.dt))
                return true
            }
        }
        return false
    }

    /**
     * Returns true when the confirm should not go ahead now. Three cases are checked in order:
     * income shown but switched off with no method selected; balance chosen with the switch off
     * and a balance below the order amount; and no method with the switch on where the response
     * asks for a confirm dialog. With no method, the switch on and no dialog needed, it returns
     * false and payment proceeds on income alone.
     */
    fun checkPaymentBeforeConfirm(): Boolean {
        val payTypeInfo = adapter?.getSelectedMethod()
        val checkoutResponseBean = ShareData.checkoutResponseBean
        // 1. 没选择支付方式，且用户没开启收益支付，弹toast
        if (checkoutResponseBean.isHasIncomePay && incomePayView.visibility == View.VISIBLE && !incomePayView.getIncomepaySwitchStatus() && payTypeInfo == null) {
            CJPayBasicUtils.showToast(context!!, context!!.getString(R.string.ht))
            logIncomeToast(context!!.getString(R.string.ht))
            return true
        }
        // 2. 选择余额支付，收益支付开关未打开且余额不足时，弹toast
        if (payTypeInfo != null && "balance" == payTypeInfo.paymentType) {
            if (checkoutResponseBean.isHasIncomePay && incomePayView.visibility == View.VISIBLE && !incomePayView.getIncomepaySwitchStatus()) {
                val balanceAmount = checkoutResponseBean.getBalancePayInfo().balance_amount
                if (balanceAmount < checkoutResponseBean.data.trade_info.amount) {
                    CJPayBasicUtils.showToast(context!!, R.string.hs)
                    logIncomeToast(context!!.getString(R.string.hs))
                    return true
                }
            }
        }
        // 3. 未选择支付方式且打开收益支付开关时，按需弹确认框
        if (payTypeInfo == null && checkoutResponseBean.isHasIncomePay && incomePayView.getIncomepaySwitchStatus()) {
            // The dialog's confirm button repeats what the confirm button skipped on a true
            // return: it syncs the switch state, then calls onConfirmClick.
            cashdeskResponse!!.let { response ->
                if (response.isNeedIncomePayConfirmDialog) {
                    val incomePayTitle = response.incomePayTitle
                    val tradeName = ShareData.checkoutResponseBean?.data?.trade_info?.trade_name
                    var dialogContent = response.incomePayConfirmDialogContent
                    // Appends a space, the ¥ sign and the formatted order amount to the
                    // server-supplied content.
                    dialogContent += " ¥" + CJPayBasicUtils.formatAmount(response.data.trade_info.amount)
                    val cancelListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            incomePayDialog?.dismiss()
                        }
                    }
                    val confirmListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            incomePayDialog?.dismiss()
                            this@PaymentConfirmWrapper2.syncIncomePayStatus()
                            this@PaymentConfirmWrapper2.confirmListener?.onConfirmClick()
                        }
                    }
                    incomePayDialog = IncomePayDialog(
                        context!!,
                        incomePayTitle, tradeName, dialogContent,
                        cancelListener, confirmListener
                    )
                    incomePayDialog?.show()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Colours the amount and its unit from the theme. It falls back to the fixed colour when the
     * theme value is empty or Color.parseColor throws on it. The amount is shown only when
     * positive; zero, a negative value or missing trade info hides both views.
     */
    private fun updateAmountView() {
        if (cashdeskResponse == null) {
            return
        }
        val cashdeskResponse = cashdeskResponse!!
        try {
            if (!TextUtils.isEmpty(cashdeskResponse.data.cashdesk_show_conf.theme.amount_color)) {
                totalValueView.setTextColor(Color.parseColor(cashdeskResponse.data.cashdesk_show_conf.theme.amount_color))
                unitView.setTextColor(Color.parseColor(cashdeskResponse.data.cashdesk_show_conf.theme.amount_color))
            } else {
                totalValueView.setTextColor(Color.parseColor("#ff2200"))
                unitView.setTextColor(Color.parseColor("#ff2200"))
            }
        } catch (e: Exception) {
            totalValueView.setTextColor(Color.parseColor("#ff2200"))
            unitView.setTextColor(Color.parseColor("#ff2200"))
        }
        // The custom typeface applies to the unit only and is skipped when none is available.
        val tf: Typeface? = CJPayTypefaceUtils.getTypeface(context!!)
        tf?.let {
            unitView.setTypeface(it)
        }
        if (cashdeskResponse.data.trade_info != null && cashdeskResponse.data.trade_info.amount > 0) {
            totalValueView.text = CJPayBasicUtils.formatAmount(cashdeskResponse.data.trade_info.amount)
            totalValueView.visibility = View.VISIBLE
            unitView.visibility = View.VISIBLE
        } else {
            totalValueView.visibility = View.GONE
            unitView.visibility = View.GONE
        }
    }

    /**
     * Shows the trade name only when it is present and non-empty. Its width is capped at the panel
     * width, or the screen width when there is no panel width, minus 32dp; for example, a 1080px
     * panel at 3px per dp gives 1080 − 96 = 984px. The colour falls back the same way as the
     * amount's.
     */
    private fun updateTradeNameView() {
        if (cashdeskResponse != null && cashdeskResponse!!.data.trade_info != null && !TextUtils.isEmpty(cashdeskResponse!!.data.trade_info.trade_name)) {
            if (CJPayBasicUtils.getPanelWidth(context!!) > 0) {
                product_name_view.maxWidth =
                    CJPayBasicUtils.getPanelWidth(context!!) - CJPayBasicUtils.dp(context!!, 32f)
            } else {
                product_name_view.maxWidth =
                    CJPayBasicUtils.getScreenWidth(context!!) - CJPayBasicUtils.dp(context!!, 32f)
            }
            product_name_view.text = cashdeskResponse!!.data.trade_info.trade_name
            try {
                if (cashdeskResponse != null && !TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.theme.trade_name_color)) {
                    product_name_view.setTextColor(Color.parseColor(cashdeskResponse!!.data.cashdesk_show_conf.theme.trade_name_color))
                } else {
                    product_name_view.setTextColor(Color.parseColor("#b0b0b0"))
                }
            } catch (e: Exception) {
                product_name_view.setTextColor(Color.parseColor("#b0b0b0"))
            }
            product_name_view.visibility = View.VISIBLE
        } else {
            product_name_view.visibility = View.GONE
        }
    }

    /**
     * Does nothing until both context and response exist. While loading, the text is blank.
     * Otherwise the label follows getSelectPayType: 3 or 4, and 11 or 12, each take a fixed
     * string. Every other value, including 2, uses the server's confirm_btn_desc, or a default
     * string when that is empty.
     */
    override fun refreshConfirmText(isLoading: Boolean) {
        if (context == null || cashdeskResponse == null) {
            return
        }
        if (isLoading) {
            confirmButton.text = ""
        } else {
            val text: String?
            val showType = getSelectPayType()
            if (showType == 3 || showType == 4) {
                text = context!!.resources.getString(R.string.dq)
            } else if (showType == 11 || showType == 12) {
                text = context!!.resources.getString(R.string.gp)
            } else if (showType == 2) {
                if (TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                    text = context!!.resources.getString(R.string.er)
                } else {
                    text = cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc
                }
            } else {
                if (TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                    text = context!!.resources.getString(R.string.er)
                } else {
                    text = cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc
                }
            }
            confirmButton.text = text
        }
    }

    /**
     * Updates the switch view and the singleton together; a change to only one would leave them
     * disagreeing until syncIncomePayStatus copies the view back.
     */
    private fun setIncomePayEnabled(isEnabled: Boolean) {
        incomePayView.updateIncomePayState(isEnabled)
        CJPayIncomePayStatusUtils.getInstance().isIncomePaySwitchOn = isEnabled
    }

    /**
     * 发起支付时，同步当前收益开关状态给支付逻辑，发起支付用
     */
    fun syncIncomePayStatus() {
        // Without income pay in the response, the flag is forced off whatever the hidden view
        // holds.
        if (ShareData.checkoutResponseBean.isHasIncomePay) {
            CJPayIncomePayStatusUtils.getInstance().isIncomePaySwitchOn = incomePayView.getIncomepaySwitchStatus()
        } else {
            CJPayIncomePayStatusUtils.getInstance().isIncomePaySwitchOn = false
        }
    }

    /**
     * Delegates wholly to CJPayAddCardUtils.isBlocked; every income-pay block check in this class
     * goes through here.
     */
    fun isIncomePayBlocked(info: PaymentMethodInfo?): Boolean {
        return CJPayAddCardUtils.isBlocked(info)
    }

    private fun isNewCardBlocked(info: PaymentMethodInfo?): Boolean {
        return false
    }

    /**
     * Tracks each shown toast text under one event name. A failure while building the JSON is
     * ignored, and the event is sent anyway.
     */
    fun logIncomeToast(info: String) {
        val eventParams = JSONObject()
        try {
            eventParams.put("info", info)
        } catch (e: Exception) {

        }
        CJPayTrackUtils.track("wallet_cashier_income_toast", eventParams)
    }

    /**
     * Makes income the selected method. The list's checks are cleared, and a blank
     * PaymentMethodInfo tagged "income" is stored both here and in ShareData, which is what
     * getSelectPayType and refreshIncomePay read back. The confirm listener is then told the
     * method changed.
     */
    fun switchToIncomePay() {
        adapter?.clearCheckedState()
        selectedMethod = PaymentMethodInfo()
        selectedMethod?.paymentType = "income"
        ShareData.setSelectedMethod(selectedMethod)
        if (confirmListener != null) {
            confirmListener.onPaymentMethodChanged()
        }
    }

    /**
     * Builds the click event: the button name, the voucher info of the first card method in the
     * list, and, when the singleton reports income pay enabled, the income actually applied. That
     * is the smaller of income and order amount; for example, income 300 on a 1000 order records
     * 300, and income 1500 records 1000. An exception leaves the params partly filled, but the
     * event is still tracked, and the tracked JSON goes to the host's action listener as a map
     * when one is set.
     */
    fun reportConfirmClick(buttonName: String?) {
        val params = JSONObject()
        try {
            params.put("icon_name", buttonName)
            val method = getQuickPayMethod()
            if (method != null) {
                params.put(
                    "activity_info",
                    CJPayAddCardUtils.create(
                        method.voucher_info, method.card.front_bank_code
                    )
                )
            }
            val statusUtils: CJPayIncomePayStatusUtils = CJPayIncomePayStatusUtils.getInstance()
            if (statusUtils != null && statusUtils.isIncomePayEnabled) {
                // 收益支付按钮打开时，如果收益金额足够，自动抵扣的收益也应加进去；如果不够，埋点记录可抵扣收益金额。
                if (ShareData.checkoutResponseBean.getIncomeAmount() >= ShareData.checkoutResponseBean.data.trade_info.amount) {
                    params.put("real_income_amount", ShareData.checkoutResponseBean.data.trade_info.amount)
                } else {
                    params.put("real_income_amount", ShareData.checkoutResponseBean.getIncomeAmount())
                }
            }
            params.put("is_combine_page", "0")
        } catch (e: Exception) {
        }

        val track = CJPayTrackUtils.track("wallet_cashier_confirm_click", params)

        val callCenter: CJPayCallBackCenter = CJPayCallBackCenter.getInstance()
        if (callCenter.actionListener != null) {
            callCenter.actionListener.onAction(
                ICustomActionListener.ActionType.CASHIER_CONFIRM_CLICK,
                CJPayBasicUtils.Json2Map(track)
            )
        }
    }

    /**
     * Returns the first quick-pay or add-card entry in list order. Because forEach is inline, the
     * return inside it leaves the whole function. The result is null when there is no adapter or
     * no such entry.
     */
    private fun getQuickPayMethod(): PaymentMethodInfo? {
        var method: PaymentMethodInfo? = null
        adapter?.paymentMethods?.forEach {
            if ("quickpay" == it.paymentType || "addcard" == it.paymentType) {
                method = it
                return method
            }
        }
        return method
    }
}
