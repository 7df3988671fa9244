/*
 * Receives Robust hot-patch events (patch list fetched, single patch fetched, patch applied, log
 * notices, exceptions) and reports each one through Logger2. Only onPatchApplied also shows a
 * toast. Each handler first offers the call to PatchProxy and returns early when a redirect takes
 * it over. Apart from a fixed log tag, the class keeps no state.
 */
package com.bytedance.eai.plugin2

import com.bytedance.eai.arch.ApplicationHolder.AppContextHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.Patch
import com.meituan.robust.PatchProxy
import com.meituan.robust.RobustCallBack

class RobustPatchCallback : RobustCallBack {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Every log line from this callback uses this tag.
     */
    private val tag: String = "RobustCallBack"

    override fun onPatchListFetched(result: Boolean, isNet: Boolean, patches: List<Patch>) {
        // Both Booleans are converted to bytes, 1 or 0, before going into PatchProxy's argument
        // array.
        if (PatchProxy.proxy(arrayOf<Any?>((if (result) 1 else 0).toByte(), (if (isNet) 1 else 0).toByte(), patches), this, RobustPatchCallback.changeQuickRedirect, false, 15809).isSupported) {
            return
        }
        Logger2.debug(tag, "onPatchListFetched result: $result isNet: $isNet" )
        // Logs one debug line per patch after the summary line. An empty list logs only the
        // summary.
        for(p in patches){
            Logger2.debug(tag, "onPatchListFetched patch: ${p.name}" )
        }
    }

    override fun onPatchFetched(result: Boolean, isNet: Boolean, patch: Patch) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (result) 1 else 0).toByte(), (if (isNet) 1 else 0).toByte(), patch), this, RobustPatchCallback.changeQuickRedirect, false, 15810).isSupported) {
            return
        }
        Logger2.debug(tag, "onPatchFetched result: $result isNet: $isNet patch: ${patch.name}" )
    }

    override fun onPatchApplied(result: Boolean, patch: Patch) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (result) 1 else 0).toByte(), patch), this, RobustPatchCallback.changeQuickRedirect, false, 15807).isSupported) {
            return
        }
        Logger2.debug(tag, "onPatchApplied result: $result patch: ${patch.name}" )
        // Uses the application context from AppContextHolder, not an activity. The toast appears
        // for failures too, since result is only part of the text.
        ToastUtils.showToast(AppContextHolder.getApplication(), "onPatchApplied patch: ${patch.name} result: $result")
    }


    override fun logNotify(log: String, where: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(log, where), this, RobustPatchCallback.changeQuickRedirect, false, 15811).isSupported) {
            return
        }
        // Both strings are logged unchanged at debug level.
        Logger2.debug(tag, "logNotify log: $log where: $where")
    }

    override fun exceptionNotify(throwable: Throwable, where: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(throwable, where), this, RobustPatchCallback.changeQuickRedirect, false, 15808).isSupported) {
            return
        }
        // Logged at error level with the throwable attached, unlike the other handlers, which log
        // at debug level.
        Logger2.error(tag, "exceptionNotify where: $where", throwable)

    }

}
