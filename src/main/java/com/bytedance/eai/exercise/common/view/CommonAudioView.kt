/*
 * Shows an audio control whose Lottie animation follows the player state reported through
 * AlphaPlayerWidget.PlayerView. Playing starts the animation, pausing stops it and rewinds it to
 * the start, and disabling stops it and fades the view to half opacity. Enabling only restores
 * full opacity, so the animation stays still until the next onPlaying call.
 */
package com.bytedance.eai.exercise.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.exercise.common.widget.AlphaPlayerWidget
import com.renrazo.campai.R

class CommonAudioView : FrameLayout,
    AlphaPlayerWidget.PlayerView {
    /**
     * Looked up once in each constructor, right after inflation, because every callback uses it.
     */
    private val lottieAnimationView: LottieAnimationView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.dd, this, true)
        setBackgroundResource(R.drawable.uo)
        this.lottieAnimationView = findViewById<LottieAnimationView>(R.id.o7)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.dd, this, true)
        setBackgroundResource(R.drawable.uo)
        this.lottieAnimationView = findViewById<LottieAnimationView>(R.id.o7)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.dd, this, true)
        setBackgroundResource(R.drawable.uo)
        this.lottieAnimationView = findViewById<LottieAnimationView>(R.id.o7)
    }

    override fun onPlaying() {
        this.lottieAnimationView.playAnimation()
    }

    override fun onPaused() {
        this.lottieAnimationView.cancelAnimation()
        // Rewinds to progress 0 so the paused view shows the first frame rather than where it
        // stopped.
        this.lottieAnimationView.progress = 0f
    }

    override fun onEnabled() {
        this.alpha = 1f
    }

    override fun onDisabled() {
        // Unlike onPaused, progress is left as it is, so a disabled view keeps its current frame.
        this.lottieAnimationView.cancelAnimation()
        this.alpha = 0.5f
    }

    override fun hidePlayer() {
        this.visibility = GONE
    }

    override fun showPlayer() {
        this.visibility = VISIBLE
    }

    /**
     * Hands this same instance to the PlayerView interface.
     */
    override val view: View get() {
        return this
    }
}
