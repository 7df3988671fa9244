/*
 * Extension functions that build a ValueAnimator for a view, start it and return it so the caller
 * can cancel it or add listeners. On every frame, each animator writes its current float into the
 * view's alpha, its uniform scale or its rotation. All three are inline top-level functions. They
 * share this file's single patchRedirect and pass null as the instance to PatchProxy because there
 * is no enclosing object.
 */
package com.bytedance.eai.guix.lottie

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * This is the one redirect for every function in this file, and the three calls tell themselves
 * apart only by their numeric ids.
 */
@JvmField
var patchRedirect: ChangeQuickRedirect? = null

inline fun View.startAlphaAnim(from: Float,
                               to: Float,
                               duration: Long,
                               interpolator: Interpolator): Animator {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, from, to, duration, interpolator), null, patchRedirect, true, 11718)
    if (proxyResult.isSupported) {
        return proxyResult.result as Animator
    }
    // The animator interpolates linearly between the two bounds before the interpolator reshapes
    // the timing; for example, from 0f to 1f over 300 ms fades the view in.
    val animator = ValueAnimator.ofFloat(from, to)
    animator.addUpdateListener { animation: ValueAnimator ->
        alpha = animation.animatedValue as Float
    }
    animator.duration = duration
    animator.interpolator = interpolator
    // start runs before the return, so the caller receives an animator that is already running.
    animator.start()
    return animator
}

inline fun View.startScaleAnim(from: Float, to: Float, duration: Long, interpolator: Interpolator): Animator {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, from, to, duration, interpolator), null, patchRedirect, true, 11721)
    if (proxyResult.isSupported) {
        return proxyResult.result as Animator
    }
    val animator = ValueAnimator.ofFloat(from, to)
    animator.addUpdateListener { anim: ValueAnimator ->
        val value = anim.animatedValue as Float
        // The same value goes to both axes, so the view keeps its aspect ratio; for example, going
        // from 0.8f to 1.0f grows width and height together.
        scaleX = value
        scaleY = value
    }
    animator.duration = duration
    animator.interpolator = interpolator
    animator.start()
    return animator
}

inline fun View.startRotateAnim(duration: Long,
                                interpolator: Interpolator,
                                repeatMode: Int,
                                repeatCount: Int,
                                vararg values: Float): Animator {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, duration, interpolator, repeatMode, repeatCount, values), null, patchRedirect, true, 11720)
    if (proxyResult.isSupported) {
        return proxyResult.result as Animator
    }
    // The values form a keyframe path in degrees; for example, 0f and 360f with repeatCount
    // ValueAnimator.INFINITE spins the view without end.
    val animator = ValueAnimator.ofFloat(*values)
    animator.addUpdateListener { anim: ValueAnimator ->
        rotation = anim.animatedValue as Float
    }
    animator.duration = duration
    animator.interpolator = interpolator
    animator.repeatMode = repeatMode
    animator.repeatCount = repeatCount
    animator.start()
    return animator
}
