/*
 * A FrameLayout that lays out a two-player match screen, fills in each side's avatar, name and
 * optional win label, then plays a timed slide-in, hold and slide-out sequence alongside a Lottie
 * animation. Sizes are computed in a posted block after the first layout pass, and bgWidth carries
 * the result to the background animators. bindPkInfo starts playPkAnimation; resetViews puts
 * translations and the Lottie back at rest so the sequence can be replayed. Every view is fetched
 * through the findView cache. Delayed work is posted with this view as the token, which lets
 * onDetachedFromWindow drop it.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.renrazo.campai.R

class ArenaPkPage @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.az, this, true)
        clipChildren = false
        Logger2.info("arenaLog", "ArenaPkPage init width ${this.width}")
        // Runs after the first layout, when width and height hold measured values. bgHeight is
        // midway between the 498:651 aspect-fit height and the view height. For a 498x851 view:
        // the fit height is 651, plus (851 - 651) / 2 = 100, giving 751. bgWidth is then 751 / 651
        // * 498 ≈ 574, so both background halves come out larger than the view.
        post {
            val bgRatio = width / 498f
            val bgHeight = bgRatio * 651f + ((height - width / 498f * 651f) / 2)
            findView<FrameLayout>(R.id.t5)!!.layoutParams.height = bgHeight.toInt()
            bgWidth = (bgHeight / 651f * 498).toInt()
            Logger2.info("arenaLog", "ArenaPkPage init bgWidth $bgWidth")
            findView<FrameLayout>(R.id.t5)!!.layoutParams.width = bgWidth
            findView<FrameLayout>(R.id.ss)!!.layoutParams.height = bgHeight.toInt()
            findView<FrameLayout>(R.id.ss)!!.layoutParams.width = bgWidth
            // Scales a 375dp-wide design to the real width; on a view exactly 375dp wide the ratio
            // is 1 and the Lottie view is 375x835dp.
            val textRatio =  this.width / 375.toPxF()
            findView<LottieAnimationView>(R.id.zu)!!.layoutParams.height = (835.toPx() * textRatio).toInt()
            findView<LottieAnimationView>(R.id.zu)!!.layoutParams.width = (375.toPx() * textRatio).toInt()
            findView<View>(R.id.amk)!!.layoutParams.width = (375.toPx() * textRatio).toInt()
            findView<View>(R.id.amk)!!.layoutParams.height = (320.toPx() * textRatio).toInt()
            findView<View>(R.id.amg)!!.layoutParams.width = (375.toPx() * textRatio).toInt()
            findView<View>(R.id.amg)!!.layoutParams.height = (320.toPx() * textRatio).toInt()
            // The layout params above were changed in place rather than reassigned, so a new
            // layout pass has to be requested for them to take effect.
            this.requestLayout()
        }
    }

    fun bindPkInfo(
            userAvatar: String, userName: String, userWin: String,
            competitorAvatar: String, competitorName: String, competitorWin: String
    ) {
        ImageLoaderUtils.loadRoundImage(findView<EZImageView>(R.id.x8)!!, userAvatar,
                20f, R.drawable.e8, R.drawable.e8, widthPx = 72.toPx(), heightPx = 72.toPx())
        ImageLoaderUtils.loadRoundImage(findView<EZImageView>(R.id.vt)!!, competitorAvatar,
                20f, R.drawable.e8, R.drawable.e8, widthPx = 72.toPx(), heightPx = 72.toPx())
        findView<TextView>(R.id.aj7)!!.text = userName
        findView<TextView>(R.id.agv)!!.text = competitorName
        // An empty win string leaves the label as it is; a non-empty one shows it. A later call
        // with an empty string does not hide an earlier label.
        if (userWin.isNotEmpty()) {
            findView<TextView>(R.id.aj5)!!.visibility = View.VISIBLE
            findView<TextView>(R.id.aj5)!!.text = userWin
        }
        if (competitorWin.isNotEmpty()) {
            findView<TextView>(R.id.agu)!!.visibility = View.VISIBLE
            findView<TextView>(R.id.agu)!!.text = competitorWin
        }
        // When the view is not attached, handler is null and the animation does not start from
        // here.
        handler?.postAtTime({
            playPkAnimation()
        }, this, SystemClock.uptimeMillis() + 100L)
        postDelayed({ }, 100)
    }

    /**
     * Timeline from the call: background slides in over 0–300 ms, the boards over 200–500 ms, and
     * the Lottie starts at 100 ms. At 2000 ms the background slides out over 2000–2250 ms and the
     * boards over 2050–2300 ms.
     */
    fun playPkAnimation() {
        startBoardInAnimation()
        startBgInAnimation()
        // 静止2s
        handler?.postAtTime({
            startBoardOutAnimation()
            startBgOutAnimation()
        }, this, SystemClock.uptimeMillis() + 2000)
        handler?.postAtTime({
            findView<LottieAnimationView>(R.id.zu)?.playAnimation()
        }, this, SystemClock.uptimeMillis() + 100)
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * A miss is stored as null, and the null check makes the next call look the view up again. The
     * cast is unchecked, so asking for the wrong T fails only where the result is used.
     */
    fun <T : View> findView(id: Int): T? {
        if (viewCache == null) viewCache = HashMap<Int, View?>()
        var view = viewCache!![id]
        if (view == null) {
            view = this.findViewById<View>(id) ?: null
            viewCache!![id] = view
        }
        return view as T?
    }

    /**
     * Stays 0 until the posted sizing block runs; background animations started before then move
     * nothing.
     */
    var bgWidth: Int = 0
    private var boardInAnimator: ValueAnimator? = null
    private var bgInAnimator: ValueAnimator? = null

    private fun startBgInAnimation() {
        Logger2.info("arenaLog", "ArenaPkPage startBgInAnim bgWidth $bgWidth flTopBg.width ${findView<FrameLayout>(R.id.t5)!!.width}")
        bgInAnimator = ValueAnimator.ofFloat(0f, 1f)
        bgInAnimator?.addUpdateListener {
            val progress = it.animatedValue as Float
            // At progress 1, t5 is shifted right by a full bgWidth and ss left by the same amount.
            findView<FrameLayout>(R.id.t5)!!.translationX = bgWidth * progress
            findView<FrameLayout>(R.id.ss)!!.translationX = 0 - bgWidth * progress
        }
        bgInAnimator?.duration = 300
        bgInAnimator?.interpolator = interpolator
        bgInAnimator?.start()
    }

    private fun startBoardInAnimation() {
        boardInAnimator = ValueAnimator.ofFloat(0f, 1f)
        boardInAnimator?.addUpdateListener {
            val progress = it.animatedValue as Float
            // Each board moves by its own current width, which is read on every frame.
            findView<RelativeLayout>(R.id.a9e)!!.translationX = findView<RelativeLayout>(R.id.a9e)!!.width * progress
            findView<RelativeLayout>(R.id.a99)!!.translationX = 0 - findView<RelativeLayout>(R.id.a99)!!.width * progress
        }
        boardInAnimator?.duration = 300
        boardInAnimator?.startDelay = 200
        boardInAnimator?.interpolator = interpolator
        boardInAnimator?.start()
    }

    fun resetViews() {
        findView<RelativeLayout>(R.id.a9e)!!.translationX = 0f
        findView<RelativeLayout>(R.id.a99)!!.translationX = 0f
        findView<FrameLayout>(R.id.t5)!!.translationX = 0f
        findView<FrameLayout>(R.id.ss)!!.translationX = 0f
        findView<LottieAnimationView>(R.id.zu)?.cancelAnimation()
        findView<LottieAnimationView>(R.id.zu)?.progress = 0f
    }

    private var boardOutAnimator: ValueAnimator? = null
    private var bgOutAnimator: ValueAnimator? = null
    /**
     * Runs progress from 1 back to 0, undoing the in-animation in 250 ms instead of 300.
     */
    fun startBgOutAnimation() {
        bgOutAnimator = ValueAnimator.ofFloat(1f, 0f)
        bgOutAnimator?.addUpdateListener {
            val progress = it.animatedValue as Float
            findView<FrameLayout>(R.id.t5)!!.translationX = bgWidth * progress
            findView<FrameLayout>(R.id.ss)!!.translationX = 0 - bgWidth * progress
        }
        bgOutAnimator?.duration = 250
        bgOutAnimator?.interpolator = interpolator
        bgOutAnimator?.start()
    }

    fun startBoardOutAnimation() {
        boardOutAnimator = ValueAnimator.ofFloat(1f, 0f)
        boardOutAnimator?.addUpdateListener {
            val progress = it.animatedValue as Float
            findView<RelativeLayout>(R.id.a9e)!!.translationX = findView<RelativeLayout>(R.id.a9e)!!.width * progress
            findView<RelativeLayout>(R.id.a99)!!.translationX = 0 - findView<RelativeLayout>(R.id.a99)!!.width * progress
        }
        boardOutAnimator?.duration = 250
        boardOutAnimator?.startDelay = 50
        boardOutAnimator?.interpolator = interpolator
        boardOutAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending out-animation and Lottie start (posted with this view as token; the
        // handler is the window's).
        handler?.removeCallbacksAndMessages(this)
        boardInAnimator?.cancel()
        boardOutAnimator?.cancel()
    }

    /**
     * A cubic Bézier with a slow start, a fast middle and a slow end, shared by all four
     * animators. It is declared after the init block, but it is only read when an animation
     * starts, which happens after construction.
     */
    private val interpolator: PathInterpolator = PathInterpolator(0.84f, 0f, 0.16f, 1f)

}
