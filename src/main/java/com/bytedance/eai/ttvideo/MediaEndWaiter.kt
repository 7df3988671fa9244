/*
 * Suspends a coroutine until a SimpleMediaView fires one of two listener callbacks. waitEnd builds
 * a one-shot SimpleVideoPlayListener, hands it to the view, and resumes with that same listener so
 * that it can be passed back to the view after the wait. Cancellation takes a separate path
 * through invokeOnCancellation, because a cancelled suspension throws and never reaches the line
 * after it.
 */
package com.bytedance.eai.ttvideo

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.utils.Error
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal object MediaEndWaiter {
    @JvmStatic
    suspend fun waitEnd(view: SimpleMediaView) {
        // When a patch set in changeQuickRedirect reports this method as supported, waitEnd
        // returns at once without waiting.
        if (PatchProxy.proxy(arrayOf(view), null, changeQuickRedirect, true, 16643).isSupported) {
            return
        }

        val finished = suspendCancellableCoroutine<SimpleVideoPlayListener> { cont ->
            val listener = object : SimpleVideoPlayListener() {
                override fun a(state: o?, entity: b?, error: Error?) {
                    if (PatchProxy.proxy(arrayOf(state,entity,error), this, changeQuickRedirect, false, 16641).isSupported) {
                        return
                    }

                    // Both overrides may fire, or fire more than once. Resuming an already resumed
                    // continuation throws IllegalStateException, so this guard turns every later
                    // call into a no-op.
                    if (cont.isActive) {
                        cont.resume(this)
                    }
                }

                override fun a(state: o?, entity: b?) {
                    if (PatchProxy.proxy(arrayOf(state,entity), this, changeQuickRedirect, false, 16642).isSupported) {
                        return
                    }

                    if (cont.isActive) {
                        cont.resume(this)
                    }
                }
            }

            view.a(listener)
            cont.invokeOnCancellation {
                if (PatchProxy.proxy(arrayOf(it), null, changeQuickRedirect, false, 16640).isSupported) {
                    return@invokeOnCancellation
                }

                // The listener is removed here on cancellation; after a normal resume it is
                // removed once the wait returns.
                view.b(listener)
            }
        }
        view.b(finished)
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
