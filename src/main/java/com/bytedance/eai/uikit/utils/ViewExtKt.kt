/*
 * Coroutine helpers tied to a View. One is a suspend wait that yields until a posted message runs
 * when the view has no size yet. The other is a per-view CoroutineScope, cached in a view tag and
 * cancelled when the view detaches. Each starts with PatchProxy.proxy and returns early when it
 * reports isSupported.
 */
package com.bytedance.eai.uikit.utils

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@JvmField
var quickRedirect: ChangeQuickRedirect? = null

suspend fun View.awaitWidthReady() {
    val result = PatchProxy.proxy(arrayOf<Any?>(this), null, quickRedirect, true, 17166)
    if (result.isSupported) return
    // Only a view with a zero or negative side waits. The wait ends after one post to the view's
    // queue and the size is not checked again, so a view still at 0x0 then returns as is.
    if (width <= 0 || height <= 0) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val runnable = object : Runnable {
                override fun run() {
                    val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect,
                        false, 17156)
                    if (!result.isSupported) {
                        // If the waiting coroutine was cancelled first, this late resume is
                        // ignored.
                        continuation.resume(Unit)
                    }
                }
            };
            post(runnable);
        }
    }
}

/** The same wait, for callers that pass the view (awaitWidthReady(view)). */
@JvmName("awaitWidthReadyOf")
suspend fun awaitWidthReady(view: View) {
    view.awaitWidthReady()
}

fun View.getViewScope(): CoroutineScope {
    val result = PatchProxy.proxy(arrayOf<Any?>(this), null, quickRedirect, true, 17168)
    if (result.isSupported) return result.result as CoroutineScope
    val tag = getTag(R.id.amq)
    if (tag is CoroutineScope) return tag
    // SupervisorJob keeps one failing child from cancelling its siblings, and Main.immediate runs
    // work started on the main thread without redispatching it.
    val scope = CoroutineScope(SupervisorJob(null) + Dispatchers.Main.immediate)
    setTag(R.id.amq, scope)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {}
        override fun onViewDetachedFromWindow(v: View?) {
            val result = PatchProxy.proxy(arrayOf<Any?>(v), this, quickRedirect, false, 17159)
            if (result.isSupported) return
            removeOnAttachStateChangeListener(this)
            scope.cancel()
            // Clearing the tag makes the next getViewScope call build a fresh scope instead of
            // returning the cancelled one, for example after the view is attached again.
            setTag(R.id.amq, null)
        }

    })
    return scope
}
