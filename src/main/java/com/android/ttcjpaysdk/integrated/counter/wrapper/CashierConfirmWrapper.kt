/*
 * Drives a payment confirmation dialog. Its child views are looked up once at construction, filled
 * from a CashdeskResponse in bindData, wired to click handlers in initListeners, and sized by
 * screen orientation in updateLayoutSize. Almost every method reads the shared responseBean that
 * bindData stores, so labels, amount, trade name and help info stay blank or hidden until it is
 * set. The right icon opens a customer-service popup whose phone row leads to a reusable call
 * dialog and whose second row copies a value to the clipboard. The back button, the service
 * actions and the call dialog cast context to Activity.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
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

import com.android.ttcjpaysdk.base.CJPayCommonParams
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.ui.CJPayLoadingView
import com.android.ttcjpaysdk.base.ui.dialog.CJPayCommonDialog
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialogBuilder
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialogUtils
import com.android.ttcjpaysdk.base.ui.text.TitleTextFormatter
import com.android.ttcjpaysdk.base.utils.CJPayTypefaceUtils
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.renrazo.campai.R

/**
 * Both constructor arguments go straight to BaseConfirmWrapper; this class only adds view lookups
 * and behaviour on top of the shared contentView.
 */
class CashierConfirmWrapper(contentView: View, resId: Int) :
        BaseConfirmWrapper(contentView, resId) {

    private val paymentConfirmRoot: RelativeLayout = contentView.findViewById(R.id.kz)
    private val confirmDialogRoot: RelativeLayout = contentView.findViewById(R.id.ms)
    private var backButton: ImageView = contentView.findViewById(R.id.ia)
    private val loadingView: CJPayLoadingView = contentView.findViewById(R.id.i4)
    private var middleTitle: TextView = contentView.findViewById(R.id.kp)
    private var middleImage: ImageView = contentView.findViewById(R.id.kq)
    private var totalValue: TextView = contentView.findViewById(R.id.mm)
    private var unit: TextView = contentView.findViewById(R.id.mo)
    private var productName: TextView = contentView.findViewById(R.id.lr)
    private var paymentListView: RecyclerView = contentView.findViewById(R.id.l3)
    private var totalValueLayout: RelativeLayout = contentView.findViewById(R.id.mn)
    private var confirmButton: CJPayCustomButton = contentView.findViewById(R.id.`is`)
    private var rightImage: ImageView = contentView.findViewById(R.id.m7)
    /**
     * Wraps a child view holding the service popup, its close view, content text and the tel and
     * qq rows used by updateHelpInfo and the listeners below.
     */
    private var customerServiceHolder: CustomerServiceWrapper = CustomerServiceWrapper(contentView.findViewById(R.id.j2))
    private var loadingProgress: ProgressBar = contentView.findViewById(R.id.iu)
    @JvmField
    var confirmDialog: CJPayCommonDialog? = null

    override fun initListeners() {
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A null context makes the back tap do nothing; otherwise it hands the tap to the
                // Activity's own back handling.
                if (context != null) {
                    (context as Activity).onBackPressed()
                }
            }
        })
        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The confirm action is delegated to actionListener, and a null listener makes the
                // tap a no-op.
                actionListener?.onConfirmClick()
            }
        })
        // Passing a null configuration leaves CJPayTrackUtils.isLandscape to decide orientation
        // from context; if this runs before bindData, responseBean is null and the height falls
        // back to 308 dp.
        updateLayoutSize(null)

        customerServiceHolder.closeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The tap is dropped whenever DensityUtils.isClickValid reports false.
                if (!DensityUtils.isClickValid()) return
                toggleServicePopup(false)
            }
        })
        customerServiceHolder.telButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // responseBean is copied to a local so the null check and the reads below see the
                // same object.
                val data = responseBean
                if (!DensityUtils.isClickValid() || data == null) return
                // The call dialog is offered only when the response carries a non-empty tel value.
                if (!TextUtils.isEmpty(data.data.cashdesk_show_conf.help_info.tel)) {
                    showCallDialog()
                }
            }
        })
        customerServiceHolder.qqButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val data = responseBean
                if (!DensityUtils.isClickValid() || data == null) return
                if (!TextUtils.isEmpty(data.data.cashdesk_show_conf.help_info.qq)) {
                    // The non-empty qq value is written to the system clipboard, and the
                    // R.string.et text is then shown as a toast.
                    val clipBoard = (context as Activity).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipBoard.text = data.data.cashdesk_show_conf.help_info.qq
                    DensityUtils.displayToast(context, context!!.resources.getString(R.string.et))
                }
            }
        })
        rightImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!DensityUtils.isClickValid()) {
                    return
                }
                toggleServicePopup(true)
            }
        })
        // On Android, setting even a null click listener marks the view clickable, so taps on the
        // popup are consumed instead of reaching views behind it.
        customerServiceHolder.serviceLayout.setOnClickListener(null)
    }

    override fun bindData(cashdeskResponse: CashdeskResponse?) {
        // This must be assigned first, because every update helper below reads responseBean rather
        // than the parameter.
        responseBean = cashdeskResponse

        backButton.setImageResource(R.drawable.p9)
        rightImage.setImageResource(R.drawable.ow)
        // The service icon starts hidden; updateHelpInfo makes it visible only when the response
        // enables help.
        rightImage.visibility = View.GONE

        updateMiddleView()
        updateAmount()
        updateTradeName()
        updateConfirmText(false)

        updateHelpInfo(cashdeskResponse)
    }

    /**
     * The incoming string is shown through setMiddleTitle, which restyles and left-offsets the
     * title but leaves visibility alone, so it stays hidden while a title bitmap is shown.
     */
    override fun setTitle(time: String) {
        setMiddleTitle(time)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            loadingProgress.visibility = View.VISIBLE
        } else {
            loadingProgress.visibility = View.GONE
        }
    }

    override fun setBackButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            backButton.visibility = View.VISIBLE
        } else {
            backButton.visibility = View.GONE
        }
    }

    /**
     * Restores the idle state: back button shown, progress hidden, and the label rebuilt from the
     * response.
     */
    override fun resetToDefault() {
        backButton.visibility = View.VISIBLE
        loadingProgress.visibility = View.GONE
        updateConfirmText(false)
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        confirmButton.isEnabled = isEnabled
    }

    override fun getPaymentListView(): RecyclerView {
        return paymentListView
    }

    /**
     * Returns early with a null response. Otherwise it colours the amount and its unit from the
     * theme, and shows both only for a positive amount.
     */
    private fun updateAmount() {
        val data = responseBean ?: return
        // An empty theme colour and a string Color.parseColor rejects both end up with the same
        // #222222 fallback.
        try {
            if (!TextUtils.isEmpty(data.data.cashdesk_show_conf.theme.amount_color)) {
                totalValue.setTextColor(Color.parseColor(data.data.cashdesk_show_conf.theme.amount_color))
                unit.setTextColor(Color.parseColor(data.data.cashdesk_show_conf.theme.amount_color))
            } else {
                totalValue.setTextColor(Color.parseColor("#222222"))
                unit.setTextColor(Color.parseColor("#222222"))
            }
        } catch (e: Exception) {
            totalValue.setTextColor(Color.parseColor("#222222"))
            unit.setTextColor(Color.parseColor("#222222"))
        }

        // Only the unit gets the custom typeface; the amount keeps its default one.
        val light = CJPayTypefaceUtils.getTypeface(context)
        if (light != null) {
            unit.typeface = light
        }

        // A missing trade_info or an amount of 0 or less hides both the amount and the unit.
        if (data.data.trade_info != null && data.data.trade_info.amount > 0L) {
            totalValue.text = DensityUtils.formatAmount(data.data.trade_info.amount)
            totalValue.visibility = View.VISIBLE
            unit.visibility = View.VISIBLE
        } else {
            totalValue.visibility = View.GONE
            unit.visibility = View.GONE
        }
    }

    /**
     * Shows the trade name only when one exists, capping its width to the dialog's usable width
     * minus 32 dp of padding.
     */
    private fun updateTradeName() {
        val data = responseBean
        if (data != null && data.data.trade_info != null && !TextUtils.isEmpty(data.data.trade_info.trade_name)) {
            val dialogSpace = DensityUtils.getAvailableWidth(context)
            // Example: an available width of 1080 px at density 3 gives a maximum of 1080 - 96 =
            // 984 px; a non-positive available width switches to the full screen width.
            if (dialogSpace > 0) {
                productName.setMaxWidth(dialogSpace - DensityUtils.dipToPx(context, 32f))
            } else {
                productName.setMaxWidth(DensityUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 32f))
            }
            productName.text = data.data.trade_info.trade_name

            // A theme colour that fails to parse falls back to the same #b0b0b0 grey used when no
            // colour is given.
            try {
                if (data != null) {
                    if (!TextUtils.isEmpty(data.data.cashdesk_show_conf.theme.trade_name_color)) {
                        productName.setTextColor(Color.parseColor(data.data.cashdesk_show_conf.theme.trade_name_color))
                    } else {
                        productName.setTextColor(Color.parseColor("#b0b0b0"))
                    }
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

    /**
     * Does nothing without a context or response. While loading the label is blanked, so the
     * button shows only its own loading state.
     */
    override fun updateConfirmText(isLoading: Boolean) {
        if (context == null || responseBean == null) return
        if (isLoading) {
            confirmButton.setText("")
            return
        }
        val methodShowType = getMethodShowType()
        // Method show types 3 and 4 force the fixed R.string.dq label. Type 2 and every other
        // value share one rule: use confirm_btn_desc when it is non-empty, otherwise R.string.er.
        if (methodShowType == 3 || methodShowType == 4) {
            confirmButton.setText(context!!.resources.getString(R.string.dq))
        } else if (methodShowType == 2) {
            if (TextUtils.isEmpty(responseBean!!.data.cashdesk_show_conf.confirm_btn_desc)) {
                confirmButton.setText(context!!.resources.getString(R.string.er))
            } else {
                confirmButton.setText(responseBean!!.data.cashdesk_show_conf.confirm_btn_desc)
            }
        } else if (TextUtils.isEmpty(responseBean!!.data.cashdesk_show_conf.confirm_btn_desc)) {
            confirmButton.setText(context!!.resources.getString(R.string.er))
        } else {
            confirmButton.setText(responseBean!!.data.cashdesk_show_conf.confirm_btn_desc)
        }
    }

    /**
     * Positions the title by hand instead of centring it: the left margin is half of what remains
     * of a 319 dp width after the measured text.
     */
    private fun setMiddleTitle(title: String) {
        middleTitle.setTextColor(ContextCompat.getColor(context!!, R.color.ct))
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        var titWidth = 0f
        if (!TextUtils.isEmpty(title)) {
            titWidth = middleTitle.getPaint().measureText(title)
        }
        // Example: at density 3, 319 dp is 957 px, so a 300 px title gets a left margin of (957 -
        // 300) / 2 = 328 px; an empty title gets 478 px.
        val margin: Float = (DensityUtils.dipToPx(context!!, 319f) - titWidth) / 2
        val titParams: FrameLayout.LayoutParams = middleTitle.getLayoutParams() as FrameLayout.LayoutParams
        titParams.setMargins(margin.toInt(), 0, 0, 0)
        titParams.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        middleTitle.text = title
    }

    /**
     * A global title bitmap takes priority over text. Otherwise it undoes the margin and left
     * gravity that setMiddleTitle may have applied, and restores the 17 dp centred style.
     */
    override fun updateMiddleView() {
        if (CJPayCommonParams.titleBitmap != null) {
            middleImage.setImageBitmap(CJPayCommonParams.titleBitmap)
            middleImage.visibility = View.VISIBLE
            middleTitle.visibility = View.GONE
        } else {
            val titParams: FrameLayout.LayoutParams = middleTitle.getLayoutParams() as FrameLayout.LayoutParams
            titParams.setMargins(0, 0, 0, 0)
            titParams.gravity = Gravity.CENTER
            middleTitle.setTextColor(ContextCompat.getColor(context!!, R.color.c8))
            middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            // A title in CashierStore.commonParams wins; otherwise the R.string.gv text is run
            // through TitleTextFormatter.
            if (!TextUtils.isEmpty(CashierStore.commonParams?.title)) {
                middleTitle.text = CashierStore.commonParams?.title
            } else {
                val defaultDescStr = context!!.resources.getString(R.string.gv)
                middleTitle.text = TitleTextFormatter.format(defaultDescStr)
            }
            middleImage.visibility = View.GONE
            middleTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Re-sizes the dialog with the new configuration so that orientation changes switch between
     * the two sizing paths.
     */
    public override fun onConfigurationChanged(newConfig: Configuration?) {
        updateLayoutSize(newConfig)
    }

    /**
     * The base height is 308 dp, or 320 dp when a trade name exists, which is the same condition
     * under which updateTradeName shows the product name.
     */
    private fun updateLayoutSize(config: Configuration?) {
        val data = responseBean
        var originHeight = 308f
        if (data != null && data.data.trade_info != null && !TextUtils.isEmpty(data.data.trade_info.trade_name)) {
            originHeight = 320f
        }
        val dialogWidth: Int
        val dialogSpace = DensityUtils.getAvailableWidth(context)
        // Without an available width from DensityUtils, the shorter screen side is used.
        if (dialogSpace > 0) {
            dialogWidth = dialogSpace
        } else {
            if (DensityUtils.getScreenWidth(context) <= DensityUtils.getScreenHeight(context)) {
                dialogWidth = DensityUtils.getScreenWidth(context)
            } else {
                dialogWidth = DensityUtils.getScreenHeight(context)
            }
        }

        val dialogLayoutParam: RelativeLayout.LayoutParams = confirmDialogRoot.getLayoutParams() as RelativeLayout.LayoutParams
        // The navigation bar colour API exists only from Lollipop on, so older versions keep their
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val activityWindow = (context as Activity).getWindow()
            activityWindow.setNavigationBarColor(Color.TRANSPARENT)
        }
        if (CJPayTrackUtils.isLandscape(config, context)) {
            applyDialogSizeAdjusted(dialogWidth, originHeight, dialogLayoutParam)
        } else {
            applyDialogSize(originHeight, dialogLayoutParam)
        }
    }

    /**
     * Portrait sizing uses a fixed 319 dp width and the given height, and reserves 68 dp below the
     * payment list. Example at density 2: 638 × 616 px for 308 dp, with a 136 px list margin.
     */
    private fun applyDialogSize(orighHeight: Float, layoutParams: ViewGroup.LayoutParams) {
        layoutParams.width = DensityUtils.dipToPx(context!!, 319f)
        layoutParams.height = DensityUtils.dipToPx(context!!, orighHeight)
        val listLP: RelativeLayout.LayoutParams = paymentListView.getLayoutParams() as RelativeLayout.LayoutParams
        listLP.setMargins(0, 0, 0, DensityUtils.dipToPx(context!!, 68f))
    }

    /**
     * requiredHeight is the dialog height plus one status bar plus two 5 dp gaps. When the budget
     * after one status bar is smaller, the height becomes the budget minus two status bars and the
     * gaps, and the list margin drops to 48 dp.
     */
    private fun applyDialogSizeAdjusted(contentWidth: Int, originHeight: Float, layoutParams: ViewGroup.LayoutParams) {
        val availableHeight: Int = contentWidth - DensityUtils.getStatusBarHeight(context!!)
        val requiredHeight: Int = DensityUtils.dipToPx(context!!, originHeight) + DensityUtils.getStatusBarHeight(context!!) +
                DensityUtils.dipToPx(context!!, 5f) + DensityUtils.dipToPx(context!!, 5f)
        val maxHeight: Int = contentWidth - DensityUtils.getStatusBarHeight(context!!) * 2 - DensityUtils.dipToPx(context!!, 5f) * 2
        // Shrink the dialog to the available height when its normal height does not fit
        if (availableHeight < requiredHeight) {
            layoutParams.width = DensityUtils.dipToPx(context!!, 319f)
            layoutParams.height = maxHeight
            val listLP: RelativeLayout.LayoutParams = paymentListView.getLayoutParams() as RelativeLayout.LayoutParams
            listLP.setMargins(0, 0, 0, DensityUtils.dipToPx(context!!, 48f))
        } else {
            layoutParams.width = DensityUtils.dipToPx(context!!, 319f)
            layoutParams.height = DensityUtils.dipToPx(context!!, originHeight)
            val listLP: RelativeLayout.LayoutParams = paymentListView.getLayoutParams() as RelativeLayout.LayoutParams
            listLP.setMargins(0, 0, 0, DensityUtils.dipToPx(context!!, 68f))
        }
    }

    /**
     * The keyboard state does not change this layout.
     */
    override fun onSoftKeyboardChanged(isShown: Boolean) {
    }

    /**
     * The show_help flag controls the service icon. Inside the popup, the content, tel and qq rows
     * each hide when their text is empty, and the tel and qq values get two trailing spaces.
     */
    private fun updateHelpInfo(data: CashdeskResponse?) {
        if (data != null && data.data.cashdesk_show_conf.help_info.show_help) {
            rightImage.visibility = View.VISIBLE
            customerServiceHolder.contentText?.setText(data.data.cashdesk_show_conf.help_info.content)
            customerServiceHolder.contentText?.visibility = if (TextUtils.isEmpty(data.data.cashdesk_show_conf.help_info.content)) View.GONE else View.VISIBLE
            // Rows are filled only when the holder found both the layout and its text view.
            if (customerServiceHolder.telLayout != null && customerServiceHolder.telText != null) {
                customerServiceHolder.telText?.text = data.data.cashdesk_show_conf.help_info.tel + "  "
                customerServiceHolder.telLayout?.visibility = if (TextUtils.isEmpty(data.data.cashdesk_show_conf.help_info.tel)) View.GONE else View.VISIBLE
            }
            if (customerServiceHolder.qqLayout != null && customerServiceHolder.qqText != null) {
                customerServiceHolder.qqText?.text = data.data.cashdesk_show_conf.help_info.qq + "  "
                customerServiceHolder.qqLayout?.visibility = if (TextUtils.isEmpty(data.data.cashdesk_show_conf.help_info.qq)) View.GONE else View.VISIBLE
            }
        } else {
            rightImage.visibility = View.GONE
            // With help disabled or no response, the holder's reset clears the popup state along
            // with hiding the icon.
            customerServiceHolder.reset()
        }
    }

    /**
     * Ignored without a context or once the Activity is finishing; the close view passes false and
     * the service icon passes true as forceDisplay to the animated toggle.
     */
    fun toggleServicePopup(forceDisplay: Boolean) {
        if (context == null || (context as Activity).isFinishing) {
            return
        }
        val servicePopup = customerServiceHolder.serviceLayout
        DensityUtils.toggleWithAnimation(servicePopup, forceDisplay, context as Activity, null)
    }

    fun showCallDialog() {
        val data = responseBean
        // With no response or an empty tel there is nothing to call, so no dialog is built or
        // shown.
        if (data == null || TextUtils.isEmpty(data.data.cashdesk_show_conf.help_info.tel)) {
            return
        }

        val activity = context as Activity

        // The message text is fixed when the dialog is first built, while the number dialled is
        // read from responseBean again at the moment of the tap.
        if (confirmDialog == null) {
            val builder: CJPayDialogBuilder = CJPayDialogUtils.getDefaultBuilder(activity).setActivity(activity)
            // R.string.ew is formatted with the tel value as its argument.
            val dialogMsg: String = activity.resources.getString(R.string.ew, data.data.cashdesk_show_conf.help_info.tel)
            val tmpCancel: String = "\u53d6\u6d88"
            val tmpConfirm: String = "\u786e\u5b9a"
            confirmDialog = CJPayDialogUtils.initDialog(builder.setContent(dialogMsg).setLeftBtnStr(tmpCancel).setRightBtnStr(tmpConfirm)
                .setLeftBtnListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        confirmDialog?.dismiss()
                    }
                })
                .setRightBtnListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        dialPhone(view)
                    }

                    private fun dialPhone(view: View) {
                        if (!activity.isFinishing) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call; FLAG_ACTIVITY_NEW_TASK is set before starting it
                            // from context.
                            val uri: Uri = Uri.parse("tel:" + responseBean!!.data.cashdesk_show_conf.help_info.tel)
                            val intent: Intent = Intent(Intent.ACTION_DIAL, uri)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context!!.startActivity(intent)
                        }
                    }
                }))
        }
        // Showing a dialog for a finishing Activity is skipped; a dialog already built stays
        // cached for the next call.
        if (!activity.isFinishing()) {
            confirmDialog?.show()
        }
    }
}
