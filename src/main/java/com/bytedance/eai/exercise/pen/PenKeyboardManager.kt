/*
 * Adds a floating keyboard view to a root ViewGroup, slides it in and out in step with an optional
 * ObjectAnimator, and suspends until a pen event or the hide button dismisses it. addKeyboardView
 * must run first, because showKeyboard, hideKeyboard and waitForKeyboardHide use floatKeyboardView
 * without checking it. The setters and getKeyboardHeight do nothing, or return 0, until then.
 * waitForKeyboardHide registers a listener with the shared TqlPenManager and removes it after
 * resuming, while unregisterKeyboardListener removes the last registered one on other exits.
 */
package com.bytedance.eai.exercise.pen

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bytedance.eai.tqlpen.PenMessageListener
import com.bytedance.eai.tqlpen.TqlPenManager
import com.bytedance.eai.uikit.utils.getViewScope
import com.midera.tqlpencomm.bean.Dot
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PenKeyboardManager() {
    lateinit var floatKeyboardView: FloatKeyboardLayout
    lateinit var tqlKeyboardListener: PenMessageListener

    /**
     * Fallback duration in milliseconds, used when no animator is given.
     */
    private val defaultDuration = 150L

    fun addKeyboardView(rootView: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
        floatKeyboardView = FloatKeyboardLayout(rootView.context)
        rootView.addView(floatKeyboardView, layoutParams)
    }

    /**
     * Returns 0 before addKeyboardView; otherwise it suspends until the view reports its bottom
     * height.
     */
    suspend fun getKeyboardHeight(): Int = if (!::floatKeyboardView.isInitialized) {
        0
    } else {
        floatKeyboardView.awaitBottomHeight()
    }

    fun setClickRevertListener(listener: () -> Unit) {
        if (::floatKeyboardView.isInitialized) {
            floatKeyboardView.clickRevertListener = listener
        }
    }

    fun setKeyboardListener(listener: (possibleTex: String) -> Unit) {
        if (::floatKeyboardView.isInitialized) {
            floatKeyboardView.keyboardListener = listener
        }
    }

    /**
     * Both jobs run in the view's scope with the same duration, for example 300 ms for a 300 ms
     * animator or 150 ms with none. The delay keeps the animation job alive that long, so the call
     * returns only after both the animation and the slide finish.
     */
    suspend fun showKeyboard(animator: ObjectAnimator?) {
        val animationJob = floatKeyboardView.getViewScope().async {
            animator?.start()
            delay(animator?.duration ?: defaultDuration)
        }
        val keyboardJob = floatKeyboardView.getViewScope().async {
            floatKeyboardView.slideIn(animator?.duration ?: defaultDuration)
        }
        animationJob.await()
        keyboardJob.await()
    }

    /**
     * Reversing the animator plays the show animation backwards. The view is removed only after
     * both jobs complete, so the slide-out stays visible.
     */
    suspend fun hideKeyboard(rootView: ViewGroup, animator: ObjectAnimator?) {
        val animationJob = rootView.getViewScope().async {
            animator?.reverse()
            delay(animator?.duration ?: defaultDuration)
        }
        val keyboardJob = rootView.getViewScope().async {
            floatKeyboardView.slideOut(animator?.duration ?: defaultDuration)
        }
        animationJob.await()
        keyboardJob.await()
        rootView.removeView(floatKeyboardView)
    }

    // Suspends until the pen or the hide button closes the keyboard, then drops the pen listener.
    suspend fun waitForKeyboardHide() = suspendCancellableCoroutine<Unit> { continuation ->
        tqlKeyboardListener = ResumingKeyboardListener(continuation)
        // Either the pen listener or the hide click can resume first, and the isActive checks turn
        // a later resume into a no-op.
        TqlPenManager.instance.addListener(tqlKeyboardListener)
        if (::tqlKeyboardListener.isInitialized) {
            floatKeyboardView.clickHideListener = {
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
        }
    }.also {
        // This runs only on a normal resume. On cancellation the exception skips it, so
        // unregisterKeyboardListener must remove the listener.
        TqlPenManager.instance.removeListener(tqlKeyboardListener)
    }

    fun unregisterKeyboardListener() {
        if (::tqlKeyboardListener.isInitialized) {
            TqlPenManager.instance.removeListener(tqlKeyboardListener)
        }
    }

    class ResumingKeyboardListener(private val continuation: CancellableContinuation<Unit>) :
        PenMessageListener {
        override fun onPenDown() {
            // Resumption is posted to the main looper, so the waiting coroutine continues on the
            // main thread.
            Handler(Looper.getMainLooper()).post {
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
        }

        override fun onPenUp() {
            Handler(Looper.getMainLooper()).post {
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
        }

        override fun onReceiveDot(dot: Dot) {}

        fun onKeyboardDismissed() {}

        fun onKeyboardEvent() {}
    }
}
