/*
 * Holds one top-level helper and the redirect it hands to PatchProxy. The helper creates a b(type)
 * object once per call and captures it in the scroll listener. As a result, every scroll of that
 * list uses the same instance.
 */
package com.bytedance.eai.apm.slardar

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.trace.fps.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var redirect: ChangeQuickRedirect? = null

// Starts FPS tracing while the list scrolls and stops it when scrolling goes idle.
fun traceScrollFps(recyclerView: RecyclerView, type: String) {
    if (PatchProxy.proxy(arrayOf<Any>(recyclerView, type), null, redirect, true, 6984).isSupported) {
        return
    }
    // One instance per call: calling traceScrollFps twice on the same list adds a second listener
    // with a second instance.
    val fpsTracer = b(type)
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        var redirect: ChangeQuickRedirect? = null

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (PatchProxy.proxy(arrayOf<Any>(recyclerView, newState), this, redirect, false, 6983).isSupported) {
                return
            }
            super.onScrollStateChanged(recyclerView, newState)
            // Dragging and settling both count as non-idle, so a() is called on each change into
            // either state and b() only on the change back to idle.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                fpsTracer.a()
            } else {
                fpsTracer.b()
            }
        }
    })
}
