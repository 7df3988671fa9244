/*
 * Overlays a page with one of two states: a centred spinner, or an error box holding a message, a
 * retry button and a close button. showLoading and the showError overloads make the overlay
 * visible and pick a state; the other entry points lead to these or to hide. The view starts
 * hidden and is clickable, so while it is shown it takes touches meant for the page under it.
 * Callbacks are Handler.Callback objects, each called with a fresh Message that carries no data.
 */
package com.renrazo.campai.guix.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.renrazo.campai.R

/**
 * Covers a page while it loads (a spinner) or after it failed (a message with retry and, when given, close).
 */
class ExceptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val loading = ProgressBar(context)
    private val errorBox = LinearLayout(context)
    private val message = TextView(context)
    private val retry = Button(context)
    private val close = Button(context)

    init {
        setBackgroundColor(Color.WHITE)
        // Both children are centred on top of each other; the show methods keep only one of them
        // visible at a time.
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        errorBox.orientation = LinearLayout.VERTICAL
        errorBox.gravity = Gravity.CENTER
        message.setText(R.string.web_load_error)
        message.gravity = Gravity.CENTER
        retry.setText(R.string.web_retry)
        close.setText(R.string.web_close)
        errorBox.addView(message)
        errorBox.addView(retry)
        errorBox.addView(close)
        addView(errorBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
        // Starting hidden means the overlay appears only after a show call.
        hide()
    }

    fun showLoading() {
        visibility = View.VISIBLE
        loading.visibility = View.VISIBLE
        errorBox.visibility = View.GONE
    }

    @JvmOverloads
    fun showError(onRetry: Handler.Callback?, onClose: Handler.Callback? = null) {
        visibility = View.VISIBLE
        loading.visibility = View.GONE
        errorBox.visibility = View.VISIBLE
        retry.visibility = View.VISIBLE
        // Message text and picture are reset on every call, so text or an image left by showEmpty
        // does not carry over to a plain error.
        message.setText(R.string.web_load_error)
        message.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Retry switches back to the spinner before calling onRetry, so the caller need not call
        // showLoading itself.
        retry.setOnClickListener {
            showLoading()
            onRetry?.handleMessage(Message.obtain())
        }
        // Close shows only when a close callback is given.
        close.visibility = if (onClose != null) View.VISIBLE else View.GONE
        close.setOnClickListener { onClose?.handleMessage(Message.obtain()) }
    }

    /** The error page with [text] as its message (the default message when null). */
    fun showError(onRetry: Handler.Callback?, onClose: Handler.Callback?, text: String?) {
        showError(onRetry, onClose)
        if (text != null) message.text = text else message.setText(R.string.web_load_error)
    }

    fun showError(onRetry: Handler.Callback?, text: String?) = showError(onRetry, null, text)

    @JvmOverloads
    fun showRetry(onRetry: Handler.Callback?, text: String? = null) = showError(onRetry, null, text)

    /** Sets what retry does and the error text, leaving the view shown or hidden as it is. */
    fun setRetryListener(onRetry: Handler.Callback?, text: String?) {
        val shown = visibility
        // showError also makes the view visible; restoring the saved visibility afterwards keeps a
        // hidden view hidden.
        showError(onRetry, null, text)
        visibility = shown
    }

    fun showNoNetwork(onRetry: Handler.Callback?) = showError(onRetry, null, null)

    /** A message page without buttons (an empty list, a notice), with an optional picture above. */
    @JvmOverloads
    fun showEmpty(tips: String?, subTips: String? = null, drawable: Drawable? = null) {
        // Given tips "Empty" and subTips "Try later", the message shows the two on separate lines;
        // a null or empty subTips leaves tips on its own.
        showError(null, null, if (subTips.isNullOrEmpty()) tips else "$tips\n$subTips")
        // Retry is hidden again after showError made it visible, and close stays hidden because no
        // close callback is passed, so no buttons remain.
        retry.visibility = View.GONE
        message.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    fun show(tips: String?, subTips: String?, drawable: Drawable?) = showEmpty(tips, subTips, drawable)

    fun setErrorMessage(tips: String?, subTips: String?, drawable: Drawable?) = showEmpty(tips, subTips, drawable)

    fun showMessage(tips: String?, subTips: String?) = showEmpty(tips, subTips, null)

    fun show() = showLoading()

    fun hide() {
        visibility = View.GONE
    }

    fun dismiss() = hide()

    fun hideLoading() = hide()

    fun dismissLoading() = hide()

    /**
     * True only while the overlay is shown in its error state, which includes the message page of
     * showEmpty.
     */
    fun isShowingError() = visibility == View.VISIBLE && errorBox.visibility == View.VISIBLE
}
