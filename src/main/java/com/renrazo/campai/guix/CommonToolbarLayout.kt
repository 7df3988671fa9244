package com.renrazo.campai.guix

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The renrazo screens' top bar: text views by position, 4 the left (back) button, 2 the centred title,
 * 1 and 3 the right-hand actions. A position shows its text, or its drawable when the text is empty.
 */
class CommonToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val views = HashMap<Int, TextView>()
    private var actionListener: ToolbarActionListener? = null

    init {
        setBackgroundColor(Color.WHITE)
        val size = (48 * resources.displayMetrics.density).toInt()
        minimumHeight = size
        add(POSITION_LEFT, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        add(POSITION_TITLE, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(Color.BLACK)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        add(POSITION_RIGHT_2, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL).apply { marginEnd = size })
        add(POSITION_RIGHT, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    private fun add(position: Int, params: LayoutParams): TextView {
        val view = TextView(context)
        view.gravity = Gravity.CENTER
        view.setOnClickListener { actionListener?.onActionClick(position) }
        views[position] = view
        addView(view, params)
        return view
    }

    var title: String
        get() = views[POSITION_TITLE]?.text?.toString() ?: ""
        set(value) {
            views[POSITION_TITLE]?.text = value
        }

    fun setTitle(title: CharSequence?) {
        views[POSITION_TITLE]?.text = title
    }

    fun setTitle(@androidx.annotation.StringRes title: Int) {
        views[POSITION_TITLE]?.setText(title)
    }

    fun getTextView(position: Int): TextView? = views[position]

    fun getActionView(position: Int): TextView = getChildView(position)

    fun setChildViewTextSize(position: Int, sizeSp: Int) {
        views[position]?.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    }

    fun setChildViewTextColor(position: Int, color: Int) {
        views[position]?.setTextColor(color)
    }

    fun setTextView(position: Int, text: CharSequence?, drawable: Drawable?) {
        val view = views[position] ?: return
        view.text = text
        if (TextUtils.isEmpty(text) && drawable != null) {
            view.background = drawable
            view.text = ""
        } else {
            view.background = null
        }
    }

    companion object {
        const val POSITION_RIGHT = 1
        const val POSITION_TITLE = 2
        const val POSITION_RIGHT_2 = 3
        const val POSITION_LEFT = 4
    }

    /** The view at a position (ToolbarAlignType), for callers that set its text, colour or font. */
    fun getChildView(position: Int): TextView = views[position] ?: views[POSITION_TITLE]!!

    /** Hears taps on the positions (the position is the action). */
    fun setOnToolbarActionClickListener(listener: ToolbarActionListener?) {
        actionListener = listener
    }

    /** Shows a position with a drawable (0: hidden). */
    fun configAction(position: Int, drawableRes: Int) {
        val view = views[position] ?: return
        view.visibility = if (drawableRes == 0) GONE else VISIBLE
        if (drawableRes != 0) setTextView(position, "", androidx.core.content.ContextCompat.getDrawable(context, drawableRes))
    }

    fun setCloseBtnRes(drawableRes: Int) = configAction(POSITION_LEFT, drawableRes)

    fun setCloseBtn(drawableRes: Int, listener: OnClickListener?) = setLeftButton(drawableRes, listener)

    fun setLeftButton(drawableRes: Int, listener: OnClickListener?) {
        configAction(POSITION_LEFT, drawableRes)
        views[POSITION_LEFT]?.setOnClickListener(listener)
    }

    /** A light toolbar: dark title on the bar, dark status bar icons on the host window. */
    fun setIsLightStatusBar(light: Boolean) {
        views[POSITION_TITLE]?.setTextColor(if (light) Color.BLACK else Color.WHITE)
        (context as? android.app.Activity)?.window?.let { com.renrazo.uikit.immersive.ImmersiveUtils.setLightStatusBar(it, light) }
    }

    /**
     * A tap on a toolbar position. Callers override one of the names; each hands on to the next.
     */
    interface ToolbarActionListener {
        fun onActionClick(type: Int) = onToolbarAction(type)
        fun onToolbarAction(type: Int) = onToolbarActionClick(type)
        fun onToolbarActionClick(type: Int) = onAction(type)
        fun onAction(type: Int) {}
    }

    interface OnToolbarActionClickListener : ToolbarActionListener

    object ToolbarAlignType {
        const val RIGHT = POSITION_RIGHT
        const val CENTER = POSITION_TITLE
        const val RIGHT_2 = POSITION_RIGHT_2
        const val LEFT = POSITION_LEFT
    }
}
