/*
 * Singleton listener that forwards each image-loading event's JSON to the monitor under the
 * "image_monitor_v2" key; isImpact and tag are not used.
 */
package com.renrazo.imageloader

import com.bytedance.lighten.core.listener.n
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

object ImageLoadMonitor : n {

    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun a(isImpact: Boolean, tag: String?, event: JSONObject?) {
        // The Boolean goes into the argument array as byte 1 or 0.
        if (PatchProxy.proxy(arrayOf(if (isImpact) 1.toByte() else 0.toByte(), tag, event), this, changeQuickRedirect, false,
                21963).isSupported) {
            return
        }
        com.bytedance.framwork.core.monitor.a_2.a("image_monitor_v2", event)
    }
}
