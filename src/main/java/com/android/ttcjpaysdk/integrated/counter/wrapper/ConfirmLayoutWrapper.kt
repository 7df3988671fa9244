/*
 * Binds a cashier response to a confirm-payment screen: views are looked up once at construction,
 * back and confirm clicks are wired, and title, amount, product name and confirm-button text are
 * filled from the response. bindData stores the response in the shared cashdeskResponse field,
 * which initProductName, initAmount and updateConfirmButton then read, so it must run before they
 * do anything. Loading overlay, confirm spinner and back button are toggled one by one by the
 * caller, while hideLoading resets all three together and refreshes the button label. The title
 * switches between a centred layout from initTitle and a left-margined, smaller one from
 * setTitleTime.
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
import com.android.ttcjpaysdk.base.framework.listener.SingleClickListener
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.ui.CJPayLoadingAnimator
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.text.CJPayTextFormatter
import com.android.ttcjpaysdk.base.utils.CJPayTypefaceUtils
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.renrazo.campai.R

/**
 * Every view is resolved in the field initializers, so contentView must already hold all of these
 * ids when the wrapper is built.
 */
class ConfirmLayoutWrapper(contentView: View, resId: Int) : BaseConfirmWrapper(contentView, resId) {
    private val rootView: RelativeLayout = contentView.findViewById(R.id.kz)   // root
    private val loadingView: CJPayLoadingView = contentView.findViewById(R.id.i4)   // loading
    private val loadingOuterLayout: FrameLayout = contentView.findViewById(R.id.kk)   // loading outer
    private val backView: ImageView = contentView.findViewById(R.id.ia)   // back
    private val middleTitleView: TextView = contentView.findViewById(R.id.kp)   // middle title view
    private val amountView: TextView = contentView.findViewById(R.id.mm)   // amount view
    private val amountUnitView: TextView = contentView.findViewById(R.id.mo)   // amount unit
    private val rightTextView: TextView = contentView.findViewById(R.id.m5)   // right text view
    private val amountLayout: RelativeLayout = contentView.findViewById(R.id.mn)   // amount layout
    private val confirmButton: CJPayCustomButton = contentView.findViewById(R.id.cj_pay_confirm_button)   // confirm button
    private val paymentListView: RecyclerView = contentView.findViewById(R.id.l3)   // payment list view
    private val confirmLoadingView: ProgressBar = contentView.findViewById(R.id.iu)   // confirm loading view
    private val productNameView: TextView = contentView.findViewById(R.id.lr)   // product name view

    override fun initActions() {
        backView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The cast assumes the context is an Activity. The flag is set before
                // onBackPressed so that code reacting to the back press can tell it came from this
                // button.
                if (context != null) {
                    isBackPressed = true
                    (context as Activity).onBackPressed()
                }
            }
        })
        confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Confirm handling is delegated entirely, and nothing happens while no listener is
                // set.
                confirmListener?.onConfirmClick()
            }
        })
    }

    override fun bindData(cashdeskResponse: CashdeskResponse?) {
        // Stored first because every helper below reads the field rather than the parameter.
        this.cashdeskResponse = cashdeskResponse

        // 设置返回按钮背景
        backView.setImageResource(R.drawable.p9)

        // 设置标题
        initTitle()

        // 设置金额
        initAmount()

        // 设置商品名
        initProductName()

        // 设置确认按钮
        updateConfirmButton(false)

        // 初始化loading动画
        CJPayLoadingAnimator(loadingOuterLayout)
    }

    override fun setTitleTime(time: String) {
        showTimeTitle(time)
    }

    /**
     * Only visibility changes here, and the loading animator is created once in bindData on the
     * same outer layout.
     */
    override fun showLoading(enable: Boolean) {
        if (enable) {
            loadingOuterLayout.visibility = View.VISIBLE
        } else {
            loadingOuterLayout.visibility = View.GONE
        }
    }

    override fun showConfirmLoading(enable: Boolean) {
        if (enable) {
            confirmLoadingView.visibility = View.VISIBLE
        } else {
            confirmLoadingView.visibility = View.GONE
        }
    }

    override fun showBackView(enable: Boolean) {
        if (enable) {
            backView.visibility = View.VISIBLE
        } else {
            backView.visibility = View.GONE
        }
    }

    /**
     * Restores the idle state in one call and rebuilds the button label for the non-credit case.
     */
    override fun hideLoading() {
        loadingOuterLayout.visibility = View.GONE
        backView.visibility = View.VISIBLE
        confirmLoadingView.visibility = View.GONE
        updateConfirmButton(false)
    }

    override fun setConfirmEnabled(canClick: Boolean) {
        confirmButton.isEnabled = canClick
    }

    /**
     * Exposes the payment list so the caller can populate it.
     */
    override fun getRecyclerView(): RecyclerView {
        return paymentListView
    }

    private fun initProductName() {
        // The product name is shown only when trade_info exists and trade_name is non-empty.
        // Otherwise the view is hidden.
        if (cashdeskResponse != null && cashdeskResponse!!.data.trade_info != null && TextUtils.isEmpty(cashdeskResponse!!.data.trade_info.trade_name).not()) {
            // A cached width of zero or less means none is available, so the live screen width is
            // measured instead. Example: a width of 1080 px at density 3 gives a 32 dp inset of 96
            // px and a maxWidth of 984 px.
            val width: Int = DensityUtils.getCachedScreenWidth(context)
            if (width > 0) {
                productNameView.maxWidth = width - DensityUtils.dip2px(context, 32f)
            } else {
                productNameView.maxWidth =
                    DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 32f)
            }
            productNameView.text = cashdeskResponse!!.data.trade_info.trade_name

            // 设置商品名字体颜色
            try {
                if (cashdeskResponse != null) {
                    // An empty theme color uses the fallback. A malformed color string makes
                    // parseColor throw, and a missing show-conf or theme throws too, so both land
                    // in the catch and get the same fallback color.
                    if (TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.theme.trade_name_color)) {
                        productNameView.setTextColor(Color.parseColor("#b0b0b0"))
                    } else {
                        productNameView.setTextColor(Color.parseColor(cashdeskResponse!!.data.cashdesk_show_conf.theme.trade_name_color))
                    }
                } else {
                    productNameView.setTextColor(Color.parseColor("#b0b0b0"))
                }
            } catch (ex: Exception) {
                productNameView.setTextColor(Color.parseColor("#b0b0b0"))
            }
            productNameView.visibility = View.VISIBLE
        } else {
            productNameView.visibility = View.GONE
        }
    }


    /**
     * 加载收银台金额布局
     */
    private fun initAmount() {
        // With no response the amount views keep whatever size, color and visibility they already
        // had.
        if (cashdeskResponse == null) {
            return
        }
        // Sizes and margins are set in dip and converted to pixels, so the amount block looks the
        // same across screen densities.
        amountUnitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34f)
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
        (amountUnitView.layoutParams as RelativeLayout.LayoutParams).rightMargin = DensityUtils.dip2px(context, 2f)
        (amountUnitView.layoutParams as RelativeLayout.LayoutParams).bottomMargin = DensityUtils.dip2px(context, 9f)
        (amountView.layoutParams as RelativeLayout.LayoutParams).bottomMargin = DensityUtils.dip2px(context, 1f)
        (amountLayout.layoutParams as RelativeLayout.LayoutParams).topMargin = DensityUtils.dip2px(context, 24f)
        try {
            // Amount and unit always get the same color, and any parse failure falls back for both
            // at once.
            if (TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.theme.amount_color)) {
                amountView.setTextColor(Color.parseColor("#ff2200"))
                amountUnitView.setTextColor(Color.parseColor("#ff2200"))
            } else {
                amountView.setTextColor(Color.parseColor(cashdeskResponse!!.data.cashdesk_show_conf.theme.amount_color))
                amountUnitView.setTextColor(Color.parseColor(cashdeskResponse!!.data.cashdesk_show_conf.theme.amount_color))
            }
        } catch (ex: Exception) {
            amountView.setTextColor(Color.parseColor("#ff2200"))
            amountUnitView.setTextColor(Color.parseColor("#ff2200"))
        }
        // Only the unit view gets the custom typeface, and if none is available it keeps its
        // current one.
        val tf: Typeface? = CJPayTypefaceUtils.getTypeface(context)
        if (tf != null) {
            amountUnitView.setTypeface(tf)
        }
        // A missing trade_info or an amount of zero or less hides both the number and its unit.
        // They are never shown apart.
        if (cashdeskResponse!!.data.trade_info != null && cashdeskResponse!!.data.trade_info.amount > 0) {
            amountView.text = DensityUtils.formatAmount(cashdeskResponse!!.data.trade_info.amount)
            amountView.visibility = View.VISIBLE
            amountUnitView.visibility = View.VISIBLE
        } else {
            amountView.visibility = View.GONE
            amountUnitView.visibility = View.GONE
        }
    }

    override fun updateConfirmButton(isCreditPay: Boolean) {
        // The method does nothing before bindData has stored a response or when there is no
        // context, so early calls leave the label unchanged.
        if (context != null && cashdeskResponse != null) {
            if (isCreditPay) {
                confirmButton.text = ""
            } else {
                // The label depends on the show type from the base class: 3 or 4 uses one fixed
                // string, and any other value uses the server description, or a default string
                // when that is empty.
                val showType: Int = methodShowType
                if (showType == 3 || showType == 4) {
                    confirmButton.text =
                        context!!.resources.getString(R.string.dq)
                } else if (showType == 2) {
                    if (TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                        confirmButton.text =
                            context!!.resources.getString(R.string.er)
                    } else {
                        confirmButton.text = cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc
                    }
                } else {
                    if (TextUtils.isEmpty(cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                        confirmButton.text =
                            context!!.resources.getString(R.string.er)
                    } else {
                        confirmButton.text = cashdeskResponse!!.data.cashdesk_show_conf.confirm_btn_desc
                    }
                }
            }
        }
    }

    private fun showTimeTitle(title: String) {
        // Color and size are set before measuring so that measureText uses the 14 dip paint.
        middleTitleView.setTextColor(ContextCompat.getColor(context, R.color.ct))
        middleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        var startX: Float = 0f
        if (TextUtils.isEmpty(title).not()) {
            startX = middleTitleView.paint.measureText(title)
        }

        // Left gravity plus a margin of half the spare width centres the text by hand. Example: a
        // 1080 px screen and 200 px of text give a margin of (1080 - 200) / 2 = 440. An empty
        // title measures 0, so the margin becomes half the screen width.
        val leftMargin: Int = (DensityUtils.getScreenWidth(context) - startX).toInt() / 2
        (middleTitleView.layoutParams as FrameLayout.LayoutParams).setMargins(leftMargin, 0, 0, 0)
        (middleTitleView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        middleTitleView.text = title
    }

    /**
     * 加载收银台标题布局
     */
    override fun initTitle() {
        (middleTitleView.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
        (middleTitleView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        // Margins and gravity are reset first because showTimeTitle leaves a left margin and left
        // gravity behind.
        middleTitleView.setTextColor(ContextCompat.getColor(context, R.color.c8))
        middleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)

        // A non-empty title from the shared CashierStore params wins. Otherwise a formatted string
        // resource is shown.
        if (TextUtils.isEmpty(CashierStore.commonParams?.title).not()) {
            // activity 标题中间 title
            middleTitleView.text = CashierStore.commonParams?.title
        } else {
            middleTitleView.text = CJPayTextFormatter.formatText(
                context.resources.getString(
                    R.string.gv
                )
            )
        }
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
    }

}
