/*
 * A full-size overlay that grows as a circle from a given point to show a network image, then
 * shrinks back to that point while showing a supplied bitmap. startReveal stores the centre and
 * radius that reverseReveal later reads, so the collapse should follow an expansion. If the
 * expansion is cancelled, revealRadius is cut to the radius reached, so the collapse starts from
 * the circle's real size. Each method and listener callback first calls PatchProxy.proxy and
 * returns at once when it reports isSupported.
 */
package com.bytedance.eai.exercise.common.view

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.imageloader.EZImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

import kotlin.math.pow
import kotlin.math.sqrt

class CircleRevealView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Kept so that reverseReveal collapses towards the same point the expansion grew from.
     */
    private var revealCenterX = 0F
    private var revealCenterY = 0F
    /**
     * Set by startReveal, lowered in onAnimationCancel, and used by reverseReveal as its starting
     * radius. It stays 0 until the first startReveal.
     */
    var revealRadius = 0F
    private var revealScale = 0F

    /**
     * Replaced by every startReveal and reverseReveal and read by isRevealRunning. An animator
     * that was replaced is not cancelled here.
     */
    private var currentAnimator: Animator? = null

    /**
     * The overlay starts hidden. Setting a click listener, even an empty one, makes it clickable,
     * so while it is shown taps stop here instead of reaching the views below.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.di, this, true)
        background = ContextCompat.getDrawable(context, R.color.bq)
        setOnClickListener(EmptyClickListener.INSTANCE)
        visibility = View.INVISIBLE
    }

    fun loadImage(imageUrl: String) {
        if (PatchProxy.proxy(arrayOf(imageUrl), this, changeQuickRedirect, false,
                9275).isSupported) {
            return
        }

        findViewById<EZImageView>(R.id.rx).beginLoadNetworkImage(imageUrl).load()
    }

    fun startReveal(centerX: Float, centerY: Float) {
        if (PatchProxy.proxy(arrayOf(centerX, centerY), this, changeQuickRedirect, false,
                9276).isSupported) {
            return
        }
        revealCenterX = centerX
        revealCenterY = centerY
        // The radius is the distance from the centre to the view's top-left corner plus 100. For a
        // centre at (300, 400), that is 500 + 100 = 600.
        revealRadius = sqrt(centerX.pow(2) + centerY.pow(2)) + 100f
        revealScale = revealRadius / 600F

        // During the expansion rx is shown and ry is removed; reverseReveal swaps them.
        val view = findViewById<EZImageView>(R.id.rx)
        view.visibility = View.VISIBLE
        val viewScale = findViewById<EZImageView>(R.id.ry)
        viewScale.visibility = View.GONE
        val animator = ViewAnimationUtils.createCircularReveal(
            this,
            centerX.toInt(),
            centerY.toInt(),
            0f,
            revealRadius
        )
        animator.duration = 600L
        animator.addListener(object : Animator.AnimatorListener {
            // Taken when the animation starts, so that a cancel can work out how far the circle
            // had grown.
            private var startTime = 0L

            override fun onAnimationStart(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false,
                        9265).isSupported) {
                    return
                }

                startTime = SystemClock.uptimeMillis()
                // The overlay becomes visible only when the animator actually starts, not when
                // startReveal is called.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false,
                        9264).isSupported) {
                    return
                }

                visibility = View.INVISIBLE
                // The elapsed fraction is passed through the animator's interpolator and scaled by
                // the full radius. Cancelled 300 ms into 600 ms, the fraction is 0.5; if the
                // interpolator returns 0.5, a full radius of 600 becomes 300. With no
                // interpolator, the full radius is kept.
                revealRadius = if (animation != null && animation.interpolator != null) {
                    val fraction = ((SystemClock.uptimeMillis() - startTime).toFloat() /
                        animation.duration).coerceIn(0f, 1f)
                    animation.interpolator.getInterpolation(fraction) *
                        (sqrt(centerX.pow(2) + centerY.pow(2)) + 100f)
                } else {
                    sqrt(centerX.pow(2) + centerY.pow(2)) + 100f
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        // Stored before start() so isRevealRunning already sees this animator.
        animator.also {
            currentAnimator = it
        }.start()
    }

    /**
     * Shrinks from revealRadius to 0 around the stored centre. Before any startReveal, both are 0,
     * so the circle has nothing to shrink.
     */
    fun reverseReveal() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9273).isSupported) {
            return
        }

        // The bitmap given to setLastFrame, which is shown in ry, is what stays visible while the
        // circle closes.
        val viewScale = findViewById<EZImageView>(R.id.ry)
        viewScale.visibility = View.VISIBLE
        val view = findViewById<EZImageView>(R.id.rx)
        view.visibility = View.GONE
        val animator = ViewAnimationUtils.createCircularReveal(
            this,
            revealCenterX.toInt(),
            revealCenterY.toInt(),
            revealRadius,
            0f
        )
        animator.duration = 600L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false,
                        9267).isSupported) {
                    return
                }

                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false,
                        9268).isSupported) {
                    return
                }

                // End and cancel both hide the overlay, so it is invisible once the collapse stops
                // for either reason.
                visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false,
                        9266).isSupported) {
                    return
                }

                visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        animator.also {
            currentAnimator = it
        }.start()
    }

    /**
     * Checks only the most recently started animator, in either direction, and returns false if
     * none has been started.
     */
    fun isRevealRunning(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9274)
        if (result.isSupported) {
            return result.result as Boolean
        }

        Logger2.debug("QuestionTextOral", currentAnimator?.isRunning.toString())
        return currentAnimator?.isRunning ?: false
    }

    /**
     * Sets the bitmap on ry, which reverseReveal shows during the collapse.
     */
    fun setLastFrame(bitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 9269).isSupported) {
            return
        }

        findViewById<EZImageView>(R.id.ry).setImageBitmap(bitmap)
    }
}
