/*
 * Defines the query of type 4 with action "verify". It appends no parameters, and ticket and scene
 * reach the shared config only through init.
 */
package com.bytedance.bdturing.query

import com.bytedance.bdturing.BdTuring
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IdentifyQuery(var ticket: String? = null, var scene: String? = null) : BaseQuery() {
    override val type: Int
        get() = 4

    override val action: String?
        get() = "verify"

    override fun appendParams(queryBuilder: StringBuilder) {
        val result = PatchProxy.proxy(arrayOf<Any>(queryBuilder), this, patchRedirect2, false, 3965)
        if (result.isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var patchRedirect2: ChangeQuickRedirect? = null
    }

    init {
        // These values are copied once, at construction; reassigning ticket or scene later does
        // not update the config.
        BdTuring.getInstance().config?.setTicket(ticket)
        BdTuring.getInstance().config?.setScene(scene)
    }
}
