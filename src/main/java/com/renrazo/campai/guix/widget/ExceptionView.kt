package com.renrazo.campai.guix.widget

import android.content.Context
import android.graphics.Color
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
        retry.setOnClickListener {
            showLoading()
            onRetry?.handleMessage(Message.obtain())
        }
        close.visibility = if (onClose != null) View.VISIBLE else View.GONE
        close.setOnClickListener { onClose?.handleMessage(Message.obtain()) }
    }

    fun hide() {
        visibility = View.GONE
    }

    fun isShowingError() = visibility == View.VISIBLE && errorBox.visibility == View.VISIBLE
}
