/*
 * Resumes the shared continuation when the label is clicked, doing nothing once it was already
 * resumed or cancelled.
 */
package com.bytedance.eai.plugin.page

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class BackTextClickListener(private val continuation: CancellableContinuation<Unit>) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
