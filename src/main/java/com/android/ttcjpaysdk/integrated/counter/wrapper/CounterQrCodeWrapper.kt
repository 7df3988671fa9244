/*
 * Drives a payment page that shows an order's QR code. updateData stores the response, fills the
 * title, amount, product name and theme colour from it and from CashierStore, then loads the QR
 * image from a URL and logo it keeps in fields. The reload button repeats that same load after an
 * error. When the response enables sharing, a clickable tip lets the user save a poster: on
 * Android M and later it first checks storage permission, then on the executor draws a fixed-size
 * bitmap through drawShareImage, writes it as a JPEG and posts a toast back to the main thread.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.ttcjpaysdk.base.theme.CJPayThemeManager
import com.android.ttcjpaysdk.base.theme.widget.CJPayFlexibleRoundCornerImageView
import com.android.ttcjpaysdk.base.ui.text.CJPayTextUtils
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.utils.CJPayClickableSpan
import com.android.ttcjpaysdk.base.utils.CJPayTypefaceUtils
import com.android.ttcjpaysdk.base.utils.DensityUtils
import com.android.ttcjpaysdk.base.draw.CJPayDimenUtils
import com.android.ttcjpaysdk.base.draw.CJPayPaintUtils
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.data.QrCodeResponse
import com.ss.android.caijing.cjpay.env.permission.PermissionManager
import com.renrazo.campai.R

/**
 * 聚合码下单页面
 * @param contentView 容器View
 */
class CounterQrCodeWrapper(contentView: View, counterWrapperContainer: Int) :
    CounterWrapperBase2(contentView, counterWrapperContainer) {
    companion object {
        /**
         * Poster width in dp. Together with the 560 dp height used in saveQrCodeImage it fixes the
         * bitmap size, and every drawing offset in drawShareImage assumes this width, such as the
         * card spanning 38 to 338 dp.
         */
        const val IMAGE_WIDTH_BEFORE = 375
    }

    /**
     * All views are looked up once at construction, so contentView must already contain each of
     * these ids when the wrapper is built.
     */
    private val qrCodeRootView: RelativeLayout = contentView.findViewById(R.id.lq)
    private val backView: ImageView = contentView.findViewById(R.id.ia)
    private val middleTitle: TextView = contentView.findViewById(R.id.kp)
    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.kn)
    private val totalValue: TextView = contentView.findViewById(R.id.mm)
    private val unitView: TextView = contentView.findViewById(R.id.mo)
    private val productName: TextView = contentView.findViewById(R.id.lr)
    private val qrCodeView: ImageView = contentView.findViewById(R.id.ly)
    private val qrCodeLoadingView: ProgressBar = contentView.findViewById(R.id.lt)
    private val qrCodeErrorTip: TextView = contentView.findViewById(R.id.ls)
    private val reloadButton: Button = contentView.findViewById(R.id.lu)
    private val qrCodeTipLayout: FrameLayout = contentView.findViewById(R.id.lx)
    private val qrCodeTip: CJPayFlexibleRoundCornerImageView = contentView.findViewById(R.id.lw)
    private val qrCodeSaveTip: TextView = contentView.findViewById(R.id.lv)

    /**
     * Starts true, but updateData overwrites it and uses false when the response lacks the flag.
     * Both load callbacks read it to decide whether the save tip appears.
     */
    private var shareImageSwitch = true
    /**
     * The URL and logo are cached from the last updateData so the reload button can repeat the
     * same load. They stay empty until updateData runs.
     */
    private var qrCodeImageUrl = ""
    private var logoUrl = ""

    override fun bindClickListeners() {
        // Back goes through the Activity only when context is one. Any other context makes the
        // click do nothing.
        backView.setOnClickListener {
            (context as? Activity)?.onBackPressed()
        }
        reloadButton.setOnClickListener {
            // Reload hides the error views, shows the spinner and reuses the cached URLs. The save
            // tip becomes visible only once a bitmap arrives in the callback.
            setErrorVisible(false)
            showLoading(0)
            loadQrCodeBitmap(executor, qrCodeImageUrl, logoUrl) { finalQrCode ->
                qrCodeView.setImageBitmap(finalQrCode)
                qrCodeSaveTip.visibility = if (shareImageSwitch) View.VISIBLE else View.GONE
            }
        }
    }

    override fun updateData(cjPayQrCodeResponse: QrCodeResponse?) {
        showLoading(0)
        // response must be assigned before updateThemeColor, which reads it. The title, amount and
        // product name come from CashierStore instead. The save tip text is set here, but its
        // visibility is only changed after the image loads.
        response = cjPayQrCodeResponse
        updateTitle()
        updateAmount()
        updateProductName()
        updateThemeColor()
        // A missing flag anywhere along the chain turns sharing off, so no tip text is built.
        shareImageSwitch = response?.data?.pay_params?.qrcode_data?.share_image_switch ?: false
        if (shareImageSwitch) {
            setSaveTipText(response?.data?.pay_params?.qrcode_data?.share_desc ?: "")
        }
        qrCodeImageUrl = response?.data?.pay_params?.qrcode_data?.image_url ?: ""
        logoUrl = response?.data?.pay_params?.qrcode_data?.logo ?: ""

        loadQrCodeBitmap(executor, qrCodeImageUrl, logoUrl) { finalQrCode ->
            qrCodeView.setImageBitmap(finalQrCode)
            qrCodeSaveTip.visibility = if (shareImageSwitch) View.VISIBLE else View.GONE
        }
    }

    /**
     * This never hides the indicator; hideLoading is its counterpart.
     */
    fun showLoading(style: Int) {
        // only style 0 shows the qr code loading indicator
        if (style == 0) {
            qrCodeLoadingView.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        qrCodeLoadingView.visibility = View.GONE
    }

    /**
     * Both casts require middleTitle's parent to be a FrameLayout, otherwise a ClassCastException
     * is thrown. When CashierStore has no title, the text falls back to the formatted string
     * resource.
     */
    override fun updateTitle() {
        (middleTitle.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 0)
        (middleTitle.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        middleTitle.setTextColor(ContextCompat.getColor(context, R.color.c8))
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        if (!TextUtils.isEmpty(CashierStore.title())) {
            middleTitle.text = CashierStore.title()
        } else {
            middleTitle.text =
                CJPayTextUtils.format(context.resources.getString(R.string.gv))
        }
    }

    override fun updateAmount() {
        // With no cashdesk response nothing is updated. Every !! below relies on this check.
        if (CashierStore.cashdeskResponse == null) return
        // Color.parseColor throws for strings it cannot read. Such a value lands in the catch
        // block and gets the same fallback colour as an empty one: "" takes the else branch, and
        // "notacolor" takes the catch.
        try {
            if (!TextUtils.isEmpty(CashierStore.cashdeskResponse!!.data.cashdesk_show_conf.theme.amount_color)) {
                totalValue.setTextColor(Color.parseColor(CashierStore.cashdeskResponse!!.data.cashdesk_show_conf.theme.amount_color))
                unitView.setTextColor(Color.parseColor(CashierStore.cashdeskResponse!!.data.cashdesk_show_conf.theme.amount_color))
            } else {
                totalValue.setTextColor(Color.parseColor("#222222"))
                unitView.setTextColor(Color.parseColor("#222222"))
            }
        } catch (e: Exception) {
            totalValue.setTextColor(Color.parseColor("#222222"))
            unitView.setTextColor(Color.parseColor("#222222"))
        }

        CJPayTypefaceUtils.getTypeface(context)?.let {
            unitView.typeface = it
        }

        // Only a positive amount shows the figure and unit. Zero, a negative value or a missing
        // trade_info hides both. saveQrCodeImage later copies totalValue's text whether or not it
        // is visible.
        if (CashierStore.cashdeskResponse!!.data.trade_info != null && CashierStore.cashdeskResponse!!.data.trade_info.amount > 0) {
            totalValue.text =
                DensityUtils.formatAmount(CashierStore.cashdeskResponse!!.data.trade_info.amount)
            totalValue.visibility = View.VISIBLE
            unitView.visibility = View.VISIBLE
        } else {
            totalValue.visibility = View.GONE
            unitView.visibility = View.GONE
        }
    }

    override fun updateProductName() {
        // Any missing link in the chain gives an empty product name rather than a crash.
        productName.text = CashierStore.cashdeskResponse?.data?.trade_info?.trade_name ?: ""
    }

    override fun setErrorVisible(isVisible: Boolean) {
        // The error tip and the reload button are always shown or hidden together.
        if (isVisible) {
            qrCodeErrorTip.visibility = View.VISIBLE
            reloadButton.visibility = View.VISIBLE
        } else {
            qrCodeErrorTip.visibility = View.GONE
            reloadButton.visibility = View.GONE
        }
    }

    private fun updateThemeColor() {
        // A non-empty theme_color from the response wins and must be a string Color.parseColor
        // accepts. Otherwise the current theme colour is used, and finally #4BA1F8 when no theme
        // colour exists.
        if (!TextUtils.isEmpty(response?.data?.pay_params?.qrcode_data?.theme_color)) {
            qrCodeTip.setImageDrawable(ColorDrawable(Color.parseColor(response!!.data.pay_params.qrcode_data.theme_color)))
        } else {
            qrCodeTip.setImageDrawable(ColorDrawable(Color.parseColor(CJPayThemeManager.getInstance()
                .currentTheme()
                ?.colorInfo?.color ?: "#4BA1F8")))
        }
    }

    private fun setSaveTipText(desc: String) {
        // The text is the resource prefix followed by desc. The span covers only the prefix, so
        // with a 4-character prefix and desc "abc" only positions 0 to 4 are clickable.
        val tip =
            context.resources.getString(R.string.h5) + desc
        val spannableString = SpannableString(tip)

        spannableString.setSpan(object : NoUnderlineClickableSpan() {
            override fun doClick(widget: View) {
                reportSaveClick()
                // Below M, storage permission is granted at install time, so saving starts
                // directly. On M and later it is checked first and requested if missing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionManager.hasPermission(
                            context,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    ) {
                        saveQrCodeAsync()
                    } else {
                        PermissionManager.getInstance().requestPermissions(
                            context, 1, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), arrayOf(""),
                            PermissionManager.PermissionCallback { requestCode, permissions, grantResults ->
                                for (i in permissions.indices) {
                                    val grantResult = grantResults[i]
                                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[i]) {
                                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                            saveQrCodeAsync()
                                        } else {
                                            DensityUtils.showToast(
                                                context,
                                                context.resources.getString(R.string.gy)
                                            )
                                        }
                                    }
                                }
                            })
                    }
                } else {
                    saveQrCodeAsync()
                }
            }

        }, 0, context.resources.getString(R.string.h5).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        qrCodeSaveTip.text = spannableString
        // Without LinkMovementMethod the TextView does not deliver clicks to the span.
        qrCodeSaveTip.movementMethod = LinkMovementMethod.getInstance()
        qrCodeSaveTip.highlightColor = context.resources.getColor(R.color.dz)
    }

    /**
     * Subclasses supply doClick. Drawing drops the underline and uses the fixed #4BA1F8 colour,
     * whatever the current theme is.
     */
    abstract class NoUnderlineClickableSpan : CJPayClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#4BA1F8")
        }
    }

    fun saveQrCodeAsync() {
        // Drawing and writing the poster run on the executor, away from the main thread.
        executor.execute {
            saveQrCodeImage {
                // The callback runs on the executor thread, so the toast is posted to the main
                // looper.
                Handler(Looper.getMainLooper())
                    .post {
                        DensityUtils.showToast(
                            context,
                            context.resources.getString(R.string.h6)
                        )
                    }
            }
        }
    }

    /**
     * This runs synchronously: it builds a 375 by 560 dp ARGB_8888 bitmap, draws the poster,
     * writes it as a JPEG, recycles the bitmap and then calls callback.
     */
    fun saveQrCodeImage(callback: () -> Unit) {
        val shareImageBitmap = Bitmap.createBitmap(
            CJPayDimenUtils.dpToPx(
                IMAGE_WIDTH_BEFORE.toFloat(),
                context
            ), CJPayDimenUtils.dpToPx(560f, context), Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(shareImageBitmap)
        // Uses the same colour choice as updateThemeColor, so the poster's background matches the
        // on-screen tip.
        val themeColor = if (!TextUtils.isEmpty(response?.data?.pay_params?.qrcode_data?.theme_color))
            Color.parseColor(response!!.data.pay_params.qrcode_data.theme_color)
        else
            Color.parseColor(CJPayThemeManager.instance
                .currentTheme()
                ?.colorInfo?.color ?: "#4BA1F8")

        val payeeName = response?.data?.pay_params?.qrcode_data?.share_image?.payee_name ?: ""
        val validityDesc =
            response?.data?.pay_params?.qrcode_data?.share_image?.validity_desc ?: ""
        val usernameDesc =
            response?.data?.pay_params?.qrcode_data?.share_image?.username_desc ?: ""
        // The price is the text updateAmount last wrote, not a fresh read of the amount.
        val price = totalValue.text.toString()
        val unit = context.resources.getString(R.string.es)
        val productName = CashierStore.cashdeskResponse?.data?.trade_info?.trade_name ?: ""

        drawShareImage(
            canvas,
            themeColor,
            payeeName,
            validityDesc,
            usernameDesc,
            price,
            unit,
            productName
            , qrCodeView, qrCodeTipLayout
        )
        // The current time in milliseconds goes into the file name, so saves made at different
        // moments get different names.
        DensityUtils.saveBitmap(
            context,
            shareImageBitmap,
            "qrcode" + System.currentTimeMillis() + ".jpg",
            "image/jpeg",
            Bitmap.CompressFormat.JPEG
        )
        // The bitmap is recycled after saveBitmap returns and must not be used afterwards.
        // callback runs after that in every case.
        shareImageBitmap.recycle()
        callback()
    }

    /**
     * Layers are painted in order, so later ones cover earlier ones: background, shop name,
     * validity text, card, user name, price, unit, product name, QR view, tip view. The caller
     * passes payeeName as shopName and validityDesc as promoteText.
     */
    private fun drawShareImage(
        canvas: Canvas,
        themeColor: Int,
        shopName: String,
        promoteText: String,
        userName: String,
        price: String,
        priceUnit: String,
        productName: String,
        qrCodeImage: View,
        saveTipImage: View
    ) {

        // draw top background color
        val paint = CJPayPaintUtils.setPaintStyle(
            CJPayPaintUtils.setPaintColor(CJPayPaintUtils.initPaint(Paint()), themeColor),
            Paint.Style.FILL
        )
        // The rectangle spans the whole canvas, so the theme colour fills the background before
        // anything else is drawn.
        val rect = Rect(0, 0, canvas.width, canvas.height)
        canvas.drawRect(rect, paint)

        // draw shop name
        val nameTextPaint = CJPayPaintUtils.initPaint(Paint())
        CJPayPaintUtils.drawTextLine(
            canvas,
            shopName,
            CJPayPaintUtils.setBold(
                CJPayPaintUtils.setTextSize(
                    CJPayPaintUtils.setPaintColor(
                        nameTextPaint,
                        context.resources.getColor(R.color.e1)
                    ),
                    CJPayDimenUtils.dpToPxFloat(34f, context)
                ),
                true
            ),
            CJPayDimenUtils.dpToPxFloat(31f, context)
        )

        // draw validity description
        val promoteTextPaint = CJPayPaintUtils.initPaint(Paint())
        // The validity text sits at 521 dp, below the card's bottom edge at 504 dp and inside the
        // 560 dp height.
        CJPayPaintUtils.drawTextLine(
            canvas,
            promoteText,
            CJPayPaintUtils.setTextSize(
                CJPayPaintUtils.setPaintColor(
                    promoteTextPaint,
                    context.resources.getColor(R.color.e1)
                ),
                CJPayDimenUtils.dpToPxFloat(14f, context)
            ),
            CJPayDimenUtils.dpToPxFloat(521f, context)
        )

        // draw card
        val cardPaint = CJPayPaintUtils.setPaintStyle(
            CJPayPaintUtils.setPaintColor(
                CJPayPaintUtils.initPaint(Paint()),
                context.resources.getColor(R.color.e1)
            ),
            Paint.Style.FILL
        )
        // The card runs from 38 to 338 dp, leaving 38 dp on the left and 37 dp on the right of the
        // 375 dp width. It has 8 dp corner radii.
        canvas.drawRoundRect(
            RectF(
                CJPayDimenUtils.dpToPxFloat(38f, context),
                CJPayDimenUtils.dpToPxFloat(89f, context),
                CJPayDimenUtils.dpToPxFloat(338f, context),
                CJPayDimenUtils.dpToPxFloat(504f, context)
            ),
            CJPayDimenUtils.dpToPxFloat(8f, context),
            CJPayDimenUtils.dpToPxFloat(8f, context),
            cardPaint
        )

        // draw username
        val userNameTextPaint = CJPayPaintUtils.initPaint(Paint())
        CJPayPaintUtils.drawTextLine(
            canvas,
            userName,
            CJPayPaintUtils.setTextSize(
                CJPayPaintUtils.setPaintColor(
                    userNameTextPaint,
                    context.resources.getColor(R.color.c8)
                ),
                CJPayDimenUtils.dpToPxFloat(12f, context)
            ),
            CJPayDimenUtils.dpToPxFloat(110f, context)
        )

        // draw price
        val priceTextPaint = CJPayPaintUtils.initPaint(Paint())
        // The rectangle returned for the price is kept so the unit can be placed against it.
        val priceRect = CJPayPaintUtils.drawTextLine(
            canvas,
            price,
            CJPayPaintUtils.setBold(
                CJPayPaintUtils.setTextSize(
                    CJPayPaintUtils.setPaintColor(
                        priceTextPaint,
                        context.resources.getColor(R.color.c5)
                    ),
                    CJPayDimenUtils.dpToPxFloat(42f, context)
                ),
                true
            ),
            CJPayDimenUtils.dpToPxFloat(136f, context)
        )

        // draw price unit
        val priceUnitTextPaint = CJPayPaintUtils.setBold(
            CJPayPaintUtils.setTextSize(
                CJPayPaintUtils.setPaintColor(
                    CJPayPaintUtils.initPaint(Paint()),
                    context.resources.getColor(R.color.c5)
                ),
                CJPayDimenUtils.dpToPxFloat(22f, context)
            ),
            true
        )
        val priceUnitRect = Rect()
        priceUnitTextPaint.getTextBounds(priceUnit, 0, priceUnit.length, priceUnitRect)
        // The unit sits left of the price, on the price's bottom line. If the price starts at 300
        // px, 4 dp is 8 px and the unit is 30 px wide, the unit is drawn from x = 262.
        canvas.drawText(
            priceUnit,
            priceRect.left - CJPayDimenUtils.dpToPxFloat(4f, context) - priceUnitRect.width(),
            priceRect.bottom,
            priceUnitTextPaint
        )

        // draw product name
        val productNameTextPaint = CJPayPaintUtils.setTextSize(
            CJPayPaintUtils.setPaintColor(
                CJPayPaintUtils.initPaint(TextPaint()),
                context.resources.getColor(R.color.c8)
            ),
            CJPayDimenUtils.dpToPxFloat(12f, context)
        )
        // The cast expects the helper chain to hand back a TextPaint, since it was started from
        // TextPaint(). The product name wraps within 220 dp, starting at 183 dp.
        CJPayPaintUtils.drawStaticLayout(
            canvas,
            productName,
            productNameTextPaint as TextPaint,
            CJPayDimenUtils.dpToPxFloat(220f, context),
            CJPayDimenUtils.dpToPxFloat(183f, context)
        )

        // draw qr code and tip layout
        var topMargin = CJPayDimenUtils.dpToPxFloat(244f, context)
        // The QR view is copied at 244 dp from the top, using its current on-screen content.
        CJPayPaintUtils.drawBitmapView(canvas, qrCodeImage, topMargin)

        // The view's laid-out pixel height moves the tip directly below the QR code. A view that
        // has not been laid out has height 0, and the tip would then overlap the QR code.
        topMargin += qrCodeImage.height
        CJPayPaintUtils.drawBitmapView(canvas, saveTipImage, topMargin)
        canvas.save()
        canvas.restore()
    }
}
