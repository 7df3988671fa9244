/*
 * Builds a rounded, semi-transparent dark box holding a spinner above a centred white message, and
 * makes it the dialog's whole content on a transparent window. The constructor assembles the views
 * once. Later calls to setMessage change only the text and whether back cancels, and getMessage
 * reads that text back.
 */
package com.renrazo.uikit.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small blocking dialog with a spinner and a message (the web page's loading toast).
 */
open class CommonDialog(context: Context) : Dialog(context) {
    private val messageView = TextView(context)

    init {
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        // Sixteen dp in pixels. At density 2.0 this gives 32 px of padding, and half of it, 16 px,
        // becomes the corner radius.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        box.setPadding(pad, pad, pad, pad)
        box.background = GradientDrawable().apply {
            setColor(0xCC000000.toInt())
            cornerRadius = pad / 2f
        }
        box.addView(ProgressBar(context))
        messageView.setTextColor(Color.WHITE)
        messageView.gravity = Gravity.CENTER
        box.addView(messageView)
        setContentView(box)
        // Clearing the window background leaves the rounded box as the only visible frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Sets the message; [cancelable] lets back dismiss the dialog, calling [onCancel] with it. */
    fun setMessage(message: CharSequence?, cancelable: Boolean, onCancel: DialogInterface.OnCancelListener?) {
        messageView.text = message
        setCancelable(cancelable)
        // Each call replaces the cancel listener, so passing null removes an earlier one.
        setOnCancelListener(onCancel)
    }

    fun getMessage(): CharSequence? = messageView.text
}
