/*
 * Shows a Lottie feedback animation for an oral result tag, choosing an animation file, an image
 * folder and a dp width for each tag. The three public methods follow the same steps on the single
 * animation view: configure it by tag, notify CourseToastHelper, then play. They differ in which
 * helper hook they call and in how TryAgain is split, by hasTwice in getResultDuration and by
 * isScroll in playResultAnimation. Only getResultDuration returns a value, a duration for the
 * caller to use.
 */
package com.renrazo.campai.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.campai.R
import com.renrazo.campai.course.helper.CourseToastHelper
import com.bytedance.eai.xspace.oral.OralResultTag
import com.renrazo.doraemon.utility.DimenUtils

class CourseEncourageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.et, this, true)
    }

    /**
     * Sets up Excellent, Good or TryAgain and fires the matching Shown hook. A null or any other
     * tag skips setup and replays whatever animation the view last held.
     */
    fun showResult(type: OralResultTag?){
        val resultIcon = findViewById<LottieAnimationView>(R.id.mg)
        // The cast requires the view to hold FrameLayout params, or it throws. The width is then
        // written into this params object in place.
        val layoutParams = resultIcon.layoutParams as FrameLayout.LayoutParams
        type?.run {
            when (type) {
                OralResultTag.Excellent -> {
                    findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/excellent/data.json")
                    findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/excellent/images"
                    layoutParams.width = DimenUtils.dpToPx(230)

                    CourseToastHelper.onExcellentShown(context)
                }
                OralResultTag.Good -> {
                    findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/good/good_thumb.json")
                    findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/good/images"
                    layoutParams.width = DimenUtils.dpToPx(185)
                    CourseToastHelper.onGoodShown(context)
                }
                OralResultTag.TryAgain -> {
                    findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/come/come_on_flag.json")
                    findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/come/images"
                    layoutParams.width = DimenUtils.dpToPx(222)
                    CourseToastHelper.onComeOnShown(context)
                }
                else -> {}
            }

        }

        findViewById<LottieAnimationView>(R.id.mg).playAnimation()

    }

    /**
     * Sets up and plays the animation like showResult, but fires the Result hooks and returns a
     * duration.
     */
    fun getResultDuration(type: OralResultTag?,hasTwice:Boolean): Long {
        // This default holds in every case except TryAgain without hasTwice. For example,
        // Excellent, Good, null, or TryAgain with hasTwice all return 1600.
        var duration = 1600L
        val resultIcon = findViewById<LottieAnimationView>(R.id.mg)
        val layoutParams = resultIcon.layoutParams as FrameLayout.LayoutParams
        type?.run {
            when (type) {
                OralResultTag.Excellent -> {
                    findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/excellent/data.json")
                    findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/excellent/images"
                    layoutParams.width = DimenUtils.dpToPx(230)

                    CourseToastHelper.onExcellentResult(context)
                }
                OralResultTag.Good -> {
                    findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/good/good_thumb.json")
                    findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/good/images"
                    layoutParams.width = DimenUtils.dpToPx(185)
                    CourseToastHelper.onGoodResult(context)
                }
                OralResultTag.TryAgain -> {
                    // With hasTwice, the come-on flag is shown at 222 dp with the fixed 1600.
                    // Without it, the try-again clap is shown at 240 dp.
                    if (hasTwice) {
                        findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/come/come_on_flag.json")
                        findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/come/images"
                        layoutParams.width = DimenUtils.dpToPx(222)
                        CourseToastHelper.onComeOnResult()
                        duration = 1600L
                    } else {
                        findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/again/try_again_clap.json")
                        findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/again/images"
                        layoutParams.width = DimenUtils.dpToPx(240)
                        // The helper's return value replaces the default, so this call alone sets
                        // the result for this case.
                        duration = CourseToastHelper.onTryAgainResult(context, true)
                    }
                    
                }
                else -> {}
            }

        }

        // Runs even when type is null, replaying the last configured animation before the default
        // is returned.
        findViewById<LottieAnimationView>(R.id.mg).playAnimation()
        return duration
    }

    /**
     * Excellent and Good both fire onPassedAnimation. TryAgain picks its visual by isScroll and
     * then fires onTryAgainAnimation once. hasTwice is not read here.
     */
    fun playResultAnimation(type: OralResultTag?,hasTwice:Boolean,isScroll:Boolean){
        val resultIcon = findViewById<LottieAnimationView>(R.id.mg)
        val layoutParams = resultIcon.layoutParams as FrameLayout.LayoutParams
        type?.run {
            when (type) {
                OralResultTag.Excellent -> {
                    findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/excellent/data.json")
                    findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/excellent/images"
                    layoutParams.width = DimenUtils.dpToPx(230)

                    CourseToastHelper.onPassedAnimation(context)
                }
                OralResultTag.Good -> {
                    findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/good/good_thumb.json")
                    findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/good/images"
                    layoutParams.width = DimenUtils.dpToPx(185)
                    CourseToastHelper.onPassedAnimation(context)
                }
                OralResultTag.TryAgain -> {
                    // isScroll picks the come-on flag at 222 dp; otherwise the try-again clap at
                    // 240 dp is used.
                    if (isScroll) {
                        findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/come/come_on_flag.json")
                        findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/come/images"
                        layoutParams.width = DimenUtils.dpToPx(222)
                    } else {
                        findViewById<LottieAnimationView>(R.id.mg).setAnimation("lottie/again/try_again_clap.json")
                        findViewById<LottieAnimationView>(R.id.mg).imageAssetsFolder = "lottie/again/images"
                        layoutParams.width = DimenUtils.dpToPx(240)
                    }
                    CourseToastHelper.onTryAgainAnimation(context)
                }
                else -> {}
            }

        }

        // Runs even when type is null, so the previously set animation plays again.
        findViewById<LottieAnimationView>(R.id.mg).playAnimation()

    }

}
