/*
 * Lets a coroutine start a view animation loaded from a resource and stay suspended until that
 * animation reports its end, then resume with Unit.
 */
package com.bytedance.eai.exercise.pen.manager

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun View.awaitAnimation(animResId : Int) {
    suspendCancellableCoroutine<Unit> {
        val anim = AnimationUtils.loadAnimation(context, animResId)
        anim.setAnimationListener(object : Animation.AnimationListener{

            // This is the only callback that resumes the caller; the start and repeat callbacks do
            // nothing.
            override fun onAnimationEnd(animation: Animation?) {
                it.resume(Unit)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        startAnimation(anim)
    }
}
