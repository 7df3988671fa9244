/*
 * Shows one player's arena result: the layout is inflated on creation, bind fills the rank image,
 * title and score text and stores the score and coin count, and animateCoins later counts the
 * score text up by those coins. bind must come before animateCoins, since the count-up starts from
 * the values bind stored. All child views are fetched through getChildView, which caches them by
 * id.
 */
package com.bytedance.eai.game.arena.result.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.renrazo.campai.R

import java.util.HashMap

/**
 * 竞技场单个玩家结果
 */
class ArenaUserResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    private var numberValue = 0
    private var pendingCoins = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.bd, this, true)
    }

    /**
     * coins may be null or left out; either way it is stored as 0, so animateCoins then does
     * nothing.
     */
    fun bind(rankImageResId: Int, title: String, score: Int, coins: Int? = 0) {
        getChildView<ImageView>(R.id.w8)!!.setImageResource(rankImageResId)
        val titleView = getChildView<TextView>(R.id.aj4)!!
        titleView.setText(title)
        val scoreView = getChildView<TextView>(R.id.ai7)!!
        // -1 means the score shows as "999+". numberValue keeps -1, so a later count-up is
        // skipped and "999+" stays.
        if (score == -1) {
            scoreView.setText("999+")
        } else {
            scoreView.setText(score.toString())
        }
        this.numberValue = score
        this.pendingCoins = coins ?: 0
    }

    fun animateCoins() {
        // Does nothing before bind, when coins are 0 or fewer, or when the score shows "999+".
        // numberValue is never advanced, so each call replays from the bound score.
        if (pendingCoins > 0 && numberValue != -1) {
            animateNumber(numberValue, pendingCoins)
        }
    }

    private fun animateNumber(from: Int, add: Int) {
        val anim: ValueAnimator
        anim = ValueAnimator.ofInt(from, from + add)
        // Duration is 50 ms per coin, so a score of 100 with 20 coins counts from 100 to 120 over
        // 1000 ms.
        anim.setDuration(add * 50L)
        anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                // This runs on every animation frame; after the first lookup the view comes from
                // the cache, not from findViewById.
                val numberView = getChildView<TextView>(R.id.ai7)!!
                numberView.setText(animator.animatedValue.toString())
            }
        })
        anim.start()
    }

    // region views
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Creates the map on first use, then maps each id to the view found for it. The cast is
     * unchecked, so the caller's T must match the view's real type. A null lookup result is stored
     * as null, so that id is searched again on the next call.
     */
    fun <T : View?> getChildView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var cacheView: View? = viewCache!![id]
        if (cacheView != null) {
            return cacheView as T?
        }
        cacheView = findViewById<View>(id)
        viewCache!![id] = cacheView
        return cacheView as T?
    }
}
