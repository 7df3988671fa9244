/*
 * Resumes the given coroutine continuation whenever the Handler delivers a message, and returns
 * true to mark that message handled.
 */
package com.bytedance.eai.plugin

import android.os.Handler
import android.os.Message
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ResumeHandlerCallback(private val continuation: CancellableContinuation<Unit>) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        continuation.resume(Unit)
        return true
    }
}
