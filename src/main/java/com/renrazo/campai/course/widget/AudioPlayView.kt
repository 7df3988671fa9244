/*
 * A tappable audio button that swaps a static icon for a Lottie animation while audio plays. Taps
 * toggle playback using the inherited playing state. The base class's onPlayingChanged callback
 * drives the same two visual helpers, so the icon stays in step however playback starts or stops.
 */
package com.renrazo.campai.course.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.campai.R
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.xspace.audio.AudioView

/**
 * 语音播放
 */
class AudioPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AudioView(context, attrs, defStyle) {
    /**
     * When true, taps are ignored, but audio already playing is not stopped and onPlayingChanged
     * still updates the visuals.
     */
    private var disabled: Boolean = false
    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.cy, this, true)
        setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                handleClick(v)
            }
        })
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            resumeOnVisible()
        } else {
            pauseOnHidden()
        }
    }

    /**
     * Stopping hides the animation, then stops the audio, then reports the user stop. Starting
     * shows the animation before playAudio, so the visuals change at once rather than waiting for
     * the playback callback.
     */
    private fun handleClick(v: View?) {
        if (disabled) {
            return
        }
        if (playing) {
            pauseOnHidden()
            stopAudio()
            onUserTapStop()
        } else {
            resumeOnVisible()
            playAudio()
        }

    }

    private fun resumeOnVisible() {
        findViewById<ImageView>(R.id.mk).visibility = View.GONE
        findViewById<FrameLayout>(R.id.mj).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.mi).playAnimation()
    }
    /**
     * Public so callers can reset the view to its idle icon. The animation is cancelled rather
     * than left running behind a hidden container.
     */
    fun pauseOnHidden() {
        findViewById<LottieAnimationView>(R.id.mi).cancelAnimation()
        findViewById<FrameLayout>(R.id.mj).visibility = View.GONE
        findViewById<ImageView>(R.id.mk).visibility = View.VISIBLE
    }

}
