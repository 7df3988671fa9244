/*
 * Builds the query of type 3 with action "qa". It sends isPop and uid as parameters and records
 * fullScreen and uid in the shared config.
 */
package com.bytedance.bdturing.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.event.LoginEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class QaQuery(fullScreen: Boolean = true, var uid: String?) : BaseQuery() {
    override fun appendParams(queryBuilder: StringBuilder) {
        val result = PatchProxy.proxy(arrayOf<Any>(queryBuilder), this, patchRedirect4, false, 3967)
        if (result.isSupported) {
            return
        }
        // isPop is the inverse of fullScreen, so the default QaQuery(uid = "u") is full screen and
        // sends isPop 0.
        LoginEvent.appendParam(queryBuilder, "isPop", if (fullScreen) 0 else 1)
        LoginEvent.appendParam(queryBuilder, "uid", uid)
    }

    override val type: Int
        get() = 3

    override val action: String?
        get() = "qa"

    companion object {
        @JvmField
        var patchRedirect4: ChangeQuickRedirect? = null
    }

    init {
        // The constructor parameter shadows the inherited property, so this assignment is what
        // lets appendParams see the caller's value.
        this.fullScreen = fullScreen
        BdTuring.getInstance().config?.setFullScreen(fullScreen)
        BdTuring.getInstance().config?.setUid(uid)
    }
}
