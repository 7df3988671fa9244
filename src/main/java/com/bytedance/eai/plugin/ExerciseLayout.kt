/*
 * Hosts exercise screens in an inflated layout that starts hidden, and cross-fades between them.
 * switchExercise adds the new screen's content view to the container and fades it in over 300 ms.
 * It fades the old view out, then after 300 ms resets the old screen and removes its view. The
 * delayed removal runs on a handler bound to the constructing thread's looper. Once the layout is
 * detached, that handler is cleared and set to null, so old views are no longer faded or removed.
 */
package com.bytedance.eai.plugin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.bytedance.eai.exercise.ExerciseScreen
import com.renrazo.campai.R

class ExerciseLayout @JvmOverloads constructor(context: Context) : RelativeLayout(context) {

    private var titleView: View? = null
    var container: FrameLayout? = null

    private var handler: Handler? = Handler(Looper.myLooper())

    init {
        initViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    private fun initViews() {
        View.inflate(context, R.layout.hg, this)
        titleView = findViewById(R.id.et)
        container = findViewById(R.id.rs)

        // Starts as GONE; this class never changes its visibility afterwards.
        visibility = View.GONE
    }

    fun switchExercise(newScreen: ExerciseScreen?, oldScreen: ExerciseScreen?) {
        val newView = newScreen?.getContentView()
        val oldView = oldScreen?.getContentView()
        // With no container or no new content view, nothing changes and the old view stays in
        // place.
        if (container == null || newView == null) {
            return
        }
        container!!.addView(newView)

        fadeIn(newView).start()

        // After detach the handler is null, so the old view stays stacked under the new one
        // instead of fading out.
        if (oldView == null || handler == null) {
            return
        }
        fadeOut(oldView).start()
        // The 300 ms delay matches the fade duration, so the old view is removed only once it is
        // fully transparent.
        handler?.postDelayed(object : Runnable {
            override fun run() {
                if (container != null) {
                    oldScreen?.onReset()
                    container?.removeView(oldView)
                }
            }
        }, 300)
    }

    private fun fadeIn(view: View): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            .setDuration(300L)
    }

    private fun fadeOut(view: View): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            .setDuration(300L)
            .apply {
                addListener(FadeOutListener())
            }
    }

    private class FadeOutListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Nothing to do once the fade-out ends.
        }
    }

    companion object {
        internal val TAG = ExerciseLayout::class.java.getSimpleName()
    }
}
