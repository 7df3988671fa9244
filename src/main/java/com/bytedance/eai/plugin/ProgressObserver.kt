/*
 * Forwards each observed progress integer unchanged to the plugin context's setStatus.
 */
package com.bytedance.eai.plugin

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProgressObserver(private val model: GamePluginViewModel) : Observer<Int> {
    override fun onChanged(progress: Int) {
        setProgress(progress)
    }

    fun setProgress(progress: Int) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 13960).isSupported) {
            return
        }
        // The context is read from the model on each call, and progress is not clamped or
        // range-checked.
        val context = this@ProgressObserver.model.gamePluginContext
        context.setStatus(progress)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
