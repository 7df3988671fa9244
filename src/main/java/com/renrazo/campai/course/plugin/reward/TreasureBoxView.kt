package com.renrazo.campai.course.plugin.reward

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.campai.R

/** The reward plugin's chest: closed with its coins, then open with the coins it gave. */
class TreasureBoxView(context: Context) : LinearLayout(context) {
    private val chest = ImageView(context)
    private val coins = TextView(context)
    private var opened = false
    private var updates = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = (120 * resources.displayMetrics.density).toInt()
        chest.setImageResource(R.drawable.rz_chest_closed)
        addView(chest, LayoutParams(size, size))
        coins.textSize = 22f
        coins.setTextColor(0xFFFFD700.toInt())
        coins.gravity = Gravity.CENTER
        addView(coins, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Before opening: the coins inside; once a reward came back (updated a second time): the chest opens. */
    fun updateReward(reward: Int) {
        updates++
        if (updates > 1) {
            opened = true
            chest.setImageResource(R.drawable.rz_chest_open)
        }
        coins.text = "+$reward"
    }

    val isOpened: Boolean get() = opened
}
