/*
 * Shows a round-clipped avatar inside a padded border while an animator moves an arc value from
 * config.from to config.to over config.animDuration. Construction sets the view up at scale zero,
 * then starts a 500 ms scale-in alongside the arc animator. Each arc frame stores the angle in
 * currentRadian and calls callback?.reset(). When the arc ends, the view scales out over 200 ms
 * and, 200 ms later, passes itself to callback?.setListener. Detaching removes that pending
 * hand-off and cancels both animators.
 */
package com.bytedance.eai.game.arena.entrance.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.lottie.startScaleAnim
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.renrazo.campai.R
import kotlin.math.PI

class RadianProgressView(
    context: Context,
    var config: PlayerConfig,
    callback: MatchCallback,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  var callback: MatchCallback? = callback

  private val avatarView = EZImageView(context)

  // 弧度动画
  private var radianAnimator: ValueAnimator? = null
  // 入场动画
  private var entryAnimator: Animator? = null
  // 延迟回调
  private var listenerRunnable: Runnable? = null
  // 角度记录
  var currentRadian: Double = config.from

  init {
    setupViews(config)
    startAnimation()
  }

  /**
   * Only the avatar is reloaded; the arc animator reads config on every frame, so new from/to
   * values change an arc already running, while its duration stays as set at start.
   */
  fun updateConfig(newConfig: PlayerConfig) {
    config = newConfig
    ImageLoaderUtils.loadRoundImage(avatarView, newConfig.avatarUrl, newConfig.innerRadius, widthPx = newConfig.avatarWH, heightPx = newConfig.avatarWH)
  }

  /**
   * 圆角裁剪、边框内边距与头像加载
   */
  private fun setupViews(config: PlayerConfig) {
    // 外层FrameLayout圆角裁剪 + 内边距作为边框
    this.outlineProvider = RoundOutlineProvider(config)
    this.clipToOutline = true
    // Padding equal to borderWidth leaves a ring of this background colour around the avatar, and
    // the rounded outline clips both.
    this.setBackgroundColor(context.resources.getColor(R.color.rs))
    this.setPadding(config.borderWidth.toPx(), config.borderWidth.toPx(),
      config.borderWidth.toPx(), config.borderWidth.toPx())

    // 绑定内头像view（以及初始化数据）
    val avatarParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    avatarParams.gravity = Gravity.CENTER
    this.addView(avatarView, avatarParams)

    ImageLoaderUtils.loadRoundImage(avatarView, config.avatarUrl, config.innerRadius, widthPx = config.avatarWH, heightPx = config.avatarWH)

    scaleX = 0f
    scaleY = 0f
  }

  fun startAnimation() {
    entryAnimator = this.startScaleAnim(
        from = 0f,
        to = 1f,
        duration = 500L,
      interpolator = BezierInterpolator.easeInOutStrong,
    )

    radianAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
      addUpdateListener { animator ->
        val angle = config.from + (config.to - config.from) * (animator.animatedValue as Float)
        // Kotlin % keeps the sign of the angle, so negative angles stay negative; for example
        // from=π, to=3π at fraction 0.5 gives 2π, stored as 0.
        currentRadian = angle % (2 * PI)

        callback?.reset()
      }
    }

    // 播放退场动画
    radianAnimator?.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator?) {
      }

      override fun onAnimationEnd(animation: Animator?) {
        this@RadianProgressView.startScaleAnim(
            from = 1f,
            to = 0f,
            duration = 200L,
          interpolator = BezierInterpolator.easeInOutStrong,
        )

        val runnable = Runnable {
          callback?.setListener(this@RadianProgressView)
        }
        listenerRunnable = runnable
        // handler is null while the view is not attached, and then nothing is posted and
        // setListener is not called.
        handler?.postDelayed(runnable, 200L)
      }

      override fun onAnimationCancel(animation: Animator?) {
      }

      override fun onAnimationStart(animation: Animator?) {
      }
    })

    radianAnimator?.duration = config.animDuration
    radianAnimator?.start()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    this.removeAllViews()
    listenerRunnable?.let { this.handler?.removeCallbacks(it) }
    // Callback is cleared before the cancels below because ValueAnimator.cancel also fires
    // onAnimationEnd, and anything that end path triggers then finds no callback.
    callback = null
    radianAnimator?.cancel()
    entryAnimator?.cancel()
  }
}
