/*
 * Adapts an inflated layout to AlphaPlayerWidget's player callbacks. A Lottie animation plays
 * while audio plays and is rewound and stopped on pause. Disabling dims the view to 40% opacity
 * and turns it off. showPlayer and hidePlayer do nothing, and the view property returns this
 * widget itself.
 */
package com.bytedance.eai.exercise.oral.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.exercise.common.widget.AlphaPlayerWidget
import com.renrazo.campai.R

class OralAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), AlphaPlayerWidget.PlayerView {


    init {
        LayoutInflater.from(context).inflate(R.layout.dw, this, true)
    }

    override fun onPlaying() {
        findViewById<LottieAnimationView>(R.id.xx).playAnimation()
    }

    override fun hidePlayer() {
    }

    override fun onPaused() {
        // Rewinds to the first frame before cancelling, so the paused view shows the animation's
        // start.
        findViewById<LottieAnimationView>(R.id.xx).apply {
            progress = 0f
        }
        findViewById<LottieAnimationView>(R.id.xx).cancelAnimation()
    }

    override fun onDisabled() {
        isEnabled = false
        alpha = 0.4f
    }

    override fun showPlayer() {
    }

    override fun onEnabled() {
        isEnabled = true
        alpha = 1f
    }

    override val view: View get() {
        return this
    }
}
