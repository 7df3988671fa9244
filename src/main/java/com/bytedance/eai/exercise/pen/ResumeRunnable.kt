/*
 * Resumes a suspended coroutine with Unit when run, letting a posted view task wake it.
 */
package com.bytedance.eai.exercise.pen

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ResumeRunnable(private val continuation: CancellableContinuation<Unit>) : Runnable {
    override fun run() {
        continuation.resume(Unit)
    }
}
