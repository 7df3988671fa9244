/*
 * Shows an arena win result with an icon, a title and a number, then can count the number up by a
 * coin amount. showResult must run before startCoinAnimation, because it stores the starting
 * number and the coins that the animation reads. Child views are looked up once and then reused by
 * id.
 */
package com.renrazo.campai.game.arena.result.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.campai.R

class ArenaWinResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Value written to tvNumber by showResult; the count-up starts from here.
     */
    private var baseNumber = 0
    private var pendingCoins = 0
    private var viewCache: HashMap<Int, View>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.b_, this, true)
    }

    fun showResult(
        imageRes: Int,
        title: String,
        number: Int,
        coins: Int? = 0
    ) {
        (getCachedView(R.id.arena_result_icon) as ImageView).setImageResource(imageRes)
        (getCachedView(R.id.tvTitle) as TextView).text = title
        (getCachedView(R.id.tvNumber) as TextView).text = number.toString()

        baseNumber = number
         // A null coins argument counts as zero, and then startCoinAnimation does nothing.
         pendingCoins =  coins ?: 0
    }

    /**
     * 开始金币动画
     */
    fun startCoinAnimation() {
        // Zero or negative amounts do not animate; pendingCoins is never cleared, so calling this
        // again replays the count from baseNumber.
        if (pendingCoins > 0) {
            animateNumber(baseNumber,  pendingCoins)
        }
    }

    private fun animateNumber(baseNumber: Int, targetCoins: Int) {
        val animator = ValueAnimator.ofInt(baseNumber, baseNumber + targetCoins).apply {
            // Duration grows with the amount: 20 coins take 1000 ms while the text steps from,
            // say, 100 to 120.
            duration = targetCoins * 50L
            addUpdateListener { animation ->
                (getCachedView(R.id.tvNumber) as TextView).text =
                    animation.animatedValue.toString()
            }
        }
        animator.start()
    }


    private fun getCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(id) {
            this.findViewById(id)
        }
    }

}
