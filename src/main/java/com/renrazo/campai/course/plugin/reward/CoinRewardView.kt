/*
 * Shows a centered coin image that grows into place when playAnimation is called.
 */
package com.renrazo.campai.course.plugin.reward

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.renrazo.campai.R

/** The reward plugin without a chest: a coin that pops in. */
class CoinRewardView(context: Context) : LinearLayout(context) {
    private val coin = ImageView(context)

    init {
        gravity = Gravity.CENTER
        // Converts 96 dp to pixels; for example, a density of 2.0 gives 192 px square.
        val size = (96 * resources.displayMetrics.density).toInt()
        coin.setImageResource(R.drawable.rz_chest_open)
        addView(coin, LayoutParams(size, size))
    }

    fun playAnimation() {
        // Every call restarts the coin from 30% scale and grows it to full size over 400 ms.
        coin.scaleX = 0.3f
        coin.scaleY = 0.3f
        coin.animate().scaleX(1f).scaleY(1f).setDuration(400).start()
    }
}
