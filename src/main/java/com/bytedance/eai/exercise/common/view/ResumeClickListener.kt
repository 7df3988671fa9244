package com.bytedance.eai.exercise.common.view

import android.view.View
import kotlinx.coroutines.CancellableContinuation

/**
 * A tap resumes the coroutine suspended at that coin layout step.
 */
class ResumeClickListener(private val continuation: CancellableContinuation<Unit>): View.OnClickListener {
    override fun onClick(v: View?) {
        continuation.resumeWith(kotlin.Result.success<Unit>(Unit))
    }
}
