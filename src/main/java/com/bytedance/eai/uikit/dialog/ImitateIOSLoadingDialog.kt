/*
 * Builds a centered loading dialog with a dimmed backdrop, an optional message line and a content
 * panel whose color can be changed. The Builder collects settings with chainable setters, and
 * create() applies them in a fixed order to a newly built dialog. The constructor must have
 * inflated the layout first so that those setters find their views. The dialog's methods, plus the
 * Builder's setMessage and create, first call PatchProxy.proxy and return at once, with its result
 * where one is expected, when it reports isSupported.
 */
package com.bytedance.eai.uikit.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.common.utility.m
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ImitateIOSLoadingDialog : Dialog {
    /**
     * The one-argument form uses the R.style.f1 theme, and the Builder always goes through it.
     */
    constructor(context: Context) : this(context, R.style.f1)

    constructor(context: Context, theme: Int) : super(context, theme) {
        // setContentView must run before initViews, which looks up the message and content views
        // in this layout; findViewById finds nothing before content is set.
        setContentView(R.layout.ku)
        initViews()
    }

    private fun initViews() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 16796).isSupported) {
            return
        }
        window?.apply {
            attributes.gravity = Gravity.CENTER
            val lp = attributes
            lp.dimAmount = 0.5f
            // Reassigning the attributes pushes the gravity and dim changes to the window; editing
            // the returned params alone is not guaranteed to take effect.
            window?.attributes = lp
        }
        mMessageView = findViewById(R.id.a0s)
        mContentLayout = findViewById(R.id.content_layout)
    }

    private var mMessageView: TextView? = null

    private var mContentLayout: ViewGroup? = null

    fun setMessage(message: String?) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 16798).isSupported) {
            return
        }
        m.a(mMessageView, message)
    }

    fun setShowMessage(isShowMessage: Boolean) {
        if (PatchProxy.proxy(arrayOf(isShowMessage), this, changeQuickRedirect, false, 16797).isSupported) {
            return
        }
        // False maps to GONE rather than INVISIBLE, so the hidden message gives up its space in
        // the layout.
        m.a(mMessageView, if (!isShowMessage) View.GONE else View.VISIBLE)
    }

    fun setBackgroundColor(backgroundColor: Int) {
        if (PatchProxy.proxy(arrayOf(backgroundColor), this, changeQuickRedirect, false, 16799).isSupported) {
            return
        }
        // The Builder default of -1 (the int of opaque white) leaves the layout's own background
        // unchanged.
        if (backgroundColor == -1) {
            return;
        }
        mContentLayout?.let {
            it.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Defaults are no message, message shown, not cancelable, no cancel on outside touch, no
     * cancel listener, and a background of -1, which setBackgroundColor ignores.
     */
    class Builder(private val context: Context) {
        private var message: String? = null
        private var isShowMessage = true

        fun setMessage(message: String): Builder {
            val proxy = PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 16794)
            if (proxy.isSupported) {
                return proxy.result as Builder
            }
            this.message = message
            return this
        }

        fun setShowMessage(isShowMessage: Boolean): Builder {
            this.isShowMessage = isShowMessage
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this
        }

        fun setBackgroundColor(backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor;
            return this
        }

        fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener?): Builder {
            this.cancelListener = cancelListener
            return this
        }

        private var isCancelable = false
        private var isCancelOutside = false
        private var cancelListener: DialogInterface.OnCancelListener? = null
        private var backgroundColor = -1;

        fun create(): ImitateIOSLoadingDialog {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16795)
            if (result.isSupported) {
                return result.result as ImitateIOSLoadingDialog
            }
            val dialog = ImitateIOSLoadingDialog(context)
            // Outside touch is set before cancelable because the platform's
            // setCanceledOnTouchOutside(true) also turns cancelable on. Calling setCancelable
            // afterwards lets isCancelable win, and when it is false, outside touches do not
            // cancel either.
            dialog.setCanceledOnTouchOutside(isCancelOutside)
            dialog.setCancelable(isCancelable)
            dialog.setOnCancelListener(cancelListener)
            // The message is set even when setShowMessage(false) will hide it, and a null message
            // from an unset Builder is passed through as well.
            dialog.setMessage(message)
            dialog.setShowMessage(isShowMessage)
            dialog.setBackgroundColor(backgroundColor)
            return dialog
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect?=null
        }
    }

    override fun show() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 16800).isSupported) {
            return
        }
        try {
            // An exception from super.show() is caught and dropped, so show() never throws; the
            // dialog then simply does not appear.
            super.show()
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }

}
