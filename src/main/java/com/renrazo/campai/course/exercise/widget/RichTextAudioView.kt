/*
 * Audio view with a play/pause icon, a Lottie animation and an answer text line, built on
 * AudioView's playback. Taps on the icon or the animation toggle playback through AudioView's
 * user-tap methods. Each state change from the base class arrives in onPlayStateChanged, which
 * swaps the icon drawable and starts or cancels the animation. Each method first asks PatchProxy
 * and skips its own body when the proxy reports the call as supported.
 */
package com.renrazo.campai.course.exercise.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.course.media.AudioView
import com.renrazo.campai.guix.widget.ViewClickListener

class RichTextAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : AudioView(context, attrs, defStyleAttr) {

    /**
     * One listener serves both the icon and the animation, and handleClick tells them apart by id.
     */
    private val clickListener = object : ViewClickListener() {
        override fun doClick(v: View?) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 14115).isSupported) return
            handleClick(v)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ap, this, true)
        // Listeners are attached in a posted runnable, so taps only take effect once it has run on
        // the UI thread.
        post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14114).isSupported) return
                findViewById<ImageView>(R.id.l2).setOnClickListener(clickListener)
                findViewById<LottieAnimationView>(R.id.ka).setOnClickListener(clickListener)
            }
        })
    }

    /**
     * With isHighLight true the spannable is set as is and keeps its spans, while false sets plain
     * text through toString and drops all styling. Either way the text view is made visible.
     */
    fun setAnswerText(text: SpannableStringBuilder, isHighLight: Boolean = true) {
        if (!PatchProxy.proxy(arrayOf(text, (if (isHighLight) 1 else 0).toByte()), this, changeQuickRedirect, false, 14120).isSupported) {
            findViewById<TextView>(R.id.a80).visibility = View.VISIBLE
            if (isHighLight) {
                findViewById<TextView>(R.id.a80).setText(text)
            } else {
                findViewById<TextView>(R.id.a80).text = text.toString()
            }
        }
    }

    /**
     * Called from AudioView whenever its playing state is set, including on completion, error and
     * automatic pause. A false value goes through stopPlaying, which also stops the player.
     */
    override fun onPlayStateChanged(isPlaying: Boolean) {
        if (!PatchProxy.proxy(arrayOf((if (isPlaying) 1 else 0).toByte()), this, changeQuickRedirect, false, 14118).isSupported) {
            super.onPlayStateChanged(isPlaying)
            if (isPlaying) {
                this.showPlayingState()
            } else {
                this.stopPlaying()
            }
        }
    }

    fun hideLine() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14122).isSupported) {
            findViewById<View>(R.id.aaj).visibility = View.GONE
        }
    }

    /**
     * Resets the icon to drawable l0, cancels the animation and stops the player, and that stop
     * also clears isPlaying.
     */
    fun stopPlaying() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14117).isSupported) {
            findViewById<ImageView>(R.id.l2).setImageResource(R.drawable.l0)
            findViewById<LottieAnimationView>(R.id.ka).cancelAnimation()
            super.stopPlayback()
        }
    }

    /**
     * Example: while playing, a tap calls onUserTapPause and then stopPlaying. While idle, a tap
     * plays with maxRepeatCount 1, and the resulting state change has already run showPlayingState
     * before the explicit call.
     */
    private fun handleClick(v: View?) {
        if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 14124).isSupported) {
            val id = v?.id
            if (id == R.id.l2 || id == R.id.ka) {
                if (this.isPlaying) {
                    super.onUserTapPause()
                    this.stopPlaying()
                } else {
                    super.onUserTapPlay(1)
                    this.showPlayingState()
                }
            }
        }
    }

    private fun showPlayingState() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14125).isSupported) {
            findViewById<ImageView>(R.id.l2).setImageResource(R.drawable.kz)
            findViewById<LottieAnimationView>(R.id.ka).playAnimation()
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
