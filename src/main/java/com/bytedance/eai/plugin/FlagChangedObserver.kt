/*
 * Watches a Boolean flag and, on every change, closes the game plugin context held by the view
 * model, whatever the flag's value is.
 */
package com.bytedance.eai.plugin

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FlagChangedObserver(
    private val model: GamePluginViewModel
) : Observer<Boolean> {
    override fun onChanged(flag: Boolean) {
        onFlagChanged(flag)
    }

    fun onFlagChanged(value: Boolean) {
        // If a Robust patch takes over this call, the body is skipped.
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13961).isSupported) {
            return
        }
        model.gamePluginContext.close()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
