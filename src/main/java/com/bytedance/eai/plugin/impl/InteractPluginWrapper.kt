/*
 * Adapts an InteractPluginFragment to PluginItemView. setExpanded forwards the flag to the
 * fragment's visibility handler, and getPosition returns the plugin type from the reporter's data.
 * The wrapper always claims to be expanded and never enabled, offers no click listener, and
 * ignores setEnabled, so the expanded flag is the only host input that reaches the fragment.
 */
package com.bytedance.eai.plugin.impl

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.InteractPluginData
import com.bytedance.eai.api.InteractReporter
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.plugin.InteractPluginFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class InteractPluginWrapper(private val fragment: InteractPluginFragment, private val controller: InteractReporter) : PluginItemView<InteractPluginData, Fragment> {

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
        if (PatchProxy.proxy(arrayOf<Any?>((if (expanded) 1 else 0).toByte()), this, changeQuickRedirect, false, 14691).isSupported) {
            return
        }
        // isExpanded stays true even after false is passed here.
        fragment.onVisibilityChanged(expanded)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun setEnabled(enabled: Boolean) {}

    override fun getPosition(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14690)
        if (result.isSupported) {
            return (result.result as Int).toInt()
        }
        // The reporter's data is used without a cast to read pluginType.
        return controller.data.pluginType
    }

    fun getFragment(): Fragment {
        return fragment
    }
}
