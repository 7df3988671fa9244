/*
 * Shows a skip button that counts down in whole seconds and runs a caller-supplied exit action
 * when tapped. startCountdown rebuilds the animator and shows the button. pauseCountdown and
 * resumeCountdown act on whichever animator is current. cancelCountdown stops the animator and
 * hides the button. enableSkipOption gates the tap, the animation and the hiding, so set it before
 * calling startCountdown.
 */
package com.bytedance.eai.plugin.layer.interact.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.renrazo.campai.R
import java.util.HashMap

class JumpOutView(context: Context) : FrameLayout(context) {

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * startCountdown replaces this animator; before that, pause and resume act on this unstarted
     * one.
     */
    private var countdownAnimator: ValueAnimator = ValueAnimator.ofInt(5, 1)
    private var jumpOutLogic: () -> Unit = {}
    private var enableSkipOption = true

    init {
        LayoutInflater.from(context).inflate(
            R.layout.du,
            this, true
        )
        (findCachedView(R.id.g1) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps are ignored while skipping is disabled; otherwise the countdown stops
                // before the exit action runs.
                if (enableSkipOption) {
                    cancelCountdown()
                    jumpOutLogic.invoke()
                }
            }
        })
    }

    fun setIfEnableSkipOption(enable: Boolean) {
        this.enableSkipOption = enable
    }

    fun setJumpOutLogic(logic: () -> Unit) {
        jumpOutLogic = logic
    }

    /**
     * Calls the listener when forced and the countdown is long enough,
     * then shows the skip button counting down from [countdownMillis].
     */
    fun startCountdown(listener: View.OnClickListener, countdownMillis: Long, force: Boolean) {
        if (countdownMillis <= 0) return
        val interval = 1000L
        // Runs one second shorter than the countdown but never under one second: 5000 gives 4000
        // and 1500 gives 1000. The forced call fires only when this is at least 2000, meaning
        // countdownMillis is 3000 or more.
        val animDuration = maxOf(countdownMillis - interval, interval)
        if (animDuration >= 2000 && force) {
            listener.onClick(null)
        }
        // The listener above may already have run even when the skip button stays hidden.
        if (enableSkipOption == false) return
        countdownAnimator.run {
            if (isRunning) {
                cancel()
            }
        }
        countdownAnimator = ValueAnimator.ofInt(countdownMillis.toInt(), 1000)
        countdownAnimator.run {
            duration = animDuration
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // Integer division floors, so animating from 5000 down to 1000 shows 5s, 4s
                    // and so on down to 1s.
                    val remainTime = (animation.animatedValue as Int) / 1000
                    (findCachedView(R.id.g1) as Button).setText(remainTime.toString() + "s跳过")
                }
            })
        }
        (findCachedView(R.id.g1) as Button).setText((countdownMillis / interval).toString() + "s跳过")
        (findCachedView(R.id.g1) as Button).setVisibility(VISIBLE)
        countdownAnimator.start()
    }

    fun pauseCountdown() {
        countdownAnimator.pause()
    }

    fun resumeCountdown() {
        countdownAnimator.resume()
    }

    fun cancelCountdown() {
        countdownAnimator.cancel()
        if (enableSkipOption) {
            (findCachedView(R.id.g1) as Button).visibility = GONE
            (findCachedView(R.id.g1) as Button).text = "5s跳过"
        }
    }


    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![id]
        // A missing view is stored as null and is looked up again on the next call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

}
