/*
 * Builds the query of type 1 with action "sms", sending scene, the success-toast flag and uid as
 * parameters. init forces full-screen display and records all four values in the shared config.
 * Later changes to these properties therefore reach the built query but not the config.
 */
package com.bytedance.bdturing.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.event.LoginEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SmsQuery(var scene: String? = null,
               var showSuccessToast: Boolean = false,
               var uid: String?
) : BaseQuery() {
    override fun appendParams(queryBuilder: StringBuilder) {
        val result = PatchProxy.proxy(arrayOf<Any>(queryBuilder), this, patchRedirect7, false, 3973)
        if (result.isSupported) {
            return
        }
        LoginEvent.appendParam(queryBuilder, "scene", scene)
        // The flag is sent as 1 or 0.
        LoginEvent.appendParam(queryBuilder, "show_success_toast", if (showSuccessToast) 1 else 0)
        LoginEvent.appendParam(queryBuilder, "uid", uid)
    }

    override val type: Int
        get() = 1
    override val action: String?
        get() = "sms"

    companion object {
        @JvmField
        var patchRedirect7: ChangeQuickRedirect? = null
    }

    init {
        // Overrides whatever BaseQuery's init recorded, so every SmsQuery is full screen at
        // construction.
        fullScreen = true
        BdTuring.getInstance().config?.setScene(scene)
        BdTuring.getInstance().config?.setFullScreen(fullScreen)
        BdTuring.getInstance().config?.setShowSuccessToast(showSuccessToast)
        BdTuring.getInstance().config?.setUid(uid)
    }
}
