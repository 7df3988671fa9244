/*
 * Adapts a SongPluginFragment to PluginItemView for the host. The expanded flag is routed to the
 * fragment's quit-dialog handler, and the position is the plugin type from the callback's data.
 * The wrapper reports a fixed expanded state of true and a fixed enabled state of false, provides
 * no click listener, and ignores setEnabled.
 */
package com.bytedance.eai.plugin.impl

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.api.SongCallback
import com.bytedance.eai.api.SongPluginData
import com.bytedance.eai.plugin.SongPluginFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class SongPluginWrapper(private val fragment: SongPluginFragment, private val controller: SongCallback) : PluginItemView<SongPluginData, Fragment> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getContentView(): Fragment {
        return getFragment()
    }

    override fun getClickListener(): View.OnClickListener? {
        return null
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun setExpanded(expanded: Boolean) {
        // A supported patch replaces the forwarding step entirely.
        if (PatchProxy.proxy(arrayOf<Any?>((if (expanded) 1 else 0).toByte()), this, changeQuickRedirect, false, 14699).isSupported) {
            return
        }
        fragment.onQuitDialogChanged(expanded)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun setEnabled(enabled: Boolean) {}

    override fun getPosition(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14698)
        if (result.isSupported) {
            return (result.result as Int).toInt()
        }
        // No cast is applied to the callback's data before pluginType is read.
        return controller.data.pluginType
    }

    fun getFragment(): Fragment {
        return fragment
    }
}
