/*
 * On any observed state change, whatever its value, passes the plugin context's current data back
 * to its setData and then dismisses the fragment's cover.
 */
package com.bytedance.eai.plugin

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StateChangedObserver(
    private val model: GamePluginViewModel,
    private val fragment: GamePluginFragment,
) : Observer<Boolean> {
    override fun onChanged(state: Boolean) {
        onStateChanged(state)
    }

    fun onStateChanged(value: Boolean) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 13954).isSupported) {
            return
        }
        // The same data object is passed back in, and this step runs before the cover is
        // dismissed.
        model.gamePluginContext.setData(model.gamePluginContext.data)
        fragment.dismissCover()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
