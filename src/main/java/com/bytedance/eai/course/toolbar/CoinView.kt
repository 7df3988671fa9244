/*
 * Shows a coin count that either jumps straight to a value or counts up with an animation.
 * coinCount holds the latest target rather than the number on screen: setCoinCount and
 * animateCoinsTo set it at once, and the animator only updates the label. addCoinsDelayed waits
 * 250 ms on a main-looper handler. That handler exists only while the view is attached, so calls
 * made while detached post nothing, and detaching drops tasks still waiting.
 */
package com.bytedance.eai.course.toolbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.eai.guix.util.exposeEvent
import com.renrazo.campai.R
import kotlinx.android.synthetic.main.layout_coin_view.view.*

/**
 * 学券View
 */
class CoinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 当前学券
     */
    private var coinCount = 0

    /**
     * 主Handler
     */
    private var handler: Handler? = null

    /**
     * 当前学券动画
     */
    private var coinAnimator: ValueAnimator? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_coin_view, this, true)
    }

    /**
     * 初始化Handler
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The handler is created on attach, so delayed additions are queued only while the view is
        // in a window.
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * 移除Handler
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null removes every pending delayed addition. Those coins are then never applied
        // to coinCount.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * 设置学券数量
     */
    fun setCoinCount(count: Int) {
        // Cancelling stops a running count-up, so its update listener no longer overwrites the
        // number set here.
        coinAnimator?.cancel()
        coinCount = count
        mainToolbarCoinNum.text = count.toString()
    }

    /**
     * 设置背景资源
     */
    fun setViewBg(bgRes: Int) {
        if (bgRes != 0) {
            viewBgContainer.setBackgroundResource(bgRes)
        }
    }

    /**
     * 设置白色主题
     */
    fun setLightTheme(light: Boolean) {
        // Resource 0 clears the number's background in the dark theme.
        mainToolbarCoinNum.setBackgroundResource(if (light) R.drawable.bg_coin_num_light_theme else 0)
        mainToolbarCoinNum.setTextColor(resources.getColor(if (light) R.color.toolbar_text_light_theme else R.color.toolbar_text_dark_theme))
    }

    /**
     * 添加学券
     */
    fun addCoinsDelayed(count: Int) {
        // The target is read when the delayed task runs. It adds to coinCount as it stands then,
        // and coinCount takes the target value as soon as an animation starts.
        handler?.postDelayed({
            animateCoinsTo(count + coinCount)
        }, 250)
        // This runs at once, not after the 250 ms delay.
        mainToolbarCoinIcon?.exposeEvent()
    }

    /**
     * 添加学券动画
     */
    fun animateCoinsTo(finalValue: Int) {
        // startValue is the previous target, not the number currently shown. An animation started
        // in the middle of another one therefore begins by showing the old target.
        coinAnimator?.cancel()
        val startValue = coinCount
        coinCount = finalValue
        val valueAnim = ValueAnimator.ofInt(startValue, finalValue)
        coinAnimator = valueAnim

        valueAnim.addUpdateListener { animation ->
            val curValue = animation.animatedValue as Int
            this.mainToolbarCoinNum.text = curValue.toString()
        }

        valueAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                // coinCount already holds the final value from the start of the animation.
                coinCount = finalValue
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })

        // The duration is 50 ms per coin, clamped to 100–1000 ms. Adding 1 coin gives 50, which
        // becomes 100 ms; adding 5 gives 250 ms; adding 30 gives 1500, which becomes 1000 ms. A
        // decrease gives a negative value and takes 100 ms.
        val duration = (finalValue - startValue) * 50L
        valueAnim.duration = when {
            duration < 100 -> 100
            duration > 1000 -> 1000
            else -> duration
        }
        valueAnim.start()
    }
}
