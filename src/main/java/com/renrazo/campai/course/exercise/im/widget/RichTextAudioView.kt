/*
 * An AudioView that inflates its own layout, shows answer text with or without spans, and drives a
 * play/stop toggle from two views. Taps on the tr image or the so Lottie animation go through a
 * debounced listener to onClick, which reads the inherited playing flag to choose between stopping
 * and playing. onPlayingChanged applies the same two view states to playing changes reported by
 * AudioView. Each method and listener callback first asks PatchProxy and returns early when it
 * reports the call as supported.
 */
package com.renrazo.campai.course.exercise.im.widget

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
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.xspace.audio.AudioView

/**
 * 可以显示为富文本的文本音频view
 */
class RichTextAudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AudioView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.rz_dc, this, true)
        // Posting defers the listener wiring until after construction: clickListener is declared
        // below this init block, so it is still null while init runs and only holds the listener
        // by the time the Runnable executes.
        post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14086).isSupported) {
                    return
                }
                findViewById<ImageView>(R.id.tr)!!.setOnClickListener(clickListener)
                findViewById<LottieAnimationView>(R.id.so)!!.setOnClickListener(clickListener)
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 14087).isSupported) {
                return
            }
            onClick(v)
        }
    }

    /**
     * With isRich true the builder keeps its spans; with false builder.toString() drops them. The
     * aae view is made visible in both cases.
     */
    fun setAnswerText(builder: SpannableStringBuilder, isRich: Boolean = true) {
        if (PatchProxy.proxy(arrayOf<Any>(builder, (if (isRich) 1 else 0).toByte()), this, changeQuickRedirect, false,
                14093).isSupported) {
            return
        }
        findViewById<TextView>(R.id.aae)!!.visibility = View.VISIBLE
        if (isRich) {
            findViewById<TextView>(R.id.aae)!!.text = builder
        } else {
            findViewById<TextView>(R.id.aae)!!.text = builder.toString()
        }
    }

    /**
     * Only hides the adg view; it neither stops audio nor cancels the animation.
     */
    fun pauseOnHidden() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14094).isSupported) {
            return
        }
        findViewById<View>(R.id.adg)!!.visibility = View.GONE
    }

    private fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 14096).isSupported) {
            return
        }
        // A null view gives a null id, which matches neither branch, so the tap is ignored.
        val id = v?.id
        if (id == R.id.tr || id == R.id.so) {
            // Stop path: onUserTapStop, then resumeOnVisible resets the views and calls stopAudio.
            // Play path: onUserTapPlay(1), then releasePlayer switches the views to their animated
            // state.
            if (playing) {
                onUserTapStop()
                resumeOnVisible()
            } else {
                onUserTapPlay(1)
                releasePlayer()
            }
        }
    }

    override fun onPlayingChanged(isFromUserAction: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (isFromUserAction) 1 else 0).toByte()), this, changeQuickRedirect, false,
                14090).isSupported) {
            return
        }
        super.onPlayingChanged(isFromUserAction)
        // A user-caused change gets the animated state; any other change resets the views and
        // calls stopAudio.
        if (isFromUserAction) {
            releasePlayer()
        } else {
            resumeOnVisible()
        }
    }

    /**
     * Sets drawable qw on the tr image and starts the Lottie animation; it calls nothing on the
     * audio side.
     */
    private fun releasePlayer() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14097).isSupported) {
            return
        }
        findViewById<ImageView>(R.id.tr)!!.setImageResource(R.drawable.qw)
        findViewById<LottieAnimationView>(R.id.so)!!.playAnimation()
    }

    /**
     * The reverse of releasePlayer: drawable qx, animation cancelled, then stopAudio().
     */
    fun resumeOnVisible() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14089).isSupported) {
            return
        }
        findViewById<ImageView>(R.id.tr)!!.setImageResource(R.drawable.qx)
        findViewById<LottieAnimationView>(R.id.so)!!.cancelAnimation()
        stopAudio()
    }
}
