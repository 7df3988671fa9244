/*
 * Wraps an existing g and answers a() and b() by forwarding them to delegate. Each call first asks
 * PatchProxy, using the shared static quickRedirect and a per-method number, and returns the
 * proxy's result instead when it reports support.
 */
package com.bytedance.eai.course.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.videoshop.d.g

class LayerEventDelegate(layerEvent: g, enabled: Boolean) : g {
    val delegate: g
    var currentLayerEvent: g

    var enabled: Boolean

    init {
        this.delegate = layerEvent
        this.currentLayerEvent = layerEvent
        this.enabled = enabled
    }

    override fun a(): Any? {
        var patchRedirect = quickRedirect
        var localPatch = PatchProxy.proxy(emptyArray<Any?>(), this, patchRedirect, false, 8155)
        if (localPatch.isSupported)
            return localPatch.result as Any?
        return delegate.a()
    }

    override fun b(): Int {
        var patchRedirect = quickRedirect
        var localPatch = PatchProxy.proxy(emptyArray<Any?>(), this, patchRedirect, false, 8157)
        if (localPatch.isSupported)
            return localPatch.result as Int
        return delegate.b()
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
