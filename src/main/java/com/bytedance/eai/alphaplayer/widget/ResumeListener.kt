/*
 * Completes an awaitEnd continuation from player callbacks: onPause resumes with true, onStop with
 * false, and onStart is ignored.
 */
package com.bytedance.eai.alphaplayer.widget

import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeListener(private val continuation: CancellableContinuation<Boolean>) : AlphaPlayerListener {
    override fun onPause() {
        // The isActive check lets only the first callback resume, since resuming a completed
        // continuation throws. It also skips a cancelled continuation.
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }

    override fun onStop() {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    override fun onStart() {
    }

}
