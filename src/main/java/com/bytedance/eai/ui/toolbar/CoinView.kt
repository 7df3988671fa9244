/*
 * Shows a coin icon next to a count label and animates the count when coins are earned.
 * playCoinAnimation bounces the icon at once and, 250 ms later on a main-looper handler, passes
 * the new total to animateCoinCount, which ticks the label from the old value to the new one.
 * setCoinCount and updateCoinCount instead cancel any running count animation and write the number
 * straight away. coinCount always holds the target total, so the label can lag behind it while an
 * animation runs. Child views are fetched through findCachedView, which keeps a map of id lookups.
 */
package com.bytedance.eai.ui.toolbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.ui.animation.playCoinBounce
import com.renrazo.campai.R

class CoinView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on attach and nulled on detach, so delayed count updates are only posted while the
     * view is attached.
     */
    private var handler: Handler? = null
    @JvmField
    var coinCount : Int = 0
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Holds the running count animation. Each path that writes the count cancels it first, so two
     * sources never write the label at once.
     */
    private var coinCountAnimator: ValueAnimator? = null

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.hd, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler = Handler(Looper.getMainLooper())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Takes the same steps as updateCoinCount. Cancelling first stops a pending tick from
     * overwriting the number shown here.
     */
    fun setCoinCount(count: Int) {
        coinCountAnimator?.cancel()
        coinCount = count
        findCachedView<TextView>(R.id.a0k)!!.text = count.toString()
    }

    fun updateCoinCount(count : Int) {
        coinCountAnimator?.cancel()
        coinCount = count
        findCachedView<TextView>(R.id.a0k)!!.text = count.toString()
    }

    /**
     * A zero id means no background change, so the current background stays.
     */
    fun setViewBg(resId: Int) {
        if (resId != 0) {
            (findCachedView<RelativeLayout>(R.id.amj) as RelativeLayout).setBackgroundResource(resId)
        }
    }

    /**
     * The light theme gives the label a background drawable, a fixed width of 65 and a left
     * padding of 18, and pulls the icon 24 into it so the two overlap. The dark theme removes the
     * background and padding, lets the label wrap its text and leaves a gap of 2. The params
     * objects are changed in place.
     */
    fun setLightTheme(lightTheme: Boolean) {
        val currentImgParams = findCachedView<ImageView>(R.id.a0j)!!.layoutParams as RelativeLayout.LayoutParams
        val currentCoinParams = findCachedView<TextView>(R.id.a0k)!!.layoutParams as RelativeLayout.LayoutParams
        if (lightTheme) {
            findCachedView<TextView>(R.id.a0k)!!.setBackgroundResource(R.drawable.fv)
            findCachedView<TextView>(R.id.a0k)!!.setTextColor(resources.getColor(R.color.rl))
            currentImgParams.rightMargin = (-24).toPx()
            currentCoinParams.width = 65.toPx()
            findCachedView<TextView>(R.id.a0k)!!.setPadding(18.toPx(), 0, 0, 0)
        } else {
            findCachedView<TextView>(R.id.a0k)!!.setBackgroundResource(0)
            findCachedView<TextView>(R.id.a0k)!!.setTextColor(resources.getColor(R.color.a0))
            currentImgParams.rightMargin = 2.toPx()
            currentCoinParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            findCachedView<TextView>(R.id.a0k)!!.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The target is read when the runnable runs, so a count set during the 250 ms wait becomes the
     * base. For example, coinCount 10 and count 5 give animateCoinCount(15). While detached the
     * handler is null, so only the bounce plays, and neither the label nor coinCount changes.
     */
    fun playCoinAnimation(count: Int) {
        val delayTime = 250L
        handler?.postDelayed(object : Runnable {
            override fun run() {
                animateCoinCount(coinCount + count)
            }
        }, delayTime)
        findCachedView<ImageView>(R.id.a0j)?.let {
            it.playCoinBounce()
        }
    }

    /**
     * coinCount takes the target as the animator starts, so a second call during a run counts
     * from the new base.
     */
    fun animateCoinCount(targetCount: Int) {
        // A cancelled run leaves the label at its last tick. The new run starts from coinCount,
        // which already holds the previous target, so the label jumps to that value first.
        this.coinCountAnimator?.cancel()
        val startCount = coinCount
        coinCount = targetCount
        val coinCountAnimator = ValueAnimator.ofInt(startCount, targetCount)
        this.coinCountAnimator = coinCountAnimator
        coinCountAnimator.addUpdateListener { animation ->
            val value = animation!!.animatedValue as Int
            findCachedView<TextView>(R.id.a0k)!!.text = value.toString()
        }
        coinCountAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?)  {
                coinCount = targetCount
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        // Duration grows with the coin difference, clamped to 100..1000 ms
        var duration = (targetCount - startCount) * 50L
        // For example, going from 10 to 15 gives 250 ms. A one-coin step gives 50 ms, which is
        // raised to 100. Forty coins give 2000 ms, which is capped at 1000. A falling count gives
        // a negative value, so it runs for 100 ms.
        if (duration < 100) duration = 100L
        if (duration > 1000) duration = 1000L
        coinCountAnimator.duration = duration
        coinCountAnimator.start()
    }

    // Looks up a child view by id, caching the result (including misses)
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view: View? = viewCache!![id]
        // A null entry, whether absent or stored, triggers a new findViewById, so an id is
        // searched again on every call until a view is found.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        // The cast is not checked here. A wrong T fails only where the caller uses the result as
        // that type.
        return view as T?
    }
}
