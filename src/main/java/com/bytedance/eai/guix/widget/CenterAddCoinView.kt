/*
 * Shows a full-screen overlay in which a centered Lottie coin animation plays with a "+N" label
 * below it, after which the coin slides toward a given screen point and the listener is told the
 * sequence ended. The constructor stores the target, number, listener and color choice, sizes and
 * places both children, and applies the animation asset and text color on the next frame.
 * startAnimation then chains Handler-delayed steps: reveal the label, fly the coin away while
 * fading the label, then notify. The Handler exists only while the view is attached, so steps
 * posted while detached are skipped.
 */
package com.bytedance.eai.guix.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.getScreenHeight
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.renrazo.campai.R

class CenterAddCoinView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val targetPosition: Point? = null,
    val number: Int = 0, val listener: CoinAnimationListener? = null, val light: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr) {


    private var handler: Handler? = null

    private var lottiePivotX = 0

    private var lottiePivotY = 0

    private var coinTextViewInitTopMargin = 0

    private var lottieViewInitLeftMargin = 0

    private var lottieViewTopMargin = 0

    private var targetPoint = Point()

    private var lightFlag = false

    private var displayNumber = 0

    private var callback: CoinAnimationListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fe, this, true)
        // Setup runs only when a target point is given; without one the inflated layout keeps its
        // XML positions and no number, listener or color is stored.
        targetPosition?.let {
            targetPoint = it
            displayNumber = number
            callback = listener
            lightFlag = light
            layoutViews()
            // The asset and text color are applied on the next frame, so startAnimation called
            // before that frame runs plays an animation that has not been set yet.
            post({
                initViews()
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every scheduled step posts through this handler, so startAnimation must run after attach
        // or the label and fly-away steps are silently skipped.
        this.handler = Handler(Looper.getMainLooper())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing all callbacks on detach drops any steps still pending, so the end callback
        // never fires for a view removed mid-sequence.
        this.handler?.removeCallbacksAndMessages(null)
        this.handler = null
    }

    companion object {
        private const val TAG = "CenterAddCoinView"
    }

    fun initViews() {
        val lottieView = findViewById<LottieAnimationView>(R.id.he)
        lottieView.setAnimation("lottie/centercoin/data.json")
        lottieView.imageAssetsFolder = "lottie/centercoin/images"
        if (lightFlag) {
            findViewById<TextView>(R.id.hd).setTextColor(resources.getColor(R.color.ak))
        } else {
            findViewById<TextView>(R.id.hd).setTextColor(resources.getColor(R.color.rl))
        }
    }

    fun layoutViews() {

        findViewById<TextView>(R.id.hd).apply {

            text = "+" + displayNumber

        }

        val lottieViewHeight = 218.toPx()
        val lottieViewWidth = 218.toPx()

        val screenHeight = getScreenHeight()
        // Centers the 218-dp square on screen; if it measures 436 px on a 1080x1920 screen, top
        // margin is (1920-436)/2 = 742 and left margin is (1080-436)/2 = 322.
        lottieViewTopMargin = (screenHeight - lottieViewHeight) / 2
        lottieViewInitLeftMargin = (getScreenWidth() - lottieViewWidth) / 2

        // The label sits 157 dp below the animation's top edge, inside its bounds.
        coinTextViewInitTopMargin = lottieViewTopMargin + 157.toPx()

        // The pivot is the animation's center in screen coordinates, (322+218, 742+218) = (540,
        // 960) in the example, and is what gets moved onto the target.
        lottiePivotX = lottieViewInitLeftMargin + lottieViewWidth / 2
        lottiePivotY = lottieViewTopMargin + lottieViewHeight / 2
        Logger2.info(
            TAG,
            "screenH:" + (screenHeight) + " lottieViewH:" + lottieViewHeight + " lottieViewInitTopMargin:" + lottieViewTopMargin + " coinTextViewInitTopMargin:" + coinTextViewInitTopMargin
        )
        (findViewById<LottieAnimationView>(R.id.he).layoutParams as FrameLayout.LayoutParams).let {
            it.topMargin = lottieViewTopMargin
            findViewById<LottieAnimationView>(R.id.he).layoutParams = it
        }

        (findViewById<TextView>(R.id.hd).layoutParams as FrameLayout.LayoutParams).let {
            it.topMargin = coinTextViewInitTopMargin
            findViewById<TextView>(R.id.hd).layoutParams = it
        }
    }

    fun startAnimation() {
        findViewById<LottieAnimationView>(R.id.he).playAnimation()
        // Timeline from this call: label rises and fades in at 250 ms, the coin flies and the
        // label fades out at 1000 ms, and the listener fires at 1250 ms, while the 400 ms flight
        // is still running.
        scheduleReveal()
    }

    // 资源时间轴安排
    private fun scheduleReveal() {
        handler?.postDelayed({
            revealText()
            scheduleFlyAway()
        }, 250)
    }


    // 750 后开始飞向目标位置
    fun scheduleFlyAway() {
        handler?.postDelayed({
            moveCoinToTarget()
            fadeText(false)
            scheduleNotify()
        }, 750)
    }


    fun scheduleNotify() {
        handler?.postDelayed({
            callback?.onCoinAnimationEnd()
        }, 250)
    }

    fun moveCoinToTarget() {
        // Offsets from the centered pivot to the target; with the pivot at (540, 960) and target
        // (100, 200), deltaX is -440 and deltaY is -760.
        val deltaX = targetPoint.x - lottiePivotX
        val deltaY = targetPoint.y - lottiePivotY
        Logger2.info(
            TAG,
            "lottiePivotX:" + lottiePivotX+"  lottiePivotY:"+lottiePivotY+"  targetX:"+targetPoint.x+"   targetY:"+targetPoint.y+"  deltaX:"+deltaX+"   deltaY:"+deltaY
        )
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val offset = it.animatedValue as Float
                findViewById<LottieAnimationView>(R.id.he).let {
                    val lp = (it.layoutParams as FrameLayout.LayoutParams).apply {
                        topMargin = (lottieViewTopMargin + deltaY * offset).toInt()
                        leftMargin = (lottieViewInitLeftMargin + deltaX * offset).toInt()
                        // Left gravity makes leftMargin count from the left edge, so the
                        // interpolated margins place the view exactly rather than relative to a
                        // centered position.
                        gravity = Gravity.LEFT
                    }
                    it.layoutParams = lp
                }
            }
            duration = 400
            interpolator = BezierInterpolator(0.4f, 0.8f, 0.74f, 1.0f)
        }
        animator.start()
    }

    fun revealText() {
        animateTextMove()
        fadeText(true)
    }


    private fun animateTextMove() {
        // Moves the label up by 30 raw pixels, not converted from dp, starting from the margin
        // computed in layoutViews.
        val animator = ValueAnimator.ofInt(coinTextViewInitTopMargin, coinTextViewInitTopMargin - 30).apply {
            addUpdateListener { animation ->
                findViewById<TextView>(R.id.hd).let {
                    val lp = (it.layoutParams as FrameLayout.LayoutParams).apply {
                        topMargin = animation.animatedValue as Int
                    }
                    it.layoutParams = lp
                }
            }
            duration = 500
            interpolator = BezierInterpolator(0.26f, 1.0f, 0.48f, 1.0f)
        }
        animator.start()
    }

    fun fadeText(isFadeIn: Boolean) {
        // One animator serves both directions by swapping endpoints: 0 to 1 for fade-in, 1 to 0
        // for fade-out.
        val animator = ValueAnimator.ofFloat(if (isFadeIn) 0f else 1f, if (isFadeIn) 1f else 0f).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                findViewById<TextView>(R.id.hd).alpha = alpha
            }
            duration = 100
        }
        animator.start()
    }
}
