/*
 * Shows a coin total inside an inflated layout, either set at once or counted up with an
 * animation. setCoinCount writes the number straight to the text. addCoins starts the icon
 * animation at once and posts a count update 250 ms later on the window's handler. That update
 * calls animateCoins, which leads to animateCoinCount, and animateCoinCount drives the text
 * through a ValueAnimator. The pending update and the running animator are the only state that
 * spans calls, and onDetachedFromWindow drops the pending update.
 */
package com.renrazo.campai.course.toolbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.LandingFinishView

/**
 * Shows a coin total. coinCount takes the target as soon as a count animation starts, so the next
 * animation starts from it.
 */
class CoinView : FrameLayout {
    /**
     * This field is public and writable. Assigning it directly moves the base for the next
     * addCoins or animation but leaves the shown text as it was; setCoinCount updates both.
     */
    @JvmField
    var coinCount = 0

    /**
     * Holds the animator from the last animateCoinCount call so that a later animation or
     * setCoinCount can cancel it. It stays null until the first animation.
     */
    private var countAnimator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    private fun inflateLayout() {
        // PatchProxy.proxy receives this method's number and arguments. When its result reports
        // isSupported, the body below is skipped.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15215).isSupported) {
            return
        }

        LayoutInflater.from(context).inflate(R.layout.rz_ei, this, true)
    }

    fun setCoinCount(count: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(count), this, changeQuickRedirect, false, 15218).isSupported) {
            return
        }

        // Without this cancel, a running count animation would keep writing its in-between values
        // over the number set here.
        countAnimator?.cancel()
        coinCount = count
        (findViewById<View>(R.id.xd) as TextView).text = count.toString()
    }

    fun setViewBg(res: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(res), this, changeQuickRedirect, false, 15212).isSupported) {
            return
        }
        // Zero stands for no resource, so the current background is kept.
        if (res != 0) {
            (findViewById<View>(R.id.ad3) as LinearLayout).setBackgroundResource(res)
        }
    }

    fun addCoins(num: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(num), this, changeQuickRedirect, false, 15210).isSupported) {
            return
        }
        // View.getHandler() is null while the view is not attached to a window. In that case no
        // count update is posted and only the icon animates.
        val handler = handler
        if (handler != null) {
            // The update is posted with this view as its token at uptime plus 250 ms, so detach
            // can remove it by token. The target is read when the update runs. With coinCount 10,
            // calling addCoins(5) and then addCoins(3) within 250 ms gives 15 and then 18, because
            // each animation stores its target as it starts.
            handler.postAtTime(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15207).isSupported) {
                        return
                    }

                    animateCoins(this@CoinView, coinCount + num)
                }
            }, this, SystemClock.uptimeMillis() + 250)
        }
        // The icon animation starts right away, ahead of the delayed count. If the layout has no
        // icon with this id, that step is skipped.
        val ivCoin = findViewById<ImageView>(R.id.xc)
        if (ivCoin != null) {
            LandingFinishView.animateIcon(ivCoin)
        }
    }

    private fun animateCoinCount(count: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(count), this, changeQuickRedirect, false, 15211).isSupported) {
            return
        }
        // Cancelling leaves coinCount at the cancelled animation's target, so the new animation
        // starts from that value. For example, while animating 10 to 15 and showing 12, a call for
        // 18 animates 15 to 18, and the text jumps from 12 to 15.
        countAnimator?.cancel()
        val startCount = coinCount
        coinCount = count
        val animator = ValueAnimator.ofInt(startCount, count)
        countAnimator = animator
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 15208).isSupported) {
                    return
                }
                // The value is an Int because the animator was built with ofInt.
                val animatedValue = animation.animatedValue as Int
                (findViewById<View>(R.id.xd) as TextView).text = animatedValue.toString()
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 15209).isSupported) {
                    return
                }
                // coinCount already holds this value from the start of the animation.
                coinCount = count
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        // Large gains run longer. Going from 10 to 45 is a difference of 35, so the animation
        // takes 1000 ms. Going from 10 to 25, or to any lower count, takes 500 ms.
        val duration = if (count - startCount >= 30) 1000L else 500L
        animator.duration = duration
        animator.start()
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15219).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Drops the pending delayed count update so it cannot run after detach. The handler is the
        // window's, so only this view's updates (posted with this view as token) are dropped.
        handler?.removeCallbacksAndMessages(this)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * This is the static entry point the delayed runnable calls. As a companion member it can
         * reach the private animateCoinCount.
         */
        fun animateCoins(view: CoinView, count: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(view, count), null, changeQuickRedirect, true, 15214).isSupported) {
                return
            }
            view.animateCoinCount(count)
        }
    }
}
