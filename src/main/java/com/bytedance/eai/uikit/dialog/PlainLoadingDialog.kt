/*
 * Shows a centered, dimmed loading dialog with one message view, cancelable by back press or
 * outside touch until configure says otherwise. configure sets the message, cancelability and
 * cancel listener in one call. Like initViews and show, it returns early when PatchProxy.proxy
 * reports isSupported.
 */
package com.bytedance.eai.uikit.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.TextView
import com.bytedance.common.utility.m
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class PlainLoadingDialog : Dialog {
    constructor(context: Context) : this(context, R.style.f1)
    constructor(context: Context, theme: Int) : super(context, theme) {
        setContentView(R.layout.kv)
        initViews()
    }

    private var messageView: TextView? = null

    private fun initViews() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 16801).isSupported) {
            return
        }
        // Both start as true here. A later configure(…, false, …) also stops outside touches from
        // cancelling, since the platform cancels on an outside touch only while the dialog is
        // cancelable.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.apply {
            attributes.gravity = Gravity.CENTER
            val lp = attributes
            lp.dimAmount = 0.5f
            // Inside apply, this is the Window's attributes setter, which applies the edited
            // params.
            attributes = lp
        }
        messageView = findViewById(R.id.a0s)
    }

    fun configure(message: CharSequence?, cancelable: Boolean, listener: DialogInterface.OnCancelListener?) {
        if (PatchProxy.proxy(arrayOf(message, cancelable, listener), this, quickRedirect, false, 16802).isSupported) {
            return
        }
        m.a(messageView, message)
        setCancelable(cancelable)
        setOnCancelListener(listener)
    }

    override fun show() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 16803).isSupported) {
            return
        }
        try {
            super.show()
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect?=null
    }


}
