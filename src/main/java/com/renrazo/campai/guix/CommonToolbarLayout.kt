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
        add(POSITION_RIGHT_2, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL))
        add(POSITION_RIGHT, LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    private fun add(position: Int, params: LayoutParams): TextView {
        val view = TextView(context)
        view.gravity = Gravity.CENTER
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

    fun getTextView(position: Int): TextView? = views[position]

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
}
