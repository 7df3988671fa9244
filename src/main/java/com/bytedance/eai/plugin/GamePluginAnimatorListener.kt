/*
 * Links an Animator to a suspended coroutine: the animation's end resumes the continuation, and
 * its start marks the fragment's first frame as ready.
 */
package com.bytedance.eai.plugin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation

class GamePluginAnimatorListener(
    private val continuation: CancellableContinuation<Unit>, private val fragment: GamePluginFragment, private val startTime: Long) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Lets the coroutine waiting for the animation go on
        continuation.resumeWith(Result.success(Unit))

    }

    override fun onAnimationStart(animation: Animator?) {
        // Only the flag is set here; the waiting coroutine resumes in onAnimationEnd.
        fragment.firstFrameReady = true
    }


}
