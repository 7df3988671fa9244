/*
 * Shows an encouragement overlay on a CommonEncourageView. Each entry point picks an EncourageType
 * and calls show, then fades alpha in over 100 ms and starts the view's animation. It then posts a
 * fade-out runnable on the view and passes any audio effect from getAudioEffect to playAssetAudio.
 */
package com.bytedance.eai.exercise.common.encourage

import android.animation.Animator
import android.animation.ObjectAnimator
import com.bytedance.eai.audioplay.observers.playAssetAudio
import com.bytedance.eai.exercise.oral.OralResultTag

object EncourageAnimator {

    fun showEncourage(encourageView: CommonEncourageView, isGoodResult: Boolean, audioEffect: Int) {
        // A true isGoodResult maps to EXCELLENT and false maps to COME_ON; audioEffect is
        // forwarded unchanged.
        encourageView.show(if (isGoodResult) EncourageType.EXCELLENT else EncourageType.COME_ON, audioEffect)

        val show = ObjectAnimator.ofFloat(encourageView, "alpha", 0f, 1f).setDuration(100)
        // The fade-out animator is built here but is started only later, by the posted runnable.
        val hide = ObjectAnimator.ofFloat(encourageView, "alpha", 1f, 0f).setDuration(100)
        show.start()

        encourageView.startAnimation()

        // Fade the view out again after it has been shown for 1.5s
        encourageView.postDelayed(EncourageFadeOutRunnable(encourageView, hide), 1500)
        encourageView.getAudioEffect()?.let {
            encourageView.playAssetAudio(it)
        }
    }

    fun showOralEncourage(
        encourageView: CommonEncourageView,
        tag: OralResultTag,
        audioEffect: Int = 1,
        listener: Animator.AnimatorListener? = null
    ) {
        // This when has no else branch, so its branches cover every OralResultTag.
        val style = when(tag) {
            OralResultTag.Excellent -> EncourageType.ORAL_EXCELLENT
            OralResultTag.Good -> EncourageType.ORAL_GOOD
            OralResultTag.TryAgain -> EncourageType.ORAL_COME_ON
        }
        encourageView.show(style, audioEffect)

        val show = ObjectAnimator.ofFloat(encourageView, "alpha", 0f, 1f).setDuration(100)
        val hide = ObjectAnimator.ofFloat(encourageView, "alpha", 1f, 0f).setDuration(100)
        show.start()

        encourageView.startAnimation()

        // Fade the view out again after it has been shown for 1.5s
        encourageView.postDelayed(OralEncourageFadeOutRunnable(encourageView, hide), 1500)
        // The listener is attached to the fade-out animator, so its callbacks follow the delayed
        // hide, not the fade-in.
        listener?.let { hide.addListener(listener) }
        encourageView.getAudioEffect()?.let {
            encourageView.playAssetAudio(it)
        }
    }
}
