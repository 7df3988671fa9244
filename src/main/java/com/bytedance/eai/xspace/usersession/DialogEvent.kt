/*
 * Describes whether a dialog is shown and its type, with value equality over both fields. equals,
 * hashCode and toString each give way to PatchProxy when it reports the call as supported.
 */
package com.bytedance.eai.xspace.usersession

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class DialogEvent(@JvmField val dialogShow: Boolean, @JvmField val type: String = "") {

    override fun equals(
        other: Any?
    ): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 17893)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Two events are equal only when both dialogShow and type match; any non-DialogEvent is
        // unequal.
        return this === other || other is DialogEvent && dialogShow == other.dialogShow && type == other.type
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17892)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // dialogShow counts as 1 or 0 and is weighted by 31: DialogEvent(true, "a") hashes to 1*31
        // + 97 = 128, while DialogEvent(false, "a") hashes to 97.
        var i = 1
        if (!dialogShow) {
            i = 0
        }
        return i * 31 + type.hashCode()
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17894)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "DialogEvent(dialogShow=$dialogShow, type=$type)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
