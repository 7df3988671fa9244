/*
 * Adapts a CheckInFragment to the host's PluginItemView contract. The host reads the fragment
 * through getContentView, toggles it with setExpanded, and orders it by getPosition, which comes
 * from the controller's data rather than from the fragment. Expanded and enabled states are not
 * stored, so both getters report false whatever was last set.
 */
package com.bytedance.eai.plugin.impl

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.CheckInController
import com.bytedance.eai.api.CheckInPluginData
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.plugin.CheckInFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class CheckInPluginWrapper(private val fragment: CheckInFragment, private val controller: CheckInController) : PluginItemView<CheckInPluginData, Fragment> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getContentView(): Fragment {
        return getFragment()
    }

    /**
     * No click handling: the host gets null for this plugin.
     */
    override fun getClickListener(): View.OnClickListener? {
        return null
    }

    override fun isExpanded(): Boolean {
        return false
    }

    override fun setExpanded(expanded: Boolean) {
        // Robust passes booleans to the patch as bytes
        if (PatchProxy.proxy(arrayOf<Any?>((if (expanded) 1 else 0).toByte()), this, changeQuickRedirect, false, 14671).isSupported) {
            return
        }
        // The flag is passed straight through, but isExpanded still returns false afterwards.
        fragment.setPreviewActive(expanded)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * Ignores the flag, so isEnabled stays false.
     */
    override fun setEnabled(enabled: Boolean) {}

    override fun getPosition(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14670)
        if (result.isSupported) {
            // The patch returns a boxed Int; the toInt call does not change the value.
            return (result.result as Int).toInt()
        }
        // Position equals the plugin type carried by the controller's data, so two plugins with
        // the same type report the same position.
        return controller.data.pluginType
    }

    fun getFragment(): Fragment {
        return fragment
    }
}
