/*
 * This is the delayed fade-out step: it calls hideShadow on the view, then starts the supplied
 * alpha animator.
 */
package com.bytedance.eai.exercise.common.encourage

import android.animation.ObjectAnimator

class EncourageFadeOutRunnable(
    private val view: CommonEncourageView,
    private val animator: ObjectAnimator
): Runnable {
    override fun run() {
        view.hideShadow()
        animator.start()
    }
}
