/*
 * Builds the check-in plugin: createPlugin makes a CheckInFragment, hands it the controller, and
 * returns it inside a CheckInPluginWrapper that the host drives through PluginItemView. The
 * fragment and the wrapper hold the same controller object.
 */
package com.bytedance.eai.plugin.impl

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.CheckInController
import com.bytedance.eai.api.CheckInPluginApi
import com.bytedance.eai.api.CheckInPluginData
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.plugin.CheckInFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class CheckInPluginImpl : CheckInPluginApi {

    companion object {
        /**
         * Hot-patch hook read by PatchProxy.proxy; it starts null and nothing in this class
         * assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPlugin(checkInPluginContext: CheckInController): PluginItemView<CheckInPluginData, Fragment> {
        // If a loaded patch handles this call, its result is returned through an unchecked cast
        // and no fragment is built.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(checkInPluginContext), this, changeQuickRedirect, false, 14672)
        if (result.isSupported) {
            return result.result as PluginItemView<CheckInPluginData, Fragment>
        }

        val checkInFragment: CheckInFragment = CheckInFragment()
        // The fragment gets its controller before the wrapper exists, so the host never receives
        // an unwired fragment from this path.
        checkInFragment.checkInPluginContext = checkInPluginContext
        return CheckInPluginWrapper(checkInFragment, checkInPluginContext)
    }
}
