/*
 * Makes the first child pulse by shrinking and regrowing it while this layout is attached and
 * visible. One ValueAnimator runs 0 to 1 over 500 ms; its update listener maps the fraction to a
 * scale. When a run ends, the listener flips shrinking and posts the next run through
 * pulseHandler, with no wait after a shrink and 500 ms after a grow. animating marks a pulse in
 * progress, and resumePending records that hiding stopped it, so it restarts on becoming visible.
 * Attach starts the pulse; detach stops it and resets the child to full size.
 */
package com.bytedance.eai.guix.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.eai.uikit.widget.BezierInterpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScaleAnimFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    var pulseAnimator: ValueAnimator? = null
    /**
     * Handler() binds to the looper of the thread that creates the view, so posted repeats run on
     * that thread.
     */
    var pulseHandler = Handler()
    /**
     * Direction of the current half-cycle; starts true, so the first run shrinks from 1.0.
     */
    var shrinking = true
    /**
     * Keeps startPulse from restarting while a run or its posted repeat is in progress.
     */
    private var animating = false
    /**
     * Set only by pauseIfRunning, so only a pulse stopped by hiding is resumed by showing.
     */
    private var resumePending = false

    init {
        this.setupAnimator()
    }

    private fun setupAnimator() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12257).isSupported) {
            return
        }

        pulseAnimator = ValueAnimator.ofFloat(0f, 1f)
        pulseAnimator?.run {
            // Scales the first child between 1.0 and 0.95, switching direction each cycle
            addUpdateListener {
                var p = it.animatedValue as Float
                // With p = 0.5 a shrinking run gives 1 - 0.025 = 0.975, and a growing run gives
                // 0.95 + 0.025 = 0.975. At p = 1 shrinking ends at 0.95 and growing at 1.0, so
                // each run starts where the last one stopped.
                var s = if (shrinking) 1f - p * 0.050000012f else (0.95f + p * 0.050000012f)
                applyScale(s)
            }
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The delay is chosen before shrinking flips, so a finished shrink starts
                    // growing at once and a finished grow waits 500 ms before the next shrink.
                    var delay = if (shrinking) 0L else 500L
                    shrinking = !shrinking
                    PulseThread().let {
                        pulseHandler.postDelayed(it, delay)
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            duration = 500
            interpolator = BezierInterpolator.defaultInterpolator()
        }
    }

    private fun startPulse() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12251).isSupported) {
            return
        }

        if (!animating) {
            animating = true
            // Drops any repeat already posted so it cannot start the animator a second time.
            pulseHandler.removeCallbacksAndMessages(null)
            pulseAnimator?.start()
        }
    }

    private fun stopPulse() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12252).isSupported) {
            return
        }

        pulseHandler.removeCallbacksAndMessages(null)
        // pause() does not fire onAnimationEnd, so no new repeat gets posted.
        pulseAnimator?.pause()
        // Snaps the child back to full size, since the pause may land partway through a run.
        applyScale(1f)
        // Because this clears resumePending, pauseIfRunning must set the flag after calling this
        // method, not before.
        resumePending = false
        animating = false
    }

    /**
     * Expects at least one child; only child 0 is scaled, with the same factor on both axes.
     */
    fun applyScale(s: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(s), this, changeQuickRedirect, false, 12258).isSupported) {
            return
        }

        getChildAt(0).scaleX = s
        getChildAt(0).scaleY = s
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(changedView, visibility), this, changeQuickRedirect, false, 12255).isSupported) {
            return
        }

        super.onVisibilityChanged(changedView, visibility)
        // This also fires when an ancestor's visibility changes, so hiding a parent pauses the
        // pulse too.
        if (visibility == View.VISIBLE) {
            resumeIfPending()
        } else {
            pauseIfRunning()
        }
    }

    private fun resumeIfPending() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12256).isSupported) {
            return
        }

        if (resumePending) {
            startPulse()
            resumePending = false
        }
    }

    private fun pauseIfRunning() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12254).isSupported) {
            return
        }

        // The order matters: stopPulse resets resumePending, so setting the flag first would lose
        // it.
        if (animating) {
            stopPulse()
            resumePending = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts regardless of current visibility; a later change away from VISIBLE stops it.
        startPulse()
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12259).isSupported) {
            return
        }

        super.onDetachedFromWindow()
        // This also clears resumePending; onAttachedToWindow starts the pulse again.
        stopPulse()
    }

    /**
     * Posted on pulseHandler to start the next run once the delay passes.
     */
    inner class PulseThread: Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12248).isSupported) {
                return
            }

            pulseAnimator?.start()
        }

    }

    companion object {
        /**
         * Static hook passed to every PatchProxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
