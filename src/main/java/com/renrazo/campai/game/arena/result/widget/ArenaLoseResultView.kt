/*
 * Shows an image, a title and a score from layout b7, then can count the score up by a coin
 * amount. setResult stores the starting score and the pending amount, and must come before
 * playCoinAnimation. Otherwise both stay 0 and nothing animates. The counting runs on a
 * ValueAnimator that rewrites the aa8 text on each frame.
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
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ArenaLoseResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.b7, this, true)
    }

    /**
     * Score shown by setResult; the count starts from here.
     */
    private var baseScore = 0
    /**
     * Amount to add during playCoinAnimation.
     */
    private var pendingScore = 0
    fun setResult(resId: Int, title: String, score: Int, addCoin: Int? = 0) {
        if (PatchProxy.proxy(arrayOf(resId, title, score, addCoin), this, changeQuickRedirect, false, 16752).isSupported) {
            return
        }
        (getView(R.id.t5) as ImageView).setImageResource(resId)
        (getView(R.id.aax) as TextView).text = title
        (getView(R.id.aa8) as TextView).text = "$score"
        baseScore = score
        // A null addCoin becomes 0, which later skips the animation.
        pendingScore = addCoin ?: 0
    }

    fun playCoinAnimation() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16754).isSupported) return
        // Zero or negative amounts skip the animation, so aa8 keeps the plain score.
        if (pendingScore > 0) {
            animateNumber(baseScore, pendingScore)
        }
    }

    private fun animateNumber(base: Int, add: Int) {
        if (PatchProxy.proxy(arrayOf(base, add), this, changeQuickRedirect, false, 16753).isSupported) return
        ValueAnimator.ofInt(base, base + add).apply {
            // 50ms for each point added. For example, score 100 with addCoin 20 counts from 100 to
            // 120 over 1000ms.
            duration = add * 50L
            addUpdateListener { animator ->
                (getView(R.id.aa8) as TextView).text = animator.animatedValue.toString()
            }
            // Starting here without keeping a reference means a second call runs a second animator
            // that also writes aa8.
            start()
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Cached findViewById lookup
    fun getView(id: Int): View? {
        val patchProxySupport = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 16751)
        if (patchProxySupport.isSupported) {
            return patchProxySupport.result as View
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A missing id is not cached as found and is retried on each call. The as casts in callers
        // throw on null.
        if (view == null) {
            view = this.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
        /**
         * Robust hook passed to every PatchProxy.proxy call here. While it is null, the methods
         * run their own bodies.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
