/*
 * Builds a two-button confirmation dialog in code, with no layout resource. The constructor stacks
 * a title, any non-empty text lines and a row of buttons onto the card that dialogCard returns,
 * then makes that card the content view. ResultDialog in this package uses the same card. Clicks
 * go straight to the caller's listeners, so nothing here closes the dialog.
 */
package com.renrazo.campai.guix.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A question with two buttons: [confirmText] runs [confirmListener], [cancelText] runs
 * [cancelListener] (each listener decides whether the dialog closes). [content] shows under the
 * title when given; [cancelable] lets back close it.
 */
class ConfirmDialog @JvmOverloads constructor(
    context: Context?,
    confirmListener: View.OnClickListener?,
    cancelListener: View.OnClickListener?,
    title: String?,
    content: String? = null,
    subContent: String? = null,
    confirmText: String? = null,
    cancelText: String? = null,
    cancelable: Boolean = true
) : Dialog(context!!) {

    init {
        // A null context has already failed in the superclass call, with a NullPointerException,
        // before this line runs.
        val box = dialogCard(context!!)
        box.addView(TextView(context).apply {
            text = title
            textSize = 17f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        })
        // Null and empty strings are dropped, so a missing content or subContent leaves no blank
        // row; given both, content comes first.
        listOf(content, subContent).filter { !it.isNullOrEmpty() }.forEach {
            box.addView(TextView(context).apply { text = it; gravity = Gravity.CENTER })
        }
        val buttons = LinearLayout(context)
        // Both buttons get zero width and weight 1, so they split the row evenly whatever their
        // text length.
        buttons.addView(Button(context).apply {
            text = confirmText ?: "确定"
            setOnClickListener(confirmListener)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(Button(context).apply {
            text = cancelText ?: "取消"
            setOnClickListener(cancelListener)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        box.addView(buttons)
        setContentView(box)
        // The window's own background is made transparent so only the card's rounded white shape
        // shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
        // Touches outside never cancel, even when cancelable is true; only back can.
        setCanceledOnTouchOutside(false)
    }
}

/** The white rounded card a dialog shows its views in: a padded, centred column. */
internal fun dialogCard(context: Context): LinearLayout {
    // Sizes are dp turned into pixels: at density 2.0 the padding is 40 px and the corner radius
    // 32 px.
    val density = context.resources.displayMetrics.density
    val pad = (20 * density).toInt()
    val box = LinearLayout(context)
    box.orientation = LinearLayout.VERTICAL
    box.gravity = Gravity.CENTER_HORIZONTAL
    box.setPadding(pad, pad, pad, pad)
    box.background = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = 16 * density
    }
    return box
}
