/*
 * Runs one payment-confirmation panel. It fills the title, amount, product name and confirm button
 * from a CashdeskResponse, builds the ordered and checked list of payment methods shown in the
 * RecyclerView, and sizes the dialog for a wide (landscape) or narrow layout. bindEvents wires the
 * click handlers and lays out the dialog. bindData then stores the response in checkoutResponse,
 * which the update helpers read, and captures the adapter that the banner click and
 * getDefaultPaymentMethod rely on. The floating banner's state lives in three fields that
 * updateFloatingBanner sets and each updateBannerForPage call changes, while syncSelectedMethod
 * copies the checked choice into CashierStore.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.ttcjpaysdk.base.CJPayCommonParams
import com.android.ttcjpaysdk.base.framework.listener.SingleClickListener
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.ui.CJPayLoadingAnimator
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.text.CJPayTextFormatter
import com.android.ttcjpaysdk.base.utils.CJPayTypefaceUtils
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayConfirmAdapter
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.android.ttcjpaysdk.integrated.counter.utils.PaymentMethodFactory
import com.android.ttcjpaysdk.integrated.counter.utils.CardNoChecker
import com.renrazo.campai.R

import org.json.JSONObject

/**
 * Builds on BaseConfirmWrapper and uses its inherited context, checkoutResponse, selectedMethod,
 * confirmListener and isBackPressed. All views are looked up once, at construction, from
 * contentView, so every id below must exist in that layout or the non-null property types fail at
 * creation.
 */
class PaymentConfirmWrapper4(contentView: View, resId: Int) : BaseConfirmWrapper(contentView, resId) {
    private val confirmRootView: RelativeLayout = contentView.findViewById(R.id.kz)
    private val dialogTwoRootView: RelativeLayout = contentView.findViewById(R.id.mt)
    private val productNameView: TextView = contentView.findViewById(R.id.lr)
    private val loadingView: CJPayLoadingView = contentView.findViewById(R.id.i4)
    private val loadingOuterLayout: FrameLayout = contentView.findViewById(R.id.kk)
    private val titleBarRootView: ViewGroup = contentView.findViewById(R.id.mi)
    private val backView: ImageView = contentView.findViewById(R.id.ia)
    private val douyinBackView: ImageView = contentView.findViewById(R.id.jk)
    private val middleTitleView: TextView = contentView.findViewById(R.id.kp)
    private val douyinMiddleTitleView: TextView = contentView.findViewById(R.id.jm)
    private val totalValueView: TextView = contentView.findViewById(R.id.mm)
    private val unitView: TextView = contentView.findViewById(R.id.mo)
    private val totalValueLayout: RelativeLayout = contentView.findViewById(R.id.mn)
    private val confirmButton: CJPayCustomButton = contentView.findViewById(R.id.`is`)
    private val paymentListView: RecyclerView = contentView.findViewById(R.id.l3)
    private val originalValueLayout: RelativeLayout = contentView.findViewById(R.id.mk)
    private val totalOriginalValueView: TextView = contentView.findViewById(R.id.mj)
    private val confirmLoadingView: ProgressBar = contentView.findViewById(R.id.iu)
    private val confirmLayout: FrameLayout = contentView.findViewById(R.id.it)
    private val bottomDividerLine: View = contentView.findViewById(R.id.ig)
    private val floatingBannerLayout: LinearLayout = contentView.findViewById(R.id.jy)
    private val floatingBannerText: TextView = contentView.findViewById(R.id.jz)
    private val floatingBannerButton: TextView = contentView.findViewById(R.id.jx)
    private val middleDividerView: View = contentView.findViewById(R.id.ko)
    /**
     * Stays null until bindData casts the list's adapter, so banner clicks and
     * getDefaultPaymentMethod do nothing or return null before then.
     */
    var confirmAdapter: CJPayConfirmAdapter? = null
    
    /**
     * Only updateFloatingBanner sets this to true, when voucher text exists and the "bytepay" item
     * has status 1. Nothing in this class sets it back to false.
     */
    private var hasFloatingBanner = false
    /**
     * After the first updateBannerForPage call, this holds 0 when the last page code was "wx" or
     * "alipay" and 1 for any other code, so it reflects the previous selection.
     */
    private var bannerState = 0  // 0-显示, 1-隐藏
    /**
     * Becomes true once a fade-out runs while bannerState is 0. After that, non-card pages keep
     * the banner hidden instead of showing it again.
     */
    private var bannerAnimated = false

    override fun bindEvents() {
        // The two back views share one handler and are alternatives: backView is used in the wide
        // layout and douyinBackView in the narrow one. isBackPressed is set before the Activity's
        // back handling runs.
        backView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (context != null) {
                    isBackPressed = true
                    (context as Activity).onBackPressed()
                }
            }
        })
        douyinBackView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (context != null) {
                    isBackPressed = true
                    (context as Activity).onBackPressed()
                }
            }
        })
        // Acts as if the user tapped the first sub-method of the first "bytepay"/"addcard" entry,
        // by passing it to the adapter's item click listener. The click event is tracked even when
        // no such entry or listener exists.
        floatingBannerLayout.setOnClickListener {
            val bytepayMethod = getDefaultPaymentMethod()
            if (bytepayMethod != null && bytepayMethod.subMethodInfo.isNotEmpty()) {
                val card = bytepayMethod.subMethodInfo[0]
                if (card != null && confirmAdapter?.itemClickListener != null) {
                    confirmAdapter?.itemClickListener!!.onItemClick(card)
                }
            }
            trackEvent("wallet_cashier_suspension_click")
        }
        // Confirming is delegated to confirmListener and does nothing when no listener is set.
        confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val confirmListener = this@PaymentConfirmWrapper4.confirmListener
                confirmListener?.onConfirm()
            }
        })
        // The dialog is sized here once. onConfigurationChanged is empty, so this class does not
        // redo the layout on later configuration changes.
        updateLayoutForConfig(null)
    }

    /**
     * checkoutResponse must be assigned first because every update helper below reads it. The
     * non-null cast requires paymentListView to already hold a CJPayConfirmAdapter.
     */
    override fun bindData(data: CashdeskResponse?) {
        checkoutResponse = data
        backView.setImageResource(R.drawable.p9)
        updateMiddleTitle()
        updateAmountText()
        updateTradeName()
        updateConfirmText(false)
        confirmAdapter = paymentListView.adapter as CJPayConfirmAdapter
        updateFloatingBanner()
        CJPayLoadingAnimator(loadingOuterLayout)
    }

    /**
     * In landscape the title goes into middleTitleView with a computed left margin. Otherwise it
     * goes into the douyin title view at a smaller size.
     */
    override fun updateTitleText(title: String) {
        if (CJPayTrackUtils.isLandscape(null, context)) {
            showCenterTitle(title)
        } else {
            showDouyinTitle(title)
        }
    }

    /**
     * Returns an empty string both for a null method and for a method whose front_bank_code is
     * null.
     */
    override fun getFrontBankCode(method: PaymentMethodInfo?): String {
        if (method != null) {
            return method.front_bank_code ?: ""
        }
        return ""
    }

    /**
     * Walks CashierStore's sub-pay-type list and builds a method from the first "bank_card" entry
     * whose bank_card_id equals bankId. It returns null when any level is missing or nothing
     * matches; for example, bankId "7" with only a "balance" entry yields null.
     */
    override fun findBankCardMethod(bankId: String): PaymentMethodInfo? {
        var method: PaymentMethodInfo? = null
        val cashierInfo = CashierStore.cashierInfo()
        if (cashierInfo != null) {
            if (cashierInfo.paytype_info != null) {
                if ((cashierInfo.paytype_info).sub_pay_type_sum_info != null) {
                    val subMethods = cashierInfo.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list
                    if (subMethods != null) {
                        for (subMethod in subMethods) {
                            val payType = subMethod.sub_pay_type 
                            if (payType != null) {
                                if (payType == "bank_card") {
                                    if (bankId == subMethod.pay_type_data.bank_card_id) {
                                        method = PaymentMethodFactory.createBankCardMethod(subMethod, false)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return method
    }

    /**
     * Showing the loading overlay also shows the title bar, which hides backView. Hiding the
     * overlay hides the title bar first.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingOuterLayout.visibility = View.VISIBLE
            showTitleBar()
        } else {
            hideTitleBar()
            loadingOuterLayout.visibility = View.GONE
        }
    }

    override fun setConfirmLoadingVisible(visible: Boolean) {
        if (visible) {
            confirmLoadingView.visibility = View.VISIBLE
        } else {
            confirmLoadingView.visibility = View.GONE
        }
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    /**
     * In portrait, showing the back button also hides the title bar, because the narrow layout
     * places its own back view over the content.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        if (visible) {
            if (CJPayTrackUtils.isLandscape(null, context)) {
                backView.visibility = View.VISIBLE
            } else {
                douyinBackView.visibility = View.VISIBLE
                hideTitleBar()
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
     * Restores the back view for the current orientation, hides the confirm spinner and puts back
     * the non-loading button text.
     */
    override fun hideLoading() {
        loadingOuterLayout.visibility = View.GONE
        if (CJPayTrackUtils.isLandscape(null, context)) {
            backView.visibility = View.VISIBLE
        } else {
            douyinBackView.visibility = View.VISIBLE
            hideTitleBar()
        }
        confirmLoadingView.visibility = View.GONE
        updateConfirmText(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {}

    override fun getPaymentListView(): RecyclerView {
        return paymentListView
    }

    /**
     * Three checks must all pass: a context exists, at least one listed item is checked, and
     * selectedMethod has status "1". The checked item is not compared with selectedMethod, so a
     * checked list with an unavailable selectedMethod still returns false.
     */
    override fun canConfirm(paymentMethods: List<PaymentMethodInfo>): Boolean {
        if (context == null) {
            return false
        }
        var checked = false
        for (paymentMethod in paymentMethods) {
            if (paymentMethod.isChecked) {
                checked = true
                break
            }
        }
        if (!checked) {
            return false
        }
        val currentMethod = selectedMethod ?: return false
        return currentMethod.status == "1"
    }

    /**
     * The loop does not break, so the last checked item wins. An item with sub-methods contributes
     * its first sub-method instead of itself; for example, a checked "bytepay" holding [card]
     * stores card. When nothing is checked, the store is left untouched.
     */
    override fun syncSelectedMethod(list: ArrayList<PaymentMethodInfo>?, store: CashierStore?) {
        var confirmMethod: PaymentMethodInfo? = null
        if (list != null) {
            for (methodInfo in list) {
                if (methodInfo.isChecked) {
                    confirmMethod = if (methodInfo.subMethodInfo.isEmpty()) {
                        methodInfo
                    } else {
                        methodInfo.subMethodInfo[0]
                    }
                }
            }
        }
        if (confirmMethod != null) {
            store?.selectedPayMethod = confirmMethod
            store?.confirmPayMethod = confirmMethod
            CashierStore.setCurrentMethod(confirmMethod)
        }
    }

    /**
     * Converts the response's paytype_items into PaymentMethodInfo entries, reorders them by
     * sorted_ptcodes, ensures one is checked and may insert a new-card entry. It returns an empty
     * list, not null, when there is no response or no items.
     */
    override fun buildPaymentMethods(checkoutResponse: CashdeskResponse?): ArrayList<PaymentMethodInfo>? {
        var methods = ArrayList<PaymentMethodInfo>()
        checkoutResponse?.let {
            if (it.data.paytype_items.size == 0) {
                return methods
            }

            // When no default code is given, the first item with status 1 supplies it. When none
            // has status 1, defaultCode is empty and the fallback check further down is skipped.
            val defaultCode = if (it.data.default_ptcode == "") {
                it.data.paytype_items.find { item -> item.status == 1 }?.ptcode ?: ""
            } else {
                it.data.default_ptcode
            }

            // Items whose ptcode matches none of the five codes below are dropped from the list.
            for (item in it.data.paytype_items) {
                if (item.ptcode == null) {
                    continue
                }

                when (item.ptcode) {
                    "wx" -> {
                        val wxMethod = CardNoChecker.createWxMethod(item, defaultCode)
                        methods.add(wxMethod)
                    }
                    "alipay" -> {
                        val alipayMethod = CardNoChecker.createAlipayMethod(item, defaultCode)
                        methods.add(alipayMethod)
                    }
                    "qrcode" -> {
                        val qrcodeMethod = CardNoChecker.createQrcodeMethod(item, defaultCode)
                        methods.add(qrcodeMethod)
                    }
                    "bytepay" -> {
                        // This continue skips the whole "bytepay" item, so no entry or sub-methods
                        // are added for it.
                        if (CJPayTrackUtils.isBytepayHidden(context)) {
                            continue
                        }
                        val bytepayMethod = CardNoChecker.createBytepayMethod(item, defaultCode)
                        methods.add(bytepayMethod)

                        val subMethods = ArrayList<PaymentMethodInfo>()
                        // This overwrites the response item's paytype_item with the current
                        // CashierStore cashier info, and the sub-method is then read from that
                        // info.
                        item.paytype_item = CashierStore.cashierInfo()
                        if (item.paytype_item.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list.isNotEmpty()) {
                            val subMethod = item.paytype_item.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list[0]
                            if (subMethod != null) {
                                // Only the first sub-pay-type entry is used, so the bytepay entry
                                // holds at most one sub-method. Unknown sub types leave it empty.
                                when (subMethod.sub_pay_type) {
                                    "bank_card" -> { subMethods.add(PaymentMethodFactory.createBankCardMethod(subMethod, false)) }
                                    "credit_pay" -> { subMethods.add(PaymentMethodFactory.createCreditPayMethod(subMethod, false)) }
                                    "balance" -> { subMethods.add(PaymentMethodFactory.createBalanceMethod(subMethod, false)) }
                                    "new_bank_card" -> { subMethods.add(PaymentMethodFactory.createNewBankCardMethod(subMethod, false)) }
                                    else -> {}
                                }
                            }
                        }
                        bytepayMethod.subMethodInfo.addAll(subMethods)
                    }
                    "cmb_net" -> {
                        val cmbMethod = CardNoChecker.createCmbNetMethod(item, defaultCode)
                        methods.add(cmbMethod)
                    }
                }
            }

            // Reordering keeps only methods whose paymentType appears in sorted_ptcodes, and a
            // code listed twice adds its method twice. For example, methods [wx, alipay] with
            // sorted ["alipay"] become [alipay].
            val sortedCodes = it.data.sorted_ptcodes
            if (sortedCodes.size > 0) {
                val sortedMethods = ArrayList<PaymentMethodInfo>()
                for (code in sortedCodes) {
                    for (methodInfo in methods) {
                        if (code == methodInfo.paymentType) {
                            sortedMethods.add(methodInfo)
                        }
                    }
                }
                methods = sortedMethods
            }

            // The factories receive defaultCode. If none of the entries came back checked and a
            // default exists, the first entry in the final order is checked.
            if (methods.size > 0) {
                var hasChecked = false
                for (methodInfo in methods) {
                    if (methodInfo.isChecked) {
                        hasChecked = true
                    }
                }
                if (!hasChecked && !TextUtils.isEmpty(defaultCode)) {
                    methods[0].isChecked = true
                }
            }

            // The new-card item is inserted at index payItemsShowNum only if that index is
            // strictly below the size. For example, showNum 2 with 4 methods inserts at index 2,
            // giving 5 entries; showNum 4 with 4 methods inserts nothing.
            if (CardNoChecker.shouldShowNewCard()) {
                if ((CashierStore.checkoutResponseBean.payItemsShowNum < methods.size)) {
                    val newCardMethod = CardNoChecker.createNewCardItem(context)
                    methods.add(CashierStore.checkoutResponseBean.payItemsShowNum, newCardMethod)
                }
            }
        }
        return methods
    }

    /**
     * Mirrors buildPaymentMethods but always passes "bytepay" as the default code. The bytepay
     * entry's sub-method is the store's confirmPayMethod instead of one rebuilt from cashier info,
     * and no new-card item is inserted. It returns an empty list when store or response is null or
     * there are no items.
     */
    override fun buildBytepayMethods(context: Context?, checkoutResponse: CashdeskResponse?, store: CashierStore?, bytepayMethods: ArrayList<PaymentMethodInfo>?): ArrayList<PaymentMethodInfo> {
        var methods = ArrayList<PaymentMethodInfo>()
        if (store == null || checkoutResponse == null || checkoutResponse.data.paytype_items.size == 0) {
            return methods
        }

        for (item in checkoutResponse.data.paytype_items) {
            if (item.ptcode == null) {
                continue
            }

            when (item.ptcode) {
                "wx" -> {
                    val wxMethod = CardNoChecker.createWxMethod(item, "bytepay")
                    methods.add(wxMethod)
                }
                "alipay" -> {
                    val alipayMethod = CardNoChecker.createAlipayMethod(item, "bytepay")
                    methods.add(alipayMethod)
                }
                "qrcode" -> {
                    val qrcodeMethod = CardNoChecker.createQrcodeMethod(item, "bytepay")
                    methods.add(qrcodeMethod)
                }
                "bytepay" -> {
                    if (CJPayTrackUtils.isBytepayHidden(context)) {
                        continue
                    }
                    val bytepayMethod = CardNoChecker.createBytepayMethod(item, "bytepay")
                    methods.add(bytepayMethod)

                    bytepayMethod.subMethodInfo.add(store.confirmPayMethod)
                }
                "cmb_net" -> {
                    val cmbNetMethod = CardNoChecker.createCmbNetMethod(item, "bytepay")
                    methods.add(cmbNetMethod)
                }
            }
        }

        // Same filtering rule as above: methods missing from sorted_ptcodes are left out whenever
        // that list is non-empty.
        var sortedMethods = methods
        val sortedCodes = checkoutResponse.data.sorted_ptcodes
        if (sortedCodes.size > 0) {
            val sortedList = ArrayList<PaymentMethodInfo>()
            for (code in sortedCodes) {
                for (methodInfo in methods) {
                    if (code == methodInfo.paymentType) {
                        sortedList.add(methodInfo)
                    }
                }
            }
            sortedMethods = sortedList
        }

        if (sortedMethods.size > 0) {
            var hasChecked = false
            for (methodInfo in sortedMethods) {
                if (methodInfo.isChecked) {
                    hasChecked = true
                }
            }
            // The literal is never empty, so the first sorted entry is checked whenever no entry
            // already is.
            if (!hasChecked && !TextUtils.isEmpty("bytepay")) {
                sortedMethods[0].isChecked = true
            }
        }

        return sortedMethods
    }

    /**
     * A parent entry ends up checked when it equals selected or when any of its sub-methods does.
     * For example, selecting a card inside "bytepay" checks the bytepay row and unchecks all
     * others, after which the adapter is given the list to redraw.
     */
    override fun updateCheckedState(items: ArrayList<PaymentMethodInfo>, selected: PaymentMethodInfo, adapter: CJPayConfirmAdapter) {
        for (methodInfo in items) {
            methodInfo.isChecked = false
            if (methodInfo == selected) {
                methodInfo.isChecked = true
            }
            for (subInfo in methodInfo.subMethodInfo) {
                if (subInfo == selected) {
                    methodInfo.isChecked = true
                }
            }
        }
        adapter.updateList(items)
    }

    /**
     * While loading, the button text is cleared. Otherwise a non-empty confirm_btn_desc from the
     * response takes priority. Without it, "addcard" gets one string, identity_verify_way "3" gets
     * another, and every other case gets the default.
     */
    override fun updateConfirmText(loading: Boolean) {
        if (context == null) {
            return
        }
        if (checkoutResponse == null) {
            return
        }
        val response = checkoutResponse ?: return
        if (loading) {
            confirmButton.text = ""
        } else {
            val method = selectedMethod
            val buttonText = if (TextUtils.isEmpty(response.data.cashdesk_show_conf.confirm_btn_desc)) {
                when {
                    method?.paymentType == "addcard" -> context.resources.getString(R.string.ds)
                    method?.identity_verify_way == "3" -> context.resources.getString(R.string.gp)
                    else -> context.resources.getString(R.string.er)
                }
            } else {
                response.data.cashdesk_show_conf.confirm_btn_desc
            }
            confirmButton.text = buttonText
        }
    }

    /**
     * Besides hiding the bar, this sets its background colour so that a later showTitleBar call is
     * the one that switches it back.
     */
    private fun hideTitleBar() {
        titleBarRootView.visibility = View.GONE
        bottomDividerLine.visibility = View.GONE
        titleBarRootView.setBackgroundColor(context.resources.getColor(R.color.dz))
    }

    /**
     * backView is hidden whenever the title bar is shown, so in landscape the back button only
     * reappears through hideLoading or setBackButtonVisible.
     */
    private fun showTitleBar() {
        titleBarRootView.visibility = View.VISIBLE
        bottomDividerLine.visibility = View.VISIBLE
        backView.visibility = View.GONE
        titleBarRootView.setBackgroundColor(context.resources.getColor(R.color.e1))
    }

    /**
     * Centres the title over the shorter screen side by using a left margin with left gravity. For
     * example, a shorter side of 1080 px and text 200 px wide gives a left margin of 440 px.
     */
    private fun showCenterTitle(title: String) {
        middleTitleView.setTextColor(ContextCompat.getColor(context, R.color.cl))
        middleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
        var textWidth = 0.0f
        if (!TextUtils.isEmpty(title)) {
            textWidth = middleTitleView.paint.measureText(title).toFloat()
        }
        val margin = (minOf(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context)) - textWidth) / 2
        val layoutParams = middleTitleView.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(margin.toInt(), 0, 0, 0)
        layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        middleTitleView.text = title
    }

    private fun showDouyinTitle(title: String) {
        douyinMiddleTitleView.setTextColor(ContextCompat.getColor(context, R.color.cl))
        douyinMiddleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
        douyinMiddleTitleView.text = title
    }

    /**
     * Undoes the margin and gravity that showCenterTitle sets. The title comes from
     * CashierStore.commonParams when it is non-empty, otherwise from a formatted string resource.
     */
    public override fun updateMiddleTitle() {
        val layoutParams = middleTitleView.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        layoutParams.gravity = Gravity.CENTER
        middleTitleView.setTextColor(ContextCompat.getColor(context, R.color.c8))
        middleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
        val commonParams: CJPayCommonParams? = CashierStore.commonParams
        if (!TextUtils.isEmpty(commonParams?.title)) {
            middleTitleView.text = commonParams?.title
        } else {
            middleTitleView.text = CJPayTextFormatter.format(context.resources.getString(R.string.gv))
        }
    }

    /**
     * A missing or unparseable amount_color falls back to the fixed colour, because
     * Color.parseColor throws on bad input and the catch repeats that fallback.
     */
    private fun updateAmountText() {
        if (checkoutResponse == null) return
        val response = checkoutResponse ?: return

        try {
            if (!TextUtils.isEmpty(response.data.cashdesk_show_conf.theme.amount_color)) {
                totalValueView.setTextColor(Color.parseColor(response.data.cashdesk_show_conf.theme.amount_color))
                unitView.setTextColor(Color.parseColor(response.data.cashdesk_show_conf.theme.amount_color))
            } else {
                totalValueView.setTextColor(Color.parseColor("#ff2200"))
                unitView.setTextColor(Color.parseColor("#ff2200"))
            }
        } catch (e: Exception) {
            totalValueView.setTextColor(Color.parseColor("#ff2200"))
            unitView.setTextColor(Color.parseColor("#ff2200"))
        }

        // The unit view keeps its current typeface when the utility returns null.
        val gilroyStyleFont = CJPayTypefaceUtils.getTypeface(context)
        if (gilroyStyleFont != null) {
            unitView.typeface = gilroyStyleFont
        }

        // The amount and unit are shown only for an amount above zero; zero, a negative amount or
        // a missing trade_info hides both.
        val tradeInfo = response.data.trade_info
        if (tradeInfo != null) {
            if (tradeInfo.amount > 0) {
                totalValueView.text = DensityUtils.formatAmount(tradeInfo.amount)
                totalValueView.visibility = View.VISIBLE
                unitView.visibility = View.VISIBLE
                return
            }
            totalValueView.visibility = View.GONE
            unitView.visibility = View.GONE
            return
        }
        totalValueView.visibility = View.GONE
        unitView.visibility = View.GONE
    }

    /**
     * Shows the trade name only when it is non-empty. Its width is capped at the panel width minus
     * 32 dp, or at the screen width minus 32 dp when no panel width is reported.
     */
    private fun updateTradeName() {
        val checkoutResponse = checkoutResponse

        if (checkoutResponse != null && checkoutResponse.data.trade_info != null && !TextUtils.isEmpty(checkoutResponse.data.trade_info.trade_name)) {
            val panelWidth = DensityUtils.getPanelWidth(context)
            if (panelWidth > 0) {
                productNameView.setMaxWidth(panelWidth - DensityUtils.dp(context, 32.0f))
            } else {
                productNameView.setMaxWidth(DensityUtils.getScreenWidth(context) - DensityUtils.dp(context, 32.0f))
            }
            productNameView.text = checkoutResponse.data.trade_info.trade_name
            // An invalid theme colour string is caught and replaced by the fixed grey, just like
            // an empty one.
            try {
                if (!TextUtils.isEmpty(checkoutResponse.data.cashdesk_show_conf.theme.trade_name_color)) {
                    productNameView.setTextColor(Color.parseColor(checkoutResponse.data.cashdesk_show_conf.theme.trade_name_color))
                } else {
                    productNameView.setTextColor(Color.parseColor("#b0b0b0"))
                }
            } catch (e: Exception) {
                productNameView.setTextColor(Color.parseColor("#b0b0b0"))
            }
            productNameView.visibility = View.VISIBLE
            return
        }
        productNameView.visibility = View.GONE
    }

    /**
     * Uses the panel width when it is positive, otherwise the shorter screen side, so rotating
     * does not swap the width base.
     */
    private fun updateLayoutForConfig(newConfig: Configuration?) {
        val windowWidth = if (DensityUtils.getPanelWidth(context) > 0) {
            DensityUtils.getPanelWidth(context)
        } else {
            minOf(DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context))
        }
        val dialogLayoutParams = dialogTwoRootView.layoutParams as RelativeLayout.LayoutParams
        if (CJPayTrackUtils.isLandscape(newConfig, context)) {
            layoutWideDialog(windowWidth, dialogLayoutParams)
        } else {
            layoutNarrowDialog(windowWidth, dialogLayoutParams)
        }
    }

    /**
     * In the wide layout, the usable height is taken as windowWidth minus the status bar height,
     * and the dialog height is that value minus 16 dp. Both branches below set the same dialog
     * size; they differ only in the height of the amount area.
     */
    private fun layoutWideDialog(windowWidth: Int, dialogLayoutParams: RelativeLayout.LayoutParams) {
        titleBarRootView.visibility = View.VISIBLE
        douyinBackView.visibility = View.GONE
        douyinMiddleTitleView.visibility = View.GONE
        val statusBarHeight = DensityUtils.getStatusBarHeight(context)
        val windowHeight = windowWidth - statusBarHeight
        // The threshold is 345 dp (329 + 8 + 8). At one pixel per dp, a width of 800 with a 24
        // status bar gives 776, which is at least 345, so the tall branch sets the amount area to
        // 760 − 185 − 48 = 527.
        if (windowHeight < DensityUtils.dp(context, 329.0f) + DensityUtils.dp(context, 8.0f) + DensityUtils.dp(context, 8.0f)) {
            dialogLayoutParams.width = windowWidth
            dialogLayoutParams.height = windowHeight - DensityUtils.dp(context, 8.0f) - DensityUtils.dp(context, 8.0f)
            (totalValueLayout.layoutParams as RelativeLayout.LayoutParams).height = DensityUtils.dp(context, 96.0f)
            totalValueLayout.setPadding(0, DensityUtils.dp(context, 12.0f), 0, 0)
        } else {
            dialogLayoutParams.width = windowWidth
            dialogLayoutParams.height = windowHeight - DensityUtils.dp(context, 8.0f) - DensityUtils.dp(context, 8.0f)
            (totalValueLayout.layoutParams as RelativeLayout.LayoutParams).height = (dialogLayoutParams.height - DensityUtils.dp(context, 185.0f)) - DensityUtils.dp(context, 48.0f)
            // In the tall branch, the amount area takes whatever height is left after reserving
            // 185 dp and 48 dp from the dialog.
            totalValueLayout.setPadding(0, DensityUtils.dp(context, 12.0f), 0, 0)
        }
        // The dialog is inset 8 dp from the right and bottom edges.
        dialogLayoutParams.setMargins(0, 0, DensityUtils.dp(context, 8.0f), DensityUtils.dp(context, 8.0f))
        (dialogTwoRootView.findViewById<FrameLayout>(R.id.mi).layoutParams as RelativeLayout.LayoutParams).height = DensityUtils.dp(context, 48.0f)
        // These lookups use the same ids as the title bar, bottom divider and middle title fields,
        // resolved again under dialogTwoRootView.
        dialogTwoRootView.findViewById<View>(R.id.ig).visibility = View.GONE
        dialogTwoRootView.findViewById<TextView>(R.id.kp).visibility = View.VISIBLE
        val titleView = dialogTwoRootView.findViewById<TextView>(R.id.kp)
        titleView.setTextColor(context.resources.getColor(R.color.ca))
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34.0f)
        totalValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36.0f)
        unitView.setPadding(0, 0, DensityUtils.dp(context, 2.0f), 0)
        dialogTwoRootView.findViewById<RelativeLayout>(R.id.kr).gravity = Gravity.CENTER_HORIZONTAL
        dialogTwoRootView.findViewById<View>(R.id.ko).visibility = View.VISIBLE
        val paymentListLayoutParams = paymentListView.layoutParams as RelativeLayout.LayoutParams
        paymentListLayoutParams.setMargins(0, 0, 0, DensityUtils.dp(context, 72.0f))
        val confirmLayoutParams = confirmLayout.layoutParams as RelativeLayout.LayoutParams
        confirmLayoutParams.setMargins(DensityUtils.dp(context, 22.0f), 0, DensityUtils.dp(context, 22.0f), DensityUtils.dp(context, 16.0f))
        // The view tag records which layout was applied: 1 here and 0 in layoutNarrowDialog.
        dialogTwoRootView.setTag(1)
        dialogTwoRootView.setBackgroundResource(R.drawable.d0)
    }

    /**
     * The narrow layout uses a fixed 470 dp height with no margins, shows the douyin back view and
     * title, and hides the regular title bar.
     */
    private fun layoutNarrowDialog(windowWidth: Int, dialogLayoutParams: RelativeLayout.LayoutParams) {
        douyinBackView.visibility = View.VISIBLE
        hideTitleBar()
        douyinMiddleTitleView.visibility = View.VISIBLE
        dialogLayoutParams.width = windowWidth
        dialogLayoutParams.height = DensityUtils.dp(context, 470.0f)
        dialogLayoutParams.setMargins(0, 0, 0, 0)
        (dialogTwoRootView.findViewById<FrameLayout>(R.id.mi).layoutParams as RelativeLayout.LayoutParams).height = DensityUtils.dp(context, 50.0f)
        dialogTwoRootView.findViewById<View>(R.id.ig).visibility = View.GONE
        dialogTwoRootView.findViewById<View>(R.id.kp).visibility = View.VISIBLE
        val titleView = dialogTwoRootView.findViewById<TextView>(R.id.kp)
        titleView.setTextColor(context.resources.getColor(R.color.ca))
        (totalValueLayout.layoutParams as RelativeLayout.LayoutParams).height = DensityUtils.dpRound(context, 65.0f)
        // Rule 14 is RelativeLayout.CENTER_HORIZONTAL, which centres the amount text in its row.
        totalValueLayout.setPadding(0, 0, 0, 0)
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f)
        totalValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32.0f)
        unitView.setPadding(0, 0, DensityUtils.dp(context, 2.0f), DensityUtils.dp(context, 4.0f))
        val valueLayoutParams = totalValueView.layoutParams as RelativeLayout.LayoutParams
        valueLayoutParams.addRule(14)
        dialogTwoRootView.findViewById<View>(R.id.ko).visibility = View.VISIBLE
        val paymentListLayoutParams = paymentListView.layoutParams as RelativeLayout.LayoutParams
        paymentListLayoutParams.setMargins(0, 0, 0, DensityUtils.dp(context, 84.0f))
        val confirmLayoutParams = confirmLayout.layoutParams as RelativeLayout.LayoutParams
        val floatingBanner = CashierStore.cashierInfo()?.paytype_info?.sub_pay_type_sum_info?.home_page_floating_banner 
        // When a banner voucher text exists, the confirm area gets no top margin; otherwise it
        // gets 16 dp on every side.
        if (!floatingBanner?.voucher_text.isNullOrEmpty()) {
            confirmLayoutParams.setMargins(
                DensityUtils.dp(context, 16.0f), 
                0, 
                DensityUtils.dp(context, 16.0f), 
                DensityUtils.dp(context, 16.0f)
            )
        } else {
            confirmLayoutParams.setMargins(
                DensityUtils.dp(context, 16.0f), 
                DensityUtils.dp(context, 16.0f), 
                DensityUtils.dp(context, 16.0f), 
                DensityUtils.dp(context, 16.0f)
            )
        }
        dialogTwoRootView.setTag(0)
        dialogTwoRootView.setBackgroundResource(R.drawable.d1)
        productNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
        middleDividerView.setBackgroundColor(context.resources.getColor(R.color.ck))
        val dividerLayoutParams = middleDividerView.layoutParams as RelativeLayout.LayoutParams
        dividerLayoutParams.setMargins(
            DensityUtils.dp(context, 16.0f), 
            DensityUtils.dp(context, 16.0f), 
            DensityUtils.dp(context, 16.0f), 
            DensityUtils.dp(context, 9.0f)
        )
        val listLayoutParams = paymentListView.layoutParams as RelativeLayout.LayoutParams
        // This call sets margins on the same params object as the earlier one, so the final bottom
        // margin of the list is 76 dp, not 84 dp.
        listLayoutParams.setMargins(0, 0, 0, DensityUtils.dp(context, 76.0f))
        val buttonLayoutParams = confirmButton.layoutParams as FrameLayout.LayoutParams
        buttonLayoutParams.height = DensityUtils.dp(context, 44.0f)
        douyinBackView.setImageResource(R.drawable.p6)
    }

    /**
     * The banner is used only when voucher text exists and the "bytepay" pay item has status 1.
     * Otherwise it is hidden and hasFloatingBanner keeps its current value.
     */
    private fun updateFloatingBanner() {
        val floatingBanner = CashierStore.cashierInfo()?.paytype_info?.sub_pay_type_sum_info?.home_page_floating_banner
        val voucherText = floatingBanner?.voucher_text
        
        val bytepayInfo = checkoutResponse?.data?.paytype_items?.find { it.ptcode == "bytepay" }
        val isBytepayAvailable = bytepayInfo?.status == 1
        
        if (!voucherText.isNullOrEmpty() && isBytepayAvailable) {
            hasFloatingBanner = true
            val bannerContent = CashierStore.cashierInfo()?.paytype_info?.sub_pay_type_sum_info?.home_page_floating_banner
            if (bannerContent != null) {
                // The banner text is formatted from a string resource with the banner and voucher
                // texts as arguments, and then those two parts are highlighted.
                val bannerText = context.resources.getString(
                    R.string.f_, 
                    bannerContent.banner_text, 
                    bannerContent.voucher_text
                )
                floatingBannerText.text = highlightBannerText(bannerText, bannerContent.banner_text, bannerContent.voucher_text)
                floatingBannerButton.text = bannerContent.btn_text
            }
            
            // The default code is resolved in the same way as in buildPaymentMethods: the
            // response's default_ptcode, or else the first item with status 1.
            var defaultCode = checkoutResponse?.data?.default_ptcode
            if (defaultCode.isNullOrEmpty()) {
                defaultCode = checkoutResponse?.data?.paytype_items?.find { it.status == 1 }?.ptcode ?: ""
            }
            
            // When the default is "bytepay", the banner starts hidden with state 1. Otherwise it
            // starts visible with state 0, and its display is tracked.
            if (defaultCode.equals("bytepay")) {
                bannerState = 1
                floatingBannerLayout.visibility = View.GONE
            } else {
                bannerState = 0
                floatingBannerLayout.visibility = View.VISIBLE
                trackEvent("wallet_cashier_suspension_show")
            }
        } else {
            floatingBannerLayout.visibility = View.GONE
        }
    }

    /**
     * Called when the selected page code changes. Card-type codes ("quickpay", "addcard",
     * "balance") fade the banner out. Any other code shows it, fading it in only when the previous
     * state was 1, unless a fade-out from the visible state has already happened. For example,
     * starting at state 0, "quickpay" sets bannerAnimated and hides the banner for good. Starting
     * at state 1, "wx" fades it in and sets the state to 0.
     */
    override fun updateBannerForPage(ptcode: String?) {
        if (hasFloatingBanner) {
            if (!ptcode.equals("quickpay") && !ptcode.equals("addcard") && !ptcode.equals("balance")) {
                if (!bannerAnimated) {
                    if (bannerState == 0) {
                        floatingBannerLayout.visibility = View.VISIBLE
                    } else {
                        trackEvent("wallet_cashier_suspension_show")
                        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.z)
                        floatingBannerLayout.startAnimation(fadeIn)
                        floatingBannerLayout.visibility = View.VISIBLE
                    }
                } else {
                    floatingBannerLayout.visibility = View.GONE
                }
            } else {
                // bannerAnimated only becomes true if the banner was visible (state 0) when the
                // card page was chosen. Fading out from state 1 leaves it false, so the banner can
                // still return later.
                if (!bannerAnimated) {
                    bannerAnimated = bannerState == 0
                    val fadeOut = AnimationUtils.loadAnimation(context, R.anim.a0)
                    floatingBannerLayout.startAnimation(fadeOut)
                }
                floatingBannerLayout.visibility = View.GONE
            }
        } else {
            floatingBannerLayout.visibility = View.GONE
        }
        // The state is updated last, so the next call sees the code chosen this time: 0 after "wx"
        // or "alipay", and 1 for every other code, including null.
        bannerState = if (!ptcode.equals("wx")) {
            if (!ptcode.equals("alipay")) 1 else 0
        } else {
            0
        }
    }

    /**
     * Returns the first adapter entry of type "bytepay" or "addcard". It returns null when the
     * adapter is not yet set or has no such entry.
     */
    fun getDefaultPaymentMethod(): PaymentMethodInfo? {
        return confirmAdapter?.let { adapter ->
            adapter.dataList?.find { it.paymentType == "bytepay" || it.paymentType == "addcard" }
        }
    }

    /**
     * Each part is located by its first occurrence. Colouring is applied only when both are found,
     * with the time part also made bold; otherwise the text is returned unstyled. Any exception
     * while styling is printed, and the plain text is still returned.
     */
    private fun highlightBannerText(text: String, content: String, time: String): SpannableString {
        val spannableString = SpannableString(text)
        try {
            val contentIndex = spannableString.toString().indexOf(content)
            val timeIndex = spannableString.toString().indexOf(time)
            if (contentIndex >= 0 && timeIndex >= 0) {
                val contentColor = context.resources.getColor(R.color.cy)
                spannableString.setSpan(ForegroundColorSpan(contentColor), contentIndex, contentIndex + content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val timeColor = context.resources.getColor(R.color.c6)
                spannableString.setSpan(ForegroundColorSpan(timeColor), timeIndex, timeIndex + time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), timeIndex, timeIndex + time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return spannableString
    }

    /**
     * Every tracked event carries the current banner text as activity_title. A failure to add it
     * is ignored, and the event is still sent.
     */
    fun trackEvent(eventName: String) {
        val params = JSONObject()
        try {
            params.put("activity_title", floatingBannerText.text)
        } catch (e: Exception) {}
        
        CJPayTrackUtils.trackEvent(eventName, params)
    }

    public override fun onShow() {}

    public override fun onHide() {}
}
