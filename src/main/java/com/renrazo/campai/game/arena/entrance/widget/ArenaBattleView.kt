/*
 * Builds an animated head-to-head entrance screen from a full-screen glow image, two player
 * containers, a Lottie clip and five gradient bars, all created in the init block and placed with
 * RelativeLayout margins. setPlayerInfo fills each container with a card from createPlayerCard.
 * startEntranceAnimation then starts every effect at once. Motion comes from rewriting layout
 * margins on each animation frame, so every frame requests a new layout. Each named method first
 * hands its arguments to PatchProxy and returns early when the result reports isSupported.
 */
package com.renrazo.campai.game.arena.entrance.widget

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Shader
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.game.arena.widget.GradientBlockView
import com.renrazo.campai.guix.lottie.LottieAnimations
import com.renrazo.campai.guix.motion.AnimationConfig
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.doraemon.utility.ScreenUtils

class ArenaBattleView @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

  /**
   * Starts with a right margin equal to the screen width while right-aligned, which pushes it off
   * the left edge until animateContainers slides it in.
   */
  @JvmField
  var userContainer: RelativeLayout? = null
  /**
   * Starts with a left margin equal to the screen width, which pushes it off the right edge until
   * animateContainers slides it in.
   */
  @JvmField
  var competitorContainer: RelativeLayout? = null
  private var matchAnimationView: LottieAnimationView? = null
  private var glowView: View? = null
  private var headerBarView: View? = null
  private var leftBadgeView: View? = null
  private var rightBadgeView: View? = null
  private var bottomRightBadgeView: View? = null
  private var bottomBadgeView: View? = null
  /**
   * Bound to the looper of the thread that constructs the view, and shared by every runAfterDelay
   * call.
   */
  val h = Handler()

  /**
   * Add order sets drawing order. The glow is inserted at index 0 behind everything, the
   * competitor container sits under the user container, and the bars are drawn on top. With
   * clipChildren off, children are not clipped to this layout's bounds, so the glow and the bars
   * with negative margins can draw past its edges.
   */
  init {
    clipChildren = false
    addGlowView()
    addCompetitorContainer()
    addUserContainer()
    addMatchAnimation()
    addHeaderBar()
    addLeftBadge()
    addRightBadge()
    addBottomRightBadge()
    addBottomBadge()
  }

  /**
   * Each call adds a new card to each container and leaves cards from earlier calls in place. If a
   * container is null, its card is silently not added.
   */
  fun setPlayerInfo(userUrl: String, userName: String, userWinText: String,
      competitorUrl: String, competitorName: String, competitorWinText: String) {
    if (PatchProxy.proxy(arrayOf(userUrl, userName, userWinText, competitorUrl, competitorName, competitorWinText), this, changeQuickRedirect, false, 16444).isSupported) {
      return
    }

    // The user card gets an orange gradient win label, placed 60dp from the top and 178dp from the
    // right inside its container.
    createPlayerCard(userUrl, userName, userWinText, Color.parseColor("#FF5005"), Color.parseColor("#FF8E0D")).apply {
      userContainer?.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        addRule(ALIGN_PARENT_RIGHT)
        topMargin = DimenUtils.dpToPx(60)
        rightMargin = DimenUtils.dpToPx(178)
      })
    }

    // Both colors are the same, so the competitor's win label is a flat blue rather than a
    // gradient.
    createPlayerCard(competitorUrl, competitorName, competitorWinText, Color.parseColor("#26C8FF"), Color.parseColor("#26C8FF")).apply {
      competitorContainer?.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        topMargin = DimenUtils.dpToPx(60)
        leftMargin = DimenUtils.dpToPx(168)
      })
    }
  }

  private fun createPlayerCard(url: String, name: String, winText: String, winStartColor: Int,
      winEndColor: Int): View {

    PatchProxy.proxy(arrayOf(url, name, winText, winStartColor, winEndColor), this,
        changeQuickRedirect, false, 16440).run {
      // When the proxy handles the call, its result is returned as the card and nothing below is
      // built.
      if (this.isSupported) return this.result as View
    }

    // Stacks the card vertically and centers it horizontally: a 110dp square avatar, the name 16dp
    // below it, then an optional label 12dp below that.
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      gravity = Gravity.CENTER_HORIZONTAL
      addView(AvatarBuilder.createAvatarView(context, Color.WHITE, DimenUtils.dpToPx(8), DimenUtils.dpToPx(110),
          url, 26f, 20f), LinearLayout.LayoutParams(DimenUtils.dpToPx(110), DimenUtils.dpToPx(110)))

      addView(TextView(context).apply {
        text = name
        textSize = 20f
        setTextColor(Color.WHITE)
      }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        topMargin = DimenUtils.dpToPx(16)
      })

      // The label is skipped for empty text and for text made only of whitespace.
      if (winText.isNotBlank()) {
        addView(TextView(context).apply {
          setBackgroundColor(Color.WHITE)
          gravity = Gravity.CENTER
          text = winText
          textSize = 12f
          setTextColor(Color.WHITE)

        }.also {
          it.setPadding(0, DimenUtils.dpToPx(4), 0, DimenUtils.dpToPx(4))
          // Estimates the text width as font size in pixels times character count. For example, a
          // 36px font and 4 characters gives 144px. Inside the 74dp label, CLAMP then paints the
          // end color past that point.
          val textWidth = it.paint.textSize * it.text.length
          val shader = LinearGradient(
              0f, 0f,
              textWidth, 0f, winStartColor, winEndColor,
              Shader.TileMode.CLAMP
          )
          // A shader on the text paint colors the glyphs with the gradient in place of the plain
          // white text color.
          it.paint.shader = shader
          it.invalidate()
          // Clips the label, background included, to the 12dp rounded rectangle from
          // RoundedOutlineProvider.
          it.clipToOutline = true
          it.outlineProvider = RoundedOutlineProvider()

        }, LinearLayout.LayoutParams(DimenUtils.dpToPx(74), LinearLayout.LayoutParams.WRAP_CONTENT).apply {
          topMargin = DimenUtils.dpToPx(12)
        })
      }
    }
  }

  /**
   * All effects begin together: containers over 300ms, glow scale over 750ms, and each bar with a
   * 200ms fade plus a 750ms slide. Cards added by setPlayerInfo are children of the containers, so
   * they slide with them.
   */
  fun startEntranceAnimation() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16442).isSupported) {
      return
    }

    animateContainers()
    matchAnimationView?.playAnimation()
    fadeInGlow()
    animateHeaderBar()
    animateLeftBadge()
    animateRightBadge()
    animateBottomRightBadge()
    animateBottomBadge()
  }

  // Both containers start pushed off-screen and slide in toward the center.
  private fun animateContainers() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16453).isSupported) {
      return
    }

    // Ratio runs from 0 to 1, and both margins are recomputed from it on every frame.
    val ratioAnim = ValueAnimator.ofFloat(0f, 1f)
    ratioAnim.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
      override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(valueAnimator), this, changeQuickRedirect, false, 16432).isSupported) {
          return
        }
        val ratio = valueAnimator.animatedValue as Float

        (userContainer!!.layoutParams as LayoutParams).apply {
          // On a 1080px screen at 3x density, 124dp is 372px, so total is 912. The right margin
          // then moves from 1080 at ratio 0, through 624 at 0.5, to 168 at ratio 1.
          val total = ScreenUtils.getScreenWidth() / 2 + DimenUtils.dpToPxFloat(124)
          this.rightMargin = (ScreenUtils.getScreenWidth() - total * ratio).toInt()
          userContainer?.layoutParams = this
        }
        (competitorContainer!!.layoutParams as LayoutParams).apply {
          // With the same 1080px and 3x screen, total is 540 + 306 = 846. The left margin ends at
          // 234.
          val total = ScreenUtils.getScreenWidth() / 2 + DimenUtils.dpToPxFloat(102)
          this.leftMargin = (ScreenUtils.getScreenWidth() - total * ratio).toInt()
          competitorContainer?.layoutParams = this
        }
      }
    })
    ratioAnim.duration = 300
    ratioAnim.interpolator = AnimationConfig.getInterpolator() as TimeInterpolator
    ratioAnim.start()
  }

  private fun addUserContainer() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16449).isSupported) {
      return
    }

    userContainer = RelativeLayout(context).apply {
      setBackgroundResource(R.drawable.os)
      layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        addRule(ALIGN_PARENT_RIGHT)
        topMargin = DimenUtils.dpToPx(48)
        rightMargin = ScreenUtils.getScreenWidth()
      }
      this@ArenaBattleView.addView(this)
    }
  }

  private fun addCompetitorContainer() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16457).isSupported) {
      return
    }

    competitorContainer = RelativeLayout(context).apply {
      setBackgroundResource(R.drawable.ot)
      layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        addRule(BELOW)
        topMargin = DimenUtils.dpToPx(80)
        leftMargin = ScreenUtils.getScreenWidth()
      }
      this@ArenaBattleView.addView(this)
    }
  }

  private fun addMatchAnimation() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16445).isSupported) {
      return
    }

    matchAnimationView = LottieAnimationView(context).apply {
      // Loads both the animation JSON and its image assets from the app's assets folder. The clip
      // does not play until startEntranceAnimation.
      setAnimation("lottie/matchpk/data.json")
      setImageAssetsFolder("lottie/matchpk/images/")
      layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
        addRule(END_OF)
      }
      addView(this)
    }
  }

  private fun addGlowView() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16446).isSupported) {
      return
    }

    // The margin centers a 427dp square horizontally and goes negative on narrower screens. For
    // example, 1080px at 3x gives a glow of 1281px and a margin of (1080 - 1281) / 2 = -100.
    val glowSize = DimenUtils.dpToPx(427)
    val margin = (ScreenUtils.getScreenWidth() - glowSize) / 2
    glowView = ImageView(context).apply {
      // Zero scale hides the glow until fadeInGlow grows it.
      scaleY = 0f
      scaleX = 0f
      setImageResource(R.drawable.ou)
      layoutParams = LayoutParams(glowSize, glowSize).apply {
        addRule(END_OF)
        leftMargin = margin
        rightMargin = margin
      }
      // Index 0 puts the glow behind every other child, including ones added later.
      addView(this, 0)
    }
  }

  private fun fadeInGlow() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16443).isSupported) {
      return
    }

    glowView?.let {
      // Scales the glow from 0 to full size over 750ms, with the shared interpolator.
      LottieAnimations.animateScale(it, 0f, 1f, 750, AnimationConfig.getInterpolator() as Interpolator)
    }
  }

  private fun addHeaderBar() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16450).isSupported) {
      return
    }

    headerBarView = GradientBlockView(DimenUtils.dpToPx(14),
        Color.parseColor("#003943c7"), Color.parseColor("#3943c7"), DimenUtils.dpToPx(188),
        DimenUtils.dpToPx(48), context).apply {
      layoutParams = LayoutParams(DimenUtils.dpToPx(188), DimenUtils.dpToPx(48)).apply {
        leftMargin = DimenUtils.dpToPx(-78)
      }
      // Starts invisible, so nothing shows before animateHeaderBar runs.
      alpha = 0f
      this@ArenaBattleView.addView(this)
    }
  }

  private fun animateHeaderBar() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16438).isSupported) {
      return
    }

    headerBarView?.let {
      LottieAnimations.animateAlpha(it, 0f, 1f, 200, AnimationConfig.getInterpolator() as Interpolator)
      // The 200ms fade-in and this 750ms slide start in the same pass. From its first frame, the
      // slide listener writes alpha as 1 - progress, so the two animations both set alpha.
      runAfterDelay(0, ValueAnimator.AnimatorUpdateListener { animator ->
        val progress = animator.animatedValue as Float
        val alphaProgress = 1f - progress
        val param = it.layoutParams as LayoutParams
        // Arithmetic is done in dp before conversion, and 188 * progress is truncated. At progress
        // 0.5 the margin is -78 - 94 = -172dp, with alpha 0.5.
        param.leftMargin = DimenUtils.dpToPx(-78 - (188 * progress).toInt())
        it.layoutParams = param
        it.alpha = alphaProgress
      })
    }
  }

  private fun addLeftBadge() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16454).isSupported) {
      return
    }

    leftBadgeView = GradientBlockView(DimenUtils.dpToPx(5),
        Color.parseColor("#002f78ff"), Color.parseColor("#ff5353"),
        DimenUtils.dpToPx(68), DimenUtils.dpToPx(16), context).apply {
      layoutParams = LayoutParams(DimenUtils.dpToPx(68), DimenUtils.dpToPx(16)).apply {
        leftMargin = 0
        topMargin = DimenUtils.dpToPx(42)
      }
      alpha = 0f
      this@ArenaBattleView.addView(this)
    }
  }

  private fun animateLeftBadge() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16451).isSupported) {
      return
    }

    leftBadgeView?.let {
      LottieAnimations.animateAlpha(it, 0f, 1f, 200, AnimationConfig.getInterpolator() as Interpolator)
      runAfterDelay(0, ValueAnimator.AnimatorUpdateListener { animator ->
        val progress = animator.animatedValue as Float
        val alphaProgress = 1f - progress
        val param = it.layoutParams as LayoutParams
        // The first frame jumps from the creation margin of 0 to -80dp, then slides left to -156dp
        // at progress 1.
        param.leftMargin = DimenUtils.dpToPx(-80 - (76 * progress).toInt())
        it.layoutParams = param
        it.alpha = alphaProgress
      })
    }
  }

  private fun addRightBadge() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16447).isSupported) {
      return
    }

    rightBadgeView = GradientBlockView(DimenUtils.dpToPx(5),
        Color.parseColor("#0036d2dc"), Color.parseColor("#67edff"),
        DimenUtils.dpToPx(68), DimenUtils.dpToPx(16), context).apply {
      layoutParams = LayoutParams(DimenUtils.dpToPx(68), DimenUtils.dpToPx(16)).apply {
        leftMargin = DimenUtils.dpToPx(140)
        topMargin = DimenUtils.dpToPx(21)
      }
      alpha = 0f
      this@ArenaBattleView.addView(this)
    }
  }

  private fun animateRightBadge() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16452).isSupported) {
      return
    }

    rightBadgeView?.let {
      LottieAnimations.animateAlpha(it, 0f, 1f, 200, AnimationConfig.getInterpolator() as Interpolator)
      runAfterDelay(0, ValueAnimator.AnimatorUpdateListener { animator ->
        val progress = animator.animatedValue as Float
        val alphaProgress = 1f - progress
        val param = it.layoutParams as LayoutParams
        // Moves right from 140dp to 216dp. At progress 0.5 the margin is 178dp, with alpha 0.5.
        param.leftMargin = DimenUtils.dpToPx(140 + (76 * progress).toInt())
        it.layoutParams = param
        it.alpha = alphaProgress
      })
    }
  }

  private fun addBottomBadge() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16448).isSupported) {
      return
    }

    bottomBadgeView = GradientBlockView(DimenUtils.dpToPx(9),
        Color.parseColor("#ffca43"), Color.parseColor("#00ff7b15"),
        DimenUtils.dpToPx(116), DimenUtils.dpToPx(18), context).apply {
      layoutParams = LayoutParams(DimenUtils.dpToPx(116), DimenUtils.dpToPx(18)).apply {
        addRule(ALIGN_PARENT_BOTTOM)
        addRule(ALIGN_PARENT_RIGHT)
        // Right-aligned, so a negative right margin pushes part of the 116dp bar past the right
        // edge.
        rightMargin = DimenUtils.dpToPx(-66)
        bottomMargin = DimenUtils.dpToPx(42)
      }
      alpha = 0f
      this@ArenaBattleView.addView(this)
    }
  }

  private fun animateBottomBadge() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16456).isSupported) {
      return
    }

    bottomBadgeView?.let {
      LottieAnimations.animateAlpha(it, 0f, 1f, 200, AnimationConfig.getInterpolator() as Interpolator)
      runAfterDelay(0, ValueAnimator.AnimatorUpdateListener { animator ->
        val progress = animator.animatedValue as Float
        val alphaProgress = 1f - progress
        val param = it.layoutParams as LayoutParams
        // The first frame sets -68dp against the -66dp set at creation, then the bar slides right
        // to -244dp at progress 1.
        param.rightMargin = DimenUtils.dpToPx(-68 - (176 * progress).toInt())
        it.layoutParams = param
        it.alpha = alphaProgress
      })
    }
  }

  private fun addBottomRightBadge() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16439).isSupported) {
      return
    }

    bottomRightBadgeView = GradientBlockView(DimenUtils.dpToPx(16),
        Color.parseColor("#ff2e00"), Color.parseColor("#00ff7312"),
        DimenUtils.dpToPx(212), DimenUtils.dpToPx(48), context).apply {
      layoutParams = LayoutParams(DimenUtils.dpToPx(212), DimenUtils.dpToPx(48)).apply {
        addRule(ALIGN_PARENT_BOTTOM)
        addRule(ALIGN_PARENT_RIGHT)
        // Half-hidden past the right edge at creation, since -108dp is about half of the 212dp
        // width.
        rightMargin = DimenUtils.dpToPx(-108)
      }
      alpha = 0f
      this@ArenaBattleView.addView(this)
    }
  }

  private fun animateBottomRightBadge() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16458).isSupported) {
      return
    }

    bottomRightBadgeView?.let {
      LottieAnimations.animateAlpha(it, 0f, 1f, 200, AnimationConfig.getInterpolator() as Interpolator)
      runAfterDelay(0, ValueAnimator.AnimatorUpdateListener { animator ->
        val progress = animator.animatedValue as Float
        val alphaProgress = 1f - progress
        val param = it.layoutParams as LayoutParams
        // The first frame sets -88dp against the -108dp set at creation, then the bar slides right
        // to -356dp at progress 1.
        param.rightMargin = DimenUtils.dpToPx(-88 - (268 * progress).toInt())
        it.layoutParams = param
        it.alpha = alphaProgress
      })
    }
  }

  /**
   * Every caller passes 0, so the animator starts on a later pass of the handler's message loop
   * rather than inside the calling method. Each call builds its own 750ms animator from 0 to 1 and
   * hands each frame's value to the listener.
   */
  private fun runAfterDelay(delay: Long, updateListener: ValueAnimator.AnimatorUpdateListener) {
    if (PatchProxy.proxy(arrayOf(delay, updateListener), this, changeQuickRedirect, false, 16441).isSupported) {
      return
    }

    h.postDelayed({
      val animator = ValueAnimator.ofFloat(0f, 1f)
      animator.addUpdateListener(updateListener)
      animator.duration = 750
      animator.interpolator = AnimationConfig.getInterpolator() as TimeInterpolator
      animator.start()
    }, delay)
  }

  /**
   * Gives a view a 12dp-radius rounded rectangle over its measured width and height. Used with
   * clipToOutline on the win label.
   */
  class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
      if (PatchProxy.proxy(arrayOf(view, outline), this, changeQuickRedirect, false, 16429).isSupported) {
        return
      }

      outline.setRoundRect(Rect(0, 0, view.measuredWidth, view.measuredHeight), DimenUtils.dpToPxFloat(12))
    }

    companion object {

      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {

    /**
     * Starts null and is passed into every PatchProxy call made by this class's methods.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
