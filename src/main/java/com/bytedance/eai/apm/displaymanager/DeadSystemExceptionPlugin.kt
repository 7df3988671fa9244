/*
 * Subclasses the plugin base a_2 and names itself by returning a fixed string from b. Its a first
 * offers the call to PatchProxy. When not handled there, it runs the base a and then calls a() on
 * what com.bytedance.platform.godzilla.crash.b.c() returns.
 */
package com.bytedance.eai.apm.displaymanager

import com.bytedance.platform.godzilla.plugin.a_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DeadSystemExceptionPlugin : a_2() {

    override fun b() = "DeadSystemExceptionForDisplayManagerProxyPlugin"

    override fun a() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, redirect, false, 6977).isSupported) {
            return
        }
        super.a()
        com.bytedance.platform.godzilla.crash.b.c().a()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
