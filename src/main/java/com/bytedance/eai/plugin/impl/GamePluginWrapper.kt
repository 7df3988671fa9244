/*
 * Owns a GamePluginFragment that is created with the wrapper and wired to the controller in init,
 * so the fragment has its context before the host first asks for it. The wrapper reports itself as
 * always expanded and routes setExpanded to the fragment's quit-dialog handler. Click handling
 * comes from the fragment's reload listener.
 */
package com.bytedance.eai.plugin.impl

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.GamePluginData
import com.bytedance.eai.api.MiniGameController
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.plugin.GamePluginFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class GamePluginWrapper(private val controller: MiniGameController) : PluginItemView<GamePluginData, Fragment> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Initialized before the init block runs, because property initializers and init blocks
     * execute in declaration order.
     */
    private var fragment: GamePluginFragment = GamePluginFragment()

    init { fragment.gamePluginContext = controller }

    override fun getContentView(): Fragment {
        return getFragment()
    }

    override fun getClickListener(): View.OnClickListener {
        // Never returns null: without a reload listener, the host gets a listener that does
        // nothing.
        return fragment.reloadClickListener ?: View.OnClickListener { }
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun setExpanded(expanded: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (expanded) 1 else 0).toByte()), this, changeQuickRedirect, false, 14687).isSupported) {
            return
        }
        // isExpanded still returns true, whatever flag is sent here.
        fragment.onQuitDialogEvent(expanded)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun setEnabled(enabled: Boolean) {}

    override fun getPosition(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14686)
        if (result.isSupported) {
            return (result.result as Int).toInt()
        }
        // Throws ClassCastException if the controller's data is not GamePluginData.
        return (controller.data as GamePluginData).pluginType
    }

    fun getFragment(): Fragment {
        return fragment
    }
}
