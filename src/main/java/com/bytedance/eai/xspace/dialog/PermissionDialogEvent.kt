/*
 * Event value saying whether a permission dialog is showing; PermissionDialogFactory posts it on
 * show and dismiss, and toString uses PatchProxy's result instead when that reports isSupported.
 */
package com.bytedance.eai.xspace.dialog

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class PermissionDialogEvent(@JvmField val isShow: Boolean) {
    companion object {
        @JvmField
        var redirector: ChangeQuickRedirect? =null
    }
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, redirector, false, 18119)
        if(!result.isSupported){
            return "PermissionDialogEvent(isShow=$isShow)"
        }else{
            return result.result as String
        }
    }
}
