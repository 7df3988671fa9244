/*
 * A full-screen entrance backdrop that paints a vertical blue gradient and slides arrow images and
 * gradient parallelogram blocks into place while fading them in. Each child is created on first
 * use, tagged with a string key and found again by that tag, so repeated animation calls reuse the
 * same views rather than adding new ones. Every movement is a 0→1 ValueAnimator whose progress is
 * turned into a layout margin offset. The animators are started from runnables posted to a shared
 * Handler, with 0, 50 and 100 ms delays staggering the three arrows of each group.
 */
package com.renrazo.campai.game.arena.entrance.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.children
import com.renrazo.campai.R
import com.renrazo.campai.game.arena.widget.ArrowDirection
import com.renrazo.campai.game.arena.widget.GradientBlockView
import com.renrazo.campai.guix.lottie.LottieAnimations
import com.renrazo.campai.guix.motion.AnimationConfig
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.doraemon.utility.px

/**
 * 竞技场入场动画背景
 */
class ArenaAnimBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * view. All posted fades and animators therefore run on that thread, which must have a Looper.
     */
    private val handler = Handler()

    init {
        // Lets children draw outside this layout's bounds, so arrows pushed past an edge by their
        // margins still show.
        clipChildren = false
        initBackground()
    }

    /**
     * 初始化背景
     */
    private fun initBackground() {
        // Uses the same two colours whatever the size. With a radius of 0 the corners stay square.
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.parseColor("#1B2092"), Color.parseColor("#332397")))
        drawable.cornerRadius = 0F
        background = drawable
    }

    /**
     * A true isSubView plays the entrance using short (200 ms) fades and longer (750 ms) slides.
     * False passes 0 as both durations, so the arrows land at their resting spots at once.
     * Parallelograms are not touched here.
     */
    fun animate(isSubView: Boolean) {
        animateTopEntrance(isSubView)
        animateBottomEntrance(isSubView)
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        // 先隐藏动画
        fadeOutChildren()

        // 延迟200ms开始动画
        handler.postDelayed({
            // The 200 ms delay equals short, the fade-out duration. The new sequence therefore
            // starts about when the old children reach alpha 0, and createArrow resets each
            // arrow's alpha to 0 at that point anyway.
            animateTopArrows()
            animateBottomArrows()
        }, 200L)

    }

    /**
     * Only fades. Runnables already posted to handler are left in place and can still fade views
     * back in.
     */
    fun fadeOut() {
        fadeOutChildren()
    }

    /**
     * 隐藏所有子 View
     */
    private fun fadeOutChildren() {
        // Iterates direct children only: every arrow and parallelogram added so far, whichever
        // method created it.
        this.children.forEach { view ->
            LottieAnimations.animateAlpha(view, view.alpha, 0F, short, AnimationConfig.Interpolators.exitInterpolator())
        }
    }

    /**
     * 动画 - 下面箭头 & 平行四边形
     */
    private fun animateBottomArrows() {
        // Bottom arrows use 302 as the anchor here, against 242 in animateBottomEntrance. Their
        // resting rightMargin is therefore 60 px-units smaller.
        val bottomRightArrow = createArrow(BOTTOM_RIGHT_ARROW, 302.px, 0F, ArrowDirection.RIGHT, R.drawable.no)
        // The fade and the slide of each arrow share the same delay, so both begin together. The
        // delays step 0, 50, 100 ms across the three arrows.
        scheduleFade(0L, bottomRightArrow, 0F, 1F, short)
        scheduleAnimator(0L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(bottomRightArrow, ArrowDirection.RIGHT, 302.px, value)
        }, longer)

        val bottomCenterArrow = createArrow(BOTTOM_CENTER_ARROW, 302.px, 0F, ArrowDirection.RIGHT, R.drawable.nm)
        scheduleFade(50L, bottomCenterArrow, 0F, 1F, short)
        scheduleAnimator(50L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(bottomCenterArrow, ArrowDirection.RIGHT, 302.px, value)
        }, longer)

        val bottomLeftArrow = createArrow(BOTTOM_LEFT_ARROW, 302.px, 0F, ArrowDirection.RIGHT, R.drawable.nn)
        scheduleFade(100L, bottomLeftArrow, 0F, 1F, short)
        scheduleAnimator(100L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(bottomLeftArrow, ArrowDirection.RIGHT, 302.px, value)
        }, longer)

        // Reads the lazy getter once, so the fade and the listener act on the same instance.
        val bottomParallelogramView = bottomParallelogramView
        scheduleFade(0L, bottomParallelogramView, 0F, 1F, short)
        scheduleAnimator(0L, BottomParallelogramListener(bottomParallelogramView), longer)
    }

    /**
     * Looks the block up by its tag first and only builds it when absent. The returned view is
     * always a child of this layout.
     */
    private val bottomParallelogramView: GradientBlockView
        get() {
            // checkSubView
            var parallelogram = findViewWithTag<GradientBlockView>(BOTTOM_PARALLELOGRAM)
            if (parallelogram == null) {
                parallelogram = GradientBlockView(6.px, Color.parseColor("#002f78ff"), Color.parseColor("#FF5353"), 70.px, 17.px, context)
                // Anchored to the bottom-left corner. BottomParallelogramListener overwrites
                // leftMargin on every frame, so the 246 here only holds until the first frame.
                val params = LayoutParams(70.px, 17.px).apply {
                    addRule(ALIGN_PARENT_LEFT)
                    addRule(ALIGN_PARENT_BOTTOM)
                    leftMargin = 246.px
                    bottomMargin = 200.px
                }
                parallelogram.tag = BOTTOM_PARALLELOGRAM
                // Starts invisible, so the block doesn't flash at full opacity before its
                // scheduled fade begins.
                parallelogram.alpha = 0F
                addView(parallelogram, params)
            }
            return parallelogram
        }


    /**
     * 动画 - 上面箭头 & 平行四边形
     */
    private fun animateTopArrows() {
        val topLeftArrow = createArrow(TOP_LEFT_ARROW, 324.px, 0F, ArrowDirection.LEFT, R.drawable.nq)
        // The top-left arrow fades only to 0.3 and stays dimmer than the other two, which reach 1.
        scheduleFade(0L, topLeftArrow, 0F, 0.3F, short)
        scheduleAnimator(0L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(topLeftArrow, ArrowDirection.LEFT, 324.px, value)
        }, longer)

        val topCenterArrow = createArrow(TOP_CENTER_ARROW, 324.px, 0F, ArrowDirection.LEFT, R.drawable.np)
        scheduleFade(50L, topCenterArrow, 0F, 1F, short)
        scheduleAnimator(50L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(topCenterArrow, ArrowDirection.LEFT, 324.px, value)
        }, longer)

        val topRightArrow = createArrow(TOP_RIGHT_ARROW, 324.px, 0F, ArrowDirection.LEFT, R.drawable.nr)
        scheduleFade(100L, topRightArrow, 0F, 1F, short)
        scheduleAnimator(100L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(topRightArrow, ArrowDirection.LEFT, 324.px, value)
        }, longer)

        // Both top blocks start at delay 0, together with the first arrow.
        val topLeftParallelogramView = topLeftParallelogramView
        scheduleFade(0L, topLeftParallelogramView, 0F, 1F, short)
        scheduleAnimator(0L, TopLeftParallelogramListener(topLeftParallelogramView), longer)

        val topCenterParallelogramView = topCenterParallelogramView
        scheduleFade(0L, topCenterParallelogramView, 0F, 1F, short)
        scheduleAnimator(0L, TopCenterParallelogramListener(topCenterParallelogramView), longer)
    }

    /**
     * Same lookup-or-create pattern as bottomParallelogramView. There is no vertical or horizontal
     * rule, so RelativeLayout places it from the top-left corner using its margins.
     */
    private val topLeftParallelogramView: GradientBlockView
        get() {
            // checkSubView
            var parallelogram = findViewWithTag<GradientBlockView>(TOP_PARALLELOGRAM_LEFT)
            if (parallelogram == null) {
                parallelogram = GradientBlockView(5.px, Color.parseColor("#67edff"), Color.parseColor("#0036d2dc"), 66.px, 17.px, context)
                val params = LayoutParams(66.px, 17.px).apply {
                    leftMargin = 55.px
                    topMargin = 160.px
                }
                parallelogram.tag = TOP_PARALLELOGRAM_LEFT
                parallelogram.alpha = 0F
                addView(parallelogram, params)
            }
            return parallelogram
        }

    private val topCenterParallelogramView: GradientBlockView
        get() {
            // checkSubView
            var parallelogram = findViewWithTag<GradientBlockView>(TOP_PARALLELOGRAM_CENTER)
            if (parallelogram == null) {
                parallelogram = GradientBlockView(3.px, Color.parseColor("#4992ff"), Color.parseColor("#003943c7"), 40.px, 10.px, context)
                val params = LayoutParams(40.px, 10.px).apply {
                    leftMargin = 142.px
                    topMargin = 108.px
                }
                parallelogram.tag = TOP_PARALLELOGRAM_CENTER
                parallelogram.alpha = 0F
                addView(parallelogram, params)
            }
            return parallelogram
        }


    /**
     * 箭头进入动画
     */
    private fun animateTopEntrance(isSubView: Boolean) {
        // The slide length is named delayed but is passed as the animator duration, not as a
        // posting delay.
        val animDuration = if (isSubView) short else 0L
        val delayed = if (isSubView) longer else 0L

        // 234 gives a resting leftMargin of screen width − 234.px, which is 90 px-units further
        // right than the 324 used by animateTopArrows.
        val topLeftArrow = createArrow(TOP_LEFT_ARROW, 234.px, 0F, ArrowDirection.LEFT, R.drawable.nq)
        scheduleFade(0L, topLeftArrow, 0F, 0.3F, animDuration)
        scheduleAnimator(0L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(topLeftArrow, ArrowDirection.LEFT, 234.px, value)
        }, delayed)

        val topCenterArrow = createArrow(TOP_CENTER_ARROW, 234.px, 0F, ArrowDirection.LEFT, R.drawable.np)
        scheduleFade(50L, topCenterArrow, 0F, 1F, animDuration)
        scheduleAnimator(50L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(topCenterArrow, ArrowDirection.LEFT, 234.px, value)
        }, delayed)

        val topRightArrow = createArrow(TOP_RIGHT_ARROW, 234.px, 0F, ArrowDirection.LEFT, R.drawable.nr)
        scheduleFade(100L, topRightArrow, 0F, 1F, animDuration)
        scheduleAnimator(100L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(topRightArrow, ArrowDirection.LEFT, 234.px, value)
        }, delayed)
    }

    /**
     * Mirrors animateTopEntrance for the RIGHT-facing bottom arrows, with 242 as the anchor.
     */
    private fun animateBottomEntrance(isSubView: Boolean) {
        val animDuration = if (isSubView) short else 0L
        val delayed = if (isSubView) longer else 0L

        val bottomRightArrow = createArrow(BOTTOM_RIGHT_ARROW, 242.px, 0F, ArrowDirection.RIGHT, R.drawable.no)
        scheduleFade(0L, bottomRightArrow, 0F, 1F, animDuration)
        scheduleAnimator(0L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(bottomRightArrow, ArrowDirection.RIGHT, 242.px, value)
        }, delayed)

        val bottomCenterArrow = createArrow(BOTTOM_CENTER_ARROW, 242.px, 0F, ArrowDirection.RIGHT, R.drawable.nm)
        scheduleFade(50L, bottomCenterArrow, 0F, 1F, animDuration)
        scheduleAnimator(50L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(bottomCenterArrow, ArrowDirection.RIGHT, 242.px, value)
        }, delayed)

        val bottomLeftArrow = createArrow(BOTTOM_LEFT_ARROW, 242.px, 0F, ArrowDirection.RIGHT, R.drawable.nn)
        scheduleFade(100L, bottomLeftArrow, 0F, 1F, animDuration)
        scheduleAnimator(100L, { animator ->
            val value = animator.animatedValue as Float
            updateArrowMargin(bottomLeftArrow, ArrowDirection.RIGHT, 242.px, value)
        }, delayed)
    }

    /**
     * The animator itself is built only when the runnable runs, after delay milliseconds. Nothing
     * is kept to cancel it later.
     */
    private fun scheduleAnimator(delay: Long, listener: ValueAnimator.AnimatorUpdateListener, duration: Long = longer) {
        handler.postDelayed(DelayedAnimatorRunnable(listener, duration), delay)
    }

    /**
     * The fade starts from fromAlpha, not from the view's current alpha, so a visible view jumps
     * to fromAlpha first.
     */
    private fun scheduleFade(delay: Long, view: View, fromAlpha: Float = 0F, toAlpha: Float = 1F, duration: Long = short) {
        handler.postDelayed(FadeRunnable(fromAlpha, toAlpha, view, duration), delay)
    }

    /**
     * The offset is (60 − value·60).px, added to the resting margin. At value 0 it is +60.px, at
     * 0.5 +30.px, at 1 zero. LEFT arrows therefore move left and RIGHT arrows move right as
     * progress grows. Example: leftMargin runs W − 234.px + 60.px → W − 234.px.
     */
    private fun updateArrowMargin(imageView: View, direction: ArrowDirection, marginRight: Int, value: Float) {
        val layoutParams = imageView.layoutParams as LayoutParams
        when (direction) {
            ArrowDirection.LEFT -> {
                layoutParams.leftMargin = ScreenUtils.getScreenWidth() - marginRight + (60F - value * 60F).px
            }
            ArrowDirection.RIGHT -> {
                layoutParams.rightMargin = ScreenUtils.getScreenWidth() - marginRight + (60F - value * 60F).px
            }
        }
        // Setting the params back makes the view request a new layout, so the changed margin shows
        // on the next pass.
        imageView.layoutParams = layoutParams
    }

    /**
     * The margin and background are applied only when the view is first created. Later calls with
     * another marginRight rely on updateArrowMargin to move the existing view.
     */
    private fun createArrow(subViewFlag: String, marginRight: Int, fromAlpha: Float, direction: ArrowDirection, backgroundRes: Int): View {
        // checkSubView
        var imageView = findViewWithTag<ImageView>(subViewFlag)
        // findViewWithTag matches by equals on the tag string, so each flag maps to at most one
        // arrow.
        if (imageView == null) {
            imageView = ImageView(context)
            imageView.setBackgroundResource(backgroundRes)
            val params = LayoutParams(326.px, 263.px).apply {
                when (direction) {
                    ArrowDirection.LEFT -> {
                        addRule(ALIGN_PARENT_LEFT)
                        // A LEFT arrow has no vertical rule, so it sits at the top. Its left edge
                        // lies marginRight from the right edge when the layout spans the screen
                        // width.
                        leftMargin = ScreenUtils.getScreenWidth() - marginRight
                    }
                    ArrowDirection.RIGHT -> {
                        addRule(ALIGN_PARENT_RIGHT)
                        // A RIGHT arrow is pinned to the bottom. Its right edge lies marginRight
                        // from the left edge of a screen-wide layout.
                        rightMargin = ScreenUtils.getScreenWidth() - marginRight
                        addRule(ALIGN_PARENT_BOTTOM)
                    }
                }
            }
            imageView.tag = subViewFlag
            addView(imageView, params)
        }
        // Runs on every call, including for reused views, so every sequence restarts from the
        // given alpha.
        imageView.alpha = fromAlpha
        return imageView
    }

    companion object

}

private const val BOTTOM_PARALLELOGRAM: String = "BOTTOM_PARALLELOGRAM"

private const val TOP_PARALLELOGRAM_LEFT: String = "TOP_PARALLELOGRAM_LEFT"

private const val TOP_PARALLELOGRAM_CENTER: String = "TOP_PARALLELOGRAM_CENTER"

private const val TOP_LEFT_ARROW: String = "TOP_LEFT_ARROW"

private const val TOP_CENTER_ARROW: String = "TOP_CENTER_ARROW"

private const val TOP_RIGHT_ARROW: String = "TOP_RIGHT_ARROW"

private const val BOTTOM_RIGHT_ARROW: String = "BOTTOM_RIGHT_ARROW"

private const val BOTTOM_CENTER_ARROW: String = "BOTTOM_CENTER_ARROW"

private const val BOTTOM_LEFT_ARROW: String = "BOTTOM_LEFT_ARROW"

/**
 * In milliseconds. Used for fade durations and as the fade-out length.
 */
private const val short = 200L

/**
 * In milliseconds. Used for slide durations.
 */
private const val longer = 750L

/**
 * Moves leftMargin from 216.px − 60.px at progress 0 to 216.px at 1, so the block slides right.
 * That is the opposite way from the top blocks.
 */
class BottomParallelogramListener(private val parallelogram: GradientBlockView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        val layoutParams = parallelogram.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = 216.px - (60F - value * 60F).px
        parallelogram.layoutParams = layoutParams
    }

}

/**
 * Moves leftMargin from 55.px + 60.px at progress 0 back to 55.px at 1, ending on the margin given
 * at creation.
 */
class TopLeftParallelogramListener(private val parallelogram: GradientBlockView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        val layoutParams = parallelogram.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = 55.px + (60F - value * 60F).px
        parallelogram.layoutParams = layoutParams
    }

}

/**
 * Moves leftMargin from 202.px at progress 0 to 142.px at 1, ending where
 * topCenterParallelogramView placed it.
 */
class TopCenterParallelogramListener(private val parallelogram: GradientBlockView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        val layoutParams = parallelogram.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = 142.px + (60F - value * 60F).px
        parallelogram.layoutParams = layoutParams
    }

}

/**
 * Builds a new animator each time it runs, so a runnable posted twice gives two independent fades
 * on the same view.
 */
class FadeRunnable(private val fromAlpha: Float, private val toAlpha: Float, private val target: View, private val duration: Long) : Runnable {

    override fun run() {
        val animator = ValueAnimator.ofFloat(fromAlpha, toAlpha)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            target.alpha = value
        }
        animator.duration = duration
        animator.interpolator = AnimationConfig.Interpolators.enterInterpolator()
        animator.start()
    }
}

/**
 * Feeds a 0→1 progress to the listener, which maps it to a margin. With a duration of 0 the
 * animator lands on its end value at once, so the listener sees progress 1 right away.
 */
class DelayedAnimatorRunnable(private val listener: ValueAnimator.AnimatorUpdateListener, private val duration: Long) : Runnable {

    override fun run() {
        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.addUpdateListener(listener)
        animator.duration = duration
        animator.interpolator = AnimationConfig.Interpolators.enterInterpolator()
        animator.start()
    }
}
