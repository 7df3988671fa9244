/*
 * Drives a payment confirmation screen. bindData stores the cashier response and fills the title,
 * amount and product name. bindEvents wires the back button, the secondary confirmation dialog and
 * up to two payment slots. The slots are filled from the response's pay type list inside
 * bindEvents, so bindData must run first or the slots stay unbound. The isConfirming flag is set
 * only by toggleSecondaryConfirm and is read by handleBackPress, so the first back press opens the
 * dialog and later ones are left to the caller.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.text.TextFormatters
import com.android.ttcjpaysdk.base.utils.CJPayTypefaceUtils
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.utils.PaymentMethodFactory
import com.renrazo.campai.R

/**
 * 确认页包装类
 * 负责确认支付页面的显示逻辑和交互
 */
class ConfirmPageWrapper(
    contentView: View,
    resId: Int
) : BaseConfirmWrapper(contentView, resId) {

    // 根视图
    val rootViewInternal: View = contentView

    // 顶部区域
    private val backView: ImageView = contentView.findViewById(R.id.ia)
    private val titleView: TextView = contentView.findViewById(R.id.kp)
    private val loadingView: CJPayLoadingView = contentView.findViewById(R.id.i4)

    // 中间区域
    private val amountView: TextView = contentView.findViewById(R.id.mm)
    private val unitView: TextView = contentView.findViewById(R.id.mo)
    private val productNameView: TextView = contentView.findViewById(R.id.lr)

    // 支付项区域
    private val paymentLayout1: RelativeLayout = contentView.findViewById(R.id.zd)
    private val paymentLayout2: RelativeLayout = contentView.findViewById(R.id.ze)

    // 二次确认
    private val secondaryConfirm: SecondaryConfirmation = SecondaryConfirmation(contentView.findViewById(R.id.l1))

    // 二次确认弹窗是否显示
    private var isConfirming: Boolean = false

    override fun bindEvents() {
        // 二次确认弹窗事件
        secondaryConfirm.listener = object : SecondaryConfirmation.SecondaryConfirmListener {
            override fun onCloseClick() {
                // Both close and back in the dialog forward to the host Activity's back handling;
                // the cast requires the context to be an Activity.
                if (context != null) {
                    (context as Activity).onBackPressed()
                }
            }

            override fun onBackClick() {
                if (context != null) {
                    (context as Activity).onBackPressed()
                }
            }

            override fun onCancelClick() {
                // Cancel proceeds only when isFastClick() returns true, the same check the back
                // button uses. It then hides the dialog, which also re-enables both payment
                // layouts.
                if (!DensityUtils.isFastClick()) {
                    return
                }
                toggleSecondaryConfirm(false)
            }
        }

        // 绑定支付项区域
        bindPaymentItems(rootViewInternal)

        // 后退按钮点击
        backView.setOnClickListener {
            if (DensityUtils.isFastClick()) {
                // The keyboard is hidden first, then the dialog is shown, which also makes the
                // payment layouts unclickable.
                hideKeyboard()
                toggleSecondaryConfirm(true)
            }
        }
    }

    override fun bindData(data: CashdeskResponse?) {
        // Stored before the update calls below, because updateAmount, updateProductName and the
        // later bindPaymentItems all read this field. A null response leaves the amount views
        // untouched and hides the product name.
        this.cashdeskResponse = data

        // 设置后退按钮
        backView.setImageResource(R.drawable.p9)

        // 加载标题
        updateTitle()

        // 加载金额信息
        updateAmount()

        // 加载产品名称信息
        updateProductName()

        // 默认的键盘回调
        onKeyboardChanged(false)
    }

    override fun showTime(time: String) {
        // Each countdown call replaces the title text and style, so the configured title from
        // updateTitle is no longer shown after the first call.
        layoutTitle(time)
    }

    /**
     * 更新标题
     */
    override fun updateTitle() {
        // Clears the left margin and gravity that layoutTitle may have set, so the title is
        // centred again. The cast requires the title's parent to be a FrameLayout.
        val params = titleView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        params.gravity = Gravity.CENTER

        titleView.setTextColor(ContextCompat.getColor(context, R.color.c8))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)

        // The configured title is used when it is non-empty; otherwise the string resource is
        // used.
        if (!TextUtils.isEmpty(CashierStore.commonParams?.title)) {
            titleView.text = CashierStore.commonParams?.title
        } else {
            titleView.text = TextFormatters.format(context!!.resources.getString(R.string.gv))
        }
    }

    /**
     * 布局标题，包含倒计时
     */
    private fun layoutTitle(countdown: String) {
        // The text size is set before the measurement below, so measureText uses the 14dp size.
        titleView.setTextColor(ContextCompat.getColor(context, R.color.ct))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        val countdownWidth = if (!TextUtils.isEmpty(countdown)) {
            titleView.paint.measureText(countdown)
        } else {
            0f
        }

        // Centres the countdown inside a 319dp band. If dp2px(319f) returns 638 and the text
        // measures 100px, the left margin is (638 - 100) / 2 = 269. Empty text gives half the band
        // width.
        val xOffset = (DensityUtils.dp2px(context, 319f) - countdownWidth) / 2

        val params = titleView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(xOffset.toInt(), 0, 0, 0)
        params.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL

        titleView.text = countdown
    }

    /**
     * 更新金额显示
     */
    private fun updateAmount() {
        if (cashdeskResponse == null) {
            return
        }

        // 设置金额颜色
        try {
            // A colour string that Color.parseColor rejects throws and is caught, so both views
            // fall back to #222222 just as they do for an empty theme colour.
            if (!TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.theme.amount_color)) {
                val color = Color.parseColor(cashdeskResponse!!.data.cashdesk_show_conf.theme.amount_color)
                amountView.setTextColor(color)
                unitView.setTextColor(color)
            } else {
                amountView.setTextColor(Color.parseColor("#222222"))
                unitView.setTextColor(Color.parseColor("#222222"))
            }
        } catch (e: Exception) {
            amountView.setTextColor(Color.parseColor("#222222"))
            unitView.setTextColor(Color.parseColor("#222222"))
        }

        // 设置字体
        CJPayTypefaceUtils.getTypeface(context)?.let { typeface ->
            unitView.typeface = typeface
        }

        // 加载金额
        if (cashdeskResponse!!.data.trade_info != null && cashdeskResponse!!.data.trade_info.amount > 0) {
            // Reached only for a positive amount. Zero, a negative amount or missing trade info
            // takes the else branch and hides both the amount and its unit.
            amountView.text = DensityUtils.formatAmount(cashdeskResponse!!.data.trade_info.amount)
            amountView.visibility = View.VISIBLE
            unitView.visibility = View.VISIBLE
        } else {
            amountView.visibility = View.GONE
            unitView.visibility = View.GONE
        }
    }

    /**
     * 更新产品名称显示
     */
    private fun updateProductName() {
        // A missing response, missing trade info or an empty name hides the view and skips all
        // sizing and styling.
        if (cashdeskResponse == null || cashdeskResponse!!.data.trade_info == null || TextUtils.isEmpty(cashdeskResponse!!.data.trade_info.trade_name)) {
            productNameView.visibility = View.GONE
            return
        }

        // 设置最大宽度
        val screenWidth = DensityUtils.getScreenWidth(context)
        // Caps the name at screen width minus 32dp. A non-positive screen width switches to the
        // fallback width instead.
        if (screenWidth > 0) {
            productNameView.maxWidth = screenWidth - DensityUtils.dp2px(context, 32f)
        } else {
            productNameView.maxWidth = DensityUtils.getScreenWidthFallback(context) - DensityUtils.dp2px(context, 32f)
        }

        // 设置名称
        productNameView.text = cashdeskResponse!!.data.trade_info.trade_name

        // 设置颜色
        try {
            // The theme colour follows the same parse-or-default pattern as the amount, with
            // #b0b0b0 as the default and as the catch result.
            if (cashdeskResponse != null && !TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.theme.trade_name_color)) {
                val color = Color.parseColor(cashdeskResponse!!.data.cashdesk_show_conf.theme.trade_name_color)
                productNameView.setTextColor(color)
            } else {
                productNameView.setTextColor(Color.parseColor("#b0b0b0"))
            }
        } catch (e: Exception) {
            productNameView.setTextColor(Color.parseColor("#b0b0b0"))
        }

        productNameView.visibility = View.VISIBLE
    }

    /**
     * 切换二次确认弹窗
     */
    fun toggleSecondaryConfirm(show: Boolean) {
        // Returns when there is no context or the Activity is finishing. In that case isConfirming
        // and payment clickability stay unchanged.
        if (context == null || (context as Activity).isFinishing) {
            return
        }

        val view = secondaryConfirm.confirmContainer
        DensityUtils.toggleView(view, show, context as Activity, null)
        // isConfirming mirrors the dialog state for handleBackPress.
        isConfirming = show

        // 二次确认弹窗显示时禁用支付项的点击
        setPaymentClickable(!show)
    }

    /**
     * 设置支付项可点击状态
     */
    private fun setPaymentClickable(clickable: Boolean) {
        paymentLayout1.isClickable = clickable
        paymentLayout2.isClickable = clickable
    }

    /**
     * 绑定支付项区域
     */
    private fun bindPaymentItems(rootView: View) {
        // Returns when bindData has not yet set a response, leaving both slots unbound and without
        // listeners.
        if (cashdeskResponse == null) {
            return
        }

        // Two fixed slots, so at most two payment methods can be shown.
        val paymentItems = mutableListOf<PaymentItemWrapper>()

        // 添加支付布局项
        paymentItems.add(PaymentItemWrapper(rootView.findViewById(R.id.zd)))
        paymentItems.add(PaymentItemWrapper(rootView.findViewById(R.id.ze)))

        // 获取支付方式数据
        val payTypeItems = cashdeskResponse!!.data.paytype_items
        val defaultPtCode = cashdeskResponse!!.data.default_ptcode

        var paymentIndex = 0
        for (i in payTypeItems.indices) {
            val payTypeItem = payTypeItems[i]
            // Only the three known ptcodes produce a method. Any other code yields null and is
            // skipped without using a slot.
            val methodInfo: PaymentMethodInfo? = when (payTypeItem.ptcode) {
                "alipay" -> PaymentMethodFactory.createAlipayMethod(payTypeItem, defaultPtCode)
                "wx" -> PaymentMethodFactory.createWxMethod(payTypeItem, defaultPtCode)
                "qrcode" -> PaymentMethodFactory.createQrcodeMethod(payTypeItem, defaultPtCode)
                else -> null
            }

            // paymentIndex advances only when a slot is bound, so recognised methods fill slots in
            // list order. For example, with [wx, card, alipay, qrcode], wx takes slot 0 and alipay
            // takes slot 1. qrcode is then dropped because both slots are used.
            if (methodInfo != null && paymentIndex < paymentItems.size) {
                val paymentItem = paymentItems[paymentIndex]
                paymentItem.bindData(methodInfo)

                // Each listener captures its own methodInfo, so a click reports the method bound
                // to that slot.
                paymentItem.itemListener = object : PaymentItemWrapper.PaymentItemListener {
                    override fun onItemClick() {
                        if (!DensityUtils.isFastClick()) {
                            return
                        }
                        // 通知支付方式被选中
                        paymentClickListener?.onPaymentSelected(methodInfo)
                    }
                }
                paymentIndex++
            }
        }
    }

    /**
     * While the dialog is hidden, a back press opens it and returns true to consume the event.
     * While it is showing, the method returns false so the caller handles back.
     */
    override fun handleBackPress(): Boolean {
        if (!isConfirming) {
            toggleSecondaryConfirm(true)
            return true
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onKeyboardChanged(isShowing: Boolean) {
    }

    override fun onPageVisible(isVisible: Boolean) {
    }

    override fun onSlideChanged(isSliding: Boolean) {
    }

    override fun getPaymentList(): RecyclerView? {
        // The payment methods sit in fixed layouts, so no RecyclerView is provided.
        return null
    }

    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            loadingView.startLoading()
        } else {
            loadingView.stopLoading()
        }
    }

    override fun setBackVisible(visible: Boolean) {
        if (visible) {
            backView.visibility = View.VISIBLE
        } else {
            backView.visibility = View.GONE
        }
    }

    override fun resetToIdle() {
        // Restores the back button and stops the spinner. The title text and dialog state are left
        // as they are.
        backView.visibility = View.VISIBLE
        loadingView.stopLoading()
    }
}
