/*
 * A coin box that stays invisible until showReward sets its text, shows it and scales it up.
 */
package com.renrazo.campai.course.homework.submit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** The reward box shown after a homework is submitted: it pops in and shows the coins it holds ("+10"). */
class HomeWorkBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val coinsText = TextView(context).apply {
        setTextColor(Color.parseColor("#FFC300"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
        gravity = Gravity.CENTER
    }

    init {
        addView(coinsText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = View.INVISIBLE
    }

    fun showReward(coins: Int) {
        coinsText.text = "+$coins"
        visibility = View.VISIBLE
        // The box grows from 30% to full size over 300 ms; showReward(10) shows "+10".
        scaleX = 0.3f
        scaleY = 0.3f
        animate().scaleX(1f).scaleY(1f).setDuration(300).start()
    }
}
