package com.bytedance.eai.plugin

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the view is clicked; replaces the view's click listener.
 */
suspend fun awaitClick(view: View) {
    suspendCancellableCoroutine<Unit> { cont ->
        view.setOnClickListener {
            // Later clicks, or clicks after cancellation, are ignored. The listener stays
            // installed.
            if (cont.isActive) {
                cont.resume(Unit)
            }
        }
    }
}
