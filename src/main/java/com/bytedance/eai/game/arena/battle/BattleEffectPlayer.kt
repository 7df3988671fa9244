/*
 * Plays the battle screen's effects as suspend functions. Each one adds temporary views to a
 * ConstraintLayout or animates views it is given, and starts a sound through the EffectObserver.
 * It then suspends with delay for about the length of the animation, and finally removes the
 * temporary views or resets the layer types. A caller that awaits each call in turn therefore gets
 * the effects one after another. animateScoreUpdate also waits on a callback: it suspends until
 * CenterAddCoinView reports its end through CoinAnimationCallback, then bounces the coin anchor
 * and counts both scores up. Every nullable parameter is asserted with !!, so a null argument
 * throws NullPointerException.
 */
package com.bytedance.eai.game.arena.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.audioplay.entity.AudioEffectEvent
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.audioplay.observers.EffectObserver
import com.bytedance.eai.guix.widget.CenterAddCoinView
import com.bytedance.eai.uikit.utils.DisplayUtils
import com.bytedance.eai.uikit.utils.awaitWidthReady
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.renrazo.campai.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 对战动效播放器
 */
class BattleEffectPlayer : BattleAnimator {

    override suspend fun playIntroEffect(layout: ConstraintLayout?, audioEffectPlayer: EffectObserver?) {
        // The !! assertion smart-casts layout to non-null for the rest of the method, and a null
        // layout throws before any view is added.
        layout!!
        val effectImg = createFlagView(layout.context)
        // Both the flag and the text image are constrained to all four parent edges, which centers
        // them.
        layout.addView(effectImg, createCenteredLayoutParams(260.toPx(), 198.toPx()))
        val effectText = createFadeImageView(layout.context)
        layout.addView(effectText, createCenteredLayoutParams(244.toPx(), 76.toPx()).apply {
            // Inside the centered constraints, a bias of 0.61 moves the text image a little below
            // the vertical center.
            verticalBias = 0.61f
        })

        audioEffectPlayer!!.playEvent(AudioEffectEvent(AudioEntity("audio/question_type_animation.mp3", AudioPlaySource.ASSET)))

        // Both views stay for 2000 ms and are then removed, so no leftover children remain in the
        // layout after the intro.
        delay(2000)
        layout.removeView(effectImg)
        layout.removeView(effectText)
    }

    /**
     * The animation JSON and its image folder are read from the assets, and playback starts before
     * the view is attached.
     */
    private fun createFlagView(context: Context): LottieAnimationView {
        return LottieAnimationView(context).apply {
            setImageAssetsFolder("lottie/flag/images")
            setAnimation("lottie/flag/data.json")
            playAnimation()
        }
    }

    private fun createFadeImageView(context: Context): ImageView {
        return ImageView(context).apply {
            setImageResource(R.drawable.t1)
            alpha = 0f
            // The fade from alpha 0 to 1 over 200 ms starts as soon as the view is created, not
            // when it is added.
            animate().setDuration(200)
                .setInterpolator(DecelerateInterpolator(2f))
                .alpha(1f)
                .start()
        }
    }

    /**
     * Correct-answer effect: the card slides off to the left while rotating to -15 degrees, and at
     * the same time the tick pops in.
     */
    override suspend fun playSelectionEffect(cardView: View?, rightTickView: View?, audioEffectPlayer: EffectObserver?) {
        cardView!!; rightTickView!!

        // Both views use a software layer while they animate and go back to LAYER_TYPE_NONE after
        // the delay below.
        cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        rightTickView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val set = AnimatorSet().apply {
            // with() starts the tick's 300 ms pop together with the card's 500 ms slide, so the
            // whole set lasts 500 ms.
            play(ObjectAnimator.ofPropertyValuesHolder(
                cardView,
                PropertyValuesHolder.ofFloat("translationX", 0f, getSlideOutDistance(cardView)),
                PropertyValuesHolder.ofFloat("rotation", 0f, -15f)
            ).apply {
                duration = 500
                interpolator = BezierInterpolator.easeInOutSharp
            }).with(createPopAnimator(rightTickView))
        }
        set.start()

        audioEffectPlayer!!.playEvent(AudioEffectEvent(AudioEntity("audio/question_card_right.mp3", AudioPlaySource.ASSET), 3))

        // The 500 ms wait matches the card animator, which is the longer of the two.
        delay(500)

        cardView.setLayerType(View.LAYER_TYPE_NONE, null)
        rightTickView.setLayerType(View.LAYER_TYPE_NONE, null)

    }

    /**
     * 计算两点间的距离
     */
    private fun distance(x: Int, y: Int): Float {
        // This is the Euclidean length of (x, y); for example, 300 and 400 give 500.
        return sqrt(x.toDouble().pow(2) + y.toDouble().pow(2)).toFloat()
    }

    /**
     * 获取卡片滑出距离
     * @param cardView 卡片视图
     * @return 滑出距离
     */
    private fun getSlideOutDistance(cardView: View): Float {
        // Adding the card's diagonal to its left edge lets even the rotated card clear the screen;
        // for example, left 40 with a 300x400 card gives -540.
        return -(DisplayUtils.getViewLeft(cardView) + distance(cardView.width, cardView.height))
    }

    /**
     * Wrong-answer effect: the card tips to -6 degrees, then falls downward while rotating on to
     * -15 degrees, and the tick pops in as the fall starts.
     */
    override suspend fun playFinishEffect(cardView: View?, wrongTickView: View?, audioEffectPlayer: EffectObserver?) {
        cardView!!; wrongTickView!!

        cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        wrongTickView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val rotateChoke = ObjectAnimator.ofFloat(cardView, "rotation", 0f, -6f).apply {
            duration = 150
            interpolator = BezierInterpolator.easeInOutSharp
        }

        val slideFall = ObjectAnimator.ofPropertyValuesHolder(
            cardView,
            PropertyValuesHolder.ofFloat("rotation", -6f, -15f),
            PropertyValuesHolder.ofFloat("translationY", 0f, computeBottomOffset(cardView))
        ).apply {
            duration = 450
            interpolator = BezierInterpolator.easeInOutSharp
        }

        val tickAnim = createPopAnimator(wrongTickView)

        val set = AnimatorSet().apply {
            // after() makes the 150 ms tip run first; the fall and the 300 ms tick pop then start
            // together, for 600 ms in total.
            play(slideFall).after(rotateChoke).with(tickAnim)
        }
        set.start()

        audioEffectPlayer!!.playEvent(AudioEffectEvent(AudioEntity("audio/question_card_wrong.mp3", AudioPlaySource.ASSET), 3))

        // The 600 ms wait equals the 150 ms tip plus the 450 ms fall.
        delay(600)
        cardView.setLayerType(View.LAYER_TYPE_NONE, null)
        wrongTickView.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /**
     * Shows the combo banner just below the card top with an icon chosen by type, holds it, fades
     * it out and removes it.
     */
    override suspend fun animateBatter(layout: ConstraintLayout?, cardTop: Int, type: Int) {
        layout!!

        val batterView = (LayoutInflater.from(layout.context).inflate(R.layout.f7, null)).apply {
            // INVISIBLE rather than GONE keeps the view in layout, so it is measured while hidden
            // at its centered position.
            visibility = View.INVISIBLE
        }
        layout.addView(batterView, createCenteredLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // bottom is read only after this wait, since it is 0 before the view has been laid out.
        batterView.awaitWidthReady()
        // This moves the banner's bottom to cardTop plus 12 converted units; for example, cardTop
        // 800, bottom 700 and 36 px give translationY 136.
        batterView.translationY = cardTop - batterView.bottom + 12.toPxF()
        batterView.visibility = View.VISIBLE
        val lottieView = batterView.findViewById<LottieAnimationView>(R.id.a8s)
        lottieView.playAnimation()

        batterView.findViewById<ImageView>(R.id.a8t).setImageResource(getIconResource(type))

        batterView.alpha = 0f
        batterView.animate()
            .setDuration(200)
            .setInterpolator(BezierInterpolator.easeOutQuick)
            .alpha(1f)
            .setStartDelay(200)
            .start()

        // The banner starts to fade out 1800 ms after the fade-in was scheduled.
        delay(1000 + 800)

        batterView.alpha = 1f
        // The start delay is reset to 0 because animate() returns the same ViewPropertyAnimator,
        // which would otherwise keep the earlier 200 ms delay.
        batterView.animate()
            .setDuration(200)
            .setInterpolator(BezierInterpolator.easeOutQuick)
            .alpha(0f)
            .setStartDelay(0)
            .start()

        delay(200)

        layout.removeView(batterView)
    }

    /**
     * 播放得分更新动画
     * @param container 容器布局
     * @param coinAnchor 金币锚点视图
     * @param leftScoreText 左侧得分文本视图
     * @param startLeftScore 左侧起始分数
     * @param leftDelta 左侧分数变化
     * @param rightScoreText 右侧得分文本视图
     * @param startRightScore 右侧起始分数
     * @param rightDelta 右侧分数变化
     * @param audioEffectPlayer 音效播放器
     */
    override suspend fun animateScoreUpdate(
        container: ConstraintLayout?,
        coinAnchor: ImageView?,
        leftScoreText: TextView?,
        startLeftScore: Int, leftDelta: Int,
        rightScoreText: TextView?,
        startRightScore: Int, rightDelta: Int,
        audioEffectPlayer: EffectObserver?
    ) {
        // audioEffectPlayer is asserted later, inside the suspend block.
        container!!; coinAnchor!!; leftScoreText!!; rightScoreText!!
        // 计算中心点
        val center = coinAnchor.getViewCenter()
        // 添加金币动画效果
        var centerAddCoinView: CenterAddCoinView? = null
        // The coroutine stays suspended until CoinAnimationCallback resumes it when the coin view
        // reports its end. It can also end by cancellation.
        suspendCancellableCoroutine { continuation ->
            centerAddCoinView = CenterAddCoinView(container.context, targetPosition = center, number = leftDelta, listener = CoinAnimationCallback(continuation)).also { view ->
                container.addView(view, createCenteredLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                view.startAnimation()
                audioEffectPlayer!!.playEvent(AudioEffectEvent(AudioEntity("audio/collect_coin.mp3", AudioPlaySource.ASSET)))
            }
        }
        // 移除金币动画视图
        centerAddCoinView?.let {
            container.removeView(it)
        }
        // 金币按钮弹性动画效果
        coinAnchor.scaleX = 1f
        coinAnchor.scaleY = 1f
        coinAnchor.animate()
            .setDuration(90)
            .setInterpolator(LinearInterpolator())
            .scaleX(0.8f)
            .scaleY(0.8f)
            .start()
        // The springs start only after the squeeze, so they begin from 0.8.
        delay(90)
        // Each spring pulls its axis back to a scale of 1 with an overshoot; see
        // createSpringAnimation.
        createSpringAnimation(coinAnchor, SpringAnimation.SCALE_X).start()
        createSpringAnimation(coinAnchor, SpringAnimation.SCALE_Y).start()
        // 数字滚动更新动画效果
        delay(160)

        // The score counts linearly from the start to the start plus delta; for example, 120 with
        // delta 30 shows 120 to 150 over 250 ms. A negative delta counts down.
        val leftUpdater = ValueAnimator.ofInt(startLeftScore, startLeftScore + leftDelta).apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener(FirstScoreTextUpdater(leftScoreText))
        }
        val rightUpdater = ValueAnimator.ofInt(startRightScore, startRightScore + rightDelta).apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener(SecondScoreTextUpdater(rightScoreText))
        }
        AnimatorSet().apply {
            play(leftUpdater).with(rightUpdater)
        }.start()
        // This waits 300 ms, a little longer than the 250 ms counters.
        delay(300)
    }

    /**
     * Outro: the background fades in, the title slides in from the left, the gold card slides in
     * from the right, then the whole view fades out and is removed.
     */
    override suspend fun playOutroEffect(layout: ConstraintLayout?, audioEffectPlayer: EffectObserver?) {
        layout!!
        (LayoutInflater.from(layout.context).inflate(R.layout.f8, null))?.let {
            layout.addView(it, createCenteredLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            val bg = it.findViewById<View>(R.id.vz)
            fadeInView(bg)

            val title = it.findViewById<View>(R.id.vy)
            fadeInView(title)
            // The title starts 90 units to the left, the card 90 units to the right, and both
            // slide to 0 while they fade in.
            slideInView(title, (-90).toPxF())

            val goldCard = it.findViewById<View>(R.id.w0)
            fadeInView(goldCard)
            slideInView(goldCard, 90.toPxF())
            audioEffectPlayer!!.playEvent(AudioEffectEvent(AudioEntity("audio/double_coin.mp3", AudioPlaySource.ASSET), 3))
            // The view holds for 1 s, fades out over 100 ms, and is removed once the fade has
            // finished.
            delay(1000)
            it.alpha = 1f
            it.animate().alpha(0f).setDuration(100).setInterpolator(LinearInterpolator()).start()
            delay(100)
            layout.removeView(it)
        }
    }

    /**
     * 视图淡入动画
     */
    private fun fadeInView(view: View) {
        // Alpha is set to 0 first, so the fade always starts from invisible.
        view.alpha = 0f
        view.animate()
            .setDuration(200)
            .setInterpolator(BezierInterpolator.easeInOutSoft)
            .alpha(1f)
            .start()
    }

    /**
     * 视图滑入动画
     * @param view 要动画的视图
     */
    private fun slideInView(view: View, startOffsetX: Float) {
        // The view is set at the offset first, then slides back to its laid-out position over 200
        // ms.
        view.translationX = startOffsetX
        view.animate()
            .setDuration(200)
            .setInterpolator(BezierInterpolator.easeOutFast)
            .translationX(0f)
            .start()
    }

    /**
     * Shows a status icon below the anchor at the left or right edge for 1.5 s, then fades it out
     * and removes it, about 1.9 s in all.
     */
    override suspend fun animateAnswerFeedback(
        layout: ConstraintLayout?,
        anchor: View?,
        isLeft: Boolean,
        status: Int
    ) {
        // The anchor must be a child of this layout with an id, because the icon is constrained to
        // it by id.
        layout!!; anchor!!
        val rewardIcon = createRewardIcon(layout.context, status)

        // 添加到布局
        layout.addView(rewardIcon, createIconLayoutParams(anchor, isLeft))

        // 执行动画
        animateAlpha(rewardIcon, 0f, 1f)
        delay(1500)
        animateAlpha(rewardIcon, 1f, 0f)
        delay(200)

        layout.removeView(rewardIcon)
    }


    private fun animateAlpha(view: View, from: Float, to: Float) {
        // Setting the start value first makes the fade begin at from, whatever the current alpha
        // is.
        view.alpha = from
        view.animate()
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator(2f))
            .alpha(to)
            .start()
    }

    /**
     * 创建奖励图标视图
     */
    private fun createRewardIcon(context: Context, status: Int): View {
        // Only statuses 1, 2 and 4 get an image. Any other status gets an empty View, which is
        // still added, faded and removed.
        return when (status) {
            1 -> ImageView(context).apply {
                setImageResource(R.drawable.wh)
            }
            2 -> ImageView(context).apply {
                setImageResource(R.drawable.wi)
            }
            4 -> ImageView(context).apply {
                setImageResource(R.drawable.wj)
            }
            else -> View(context) // 默认空视图
        }
    }

    /**
     * 创建图标布局参数
     */
    private fun createIconLayoutParams(
        anchor: View,
        isLeft: Boolean
    ): ConstraintLayout.LayoutParams {
        // The left side passes 12 as a margin, while the right side sets the same 12 inside its
        // own helper.
        return if (isLeft) {
            createLeftIconLayoutParams(anchor, 12.toPx())
        } else {
            createRightIconLayoutParams(anchor)
        }
    }

    /**
     * 创建左侧图标布局参数
     */
    private fun createLeftIconLayoutParams(anchor: View, startMargin: Int): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            35.toPx()
        ).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            // The icon's top is placed 4 units below the anchor's bottom, at a height of 35 units.
            topToBottom = anchor.id
            leftMargin = startMargin
            topMargin = 4.toPx()
        }
    }

    /**
     * 创建右侧图标布局参数
     */
    private fun createRightIconLayoutParams(anchor: View): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            35.toPx()
        ).apply {
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = anchor.id
            rightMargin = 12.toPx()
            topMargin = 4.toPx()
        }
    }

    /**
     * 创建弹簧动画
     * @param view 目标视图
     * @param property 动画属性
     * @return 弹簧动画
     */
    private fun createSpringAnimation(
        view: View,
        property: DynamicAnimation.ViewProperty,
        ): SpringAnimation {
        // The final position is a scale of 1. A damping ratio below 1 lets the spring overshoot
        // before it settles.
        return SpringAnimation(view, property, 1f).apply {
            spring.stiffness = 257.137f
            spring.dampingRatio = 0.525f
            setStartVelocity(0f)
        }
    }

    /**
     * 获取视图在屏幕上的中心点坐标
     * @return 中心点坐标
     */
    internal suspend fun View.getViewCenter(): Point {
        // The location is read only once the view has a width, so both the position and the size
        // are set.
        awaitWidthReady()
        val location = IntArray(2)
        getLocationOnScreen(location)
        // The center is the on-screen top-left plus half the size; for example, location (100,
        // 200) with size 80x60 gives (140, 230).
        return Point(
            location[0] + width / 2,
            location[1] + height / 2
        )
    }
    private fun computeBottomOffset(view: View): Float {
        // Screen height minus the view's height and top is the space below the card, and the
        // diagonal is added so the rotated card falls clear. For example, 2000 - 400 - 1000 + 500
        // gives 1100.
        return DisplayUtils.getScreenHeight().toFloat() - view.height - DisplayUtils.getViewTop(view) + distance(view.width, view.height)
    }

    private fun createPopAnimator(view: View): ObjectAnimator {
        // Pop effect: the view fades from 0 to 1 and scales from 0.9 to 1 over 300 ms.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f)
        ).apply {
            duration = 300
            interpolator = BezierInterpolator.easeInOutSharp
        }
    }

    fun createCenteredLayoutParams(width: Int, height: Int): ConstraintLayout.LayoutParams {
        // Constraining all four sides to the parent centers the view at the given size.
        return ConstraintLayout.LayoutParams(width, height).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    private fun getIconResource(type: Int): Int {
        // Types 2 to 10 each have their own icon; any other type, including 1, gets the default
        // icon.
        return when (type) {
            2 -> R.drawable.zx
            3 -> R.drawable.zy
            4 -> R.drawable.zz
            5 -> R.drawable.a00
            6 -> R.drawable.a01
            7 -> R.drawable.a02
            8 -> R.drawable.a03
            9 -> R.drawable.a04
            10 -> R.drawable.zl
            else -> R.drawable.zv
        }
    }

}
