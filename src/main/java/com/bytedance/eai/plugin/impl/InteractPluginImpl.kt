/*
 * Creates the interactive plugin. An InteractPluginFragment is configured through its setter
 * methods with the reporter as page data, the event reporter and the PluginLauncher, and is then
 * wrapped with the reporter in an InteractPluginWrapper. Every call yields a new fragment and
 * wrapper.
 */
package com.bytedance.eai.plugin.impl

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.EventReporter
import com.bytedance.eai.api.InteractPluginApi
import com.bytedance.eai.api.InteractPluginData
import com.bytedance.eai.api.InteractReporter
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.api.PluginLauncher
import com.bytedance.eai.plugin.InteractPluginFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class InteractPluginImpl : InteractPluginApi {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPlugin(interactPluginContext: InteractReporter, interactEventTrack: EventReporter, interactAudioEffectAction: PluginLauncher): PluginItemView<InteractPluginData, Fragment> {
        // The three arguments go to a supported patch in parameter order, and its result replaces
        // the new plugin.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(interactPluginContext, interactEventTrack, interactAudioEffectAction), this, changeQuickRedirect, false, 14692)
        if (result.isSupported) {
            return result.result as PluginItemView<InteractPluginData, Fragment>
        }

        val fragment = InteractPluginFragment()
        // The same reporter object serves as the fragment's page data and as the wrapper's
        // controller.
        fragment.setPageData(interactPluginContext)
        fragment.setInteractEventTrack(interactEventTrack)
        fragment.setInteractAudioEffectAction(interactAudioEffectAction)
        return InteractPluginWrapper(fragment, interactPluginContext)
    }
}
