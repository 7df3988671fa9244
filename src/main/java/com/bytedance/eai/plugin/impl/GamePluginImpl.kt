/*
 * Creates game plugins and clears shared game state. createPlugin returns a GamePluginWrapper,
 * which builds its own GamePluginFragment. clearGameHelper resets GameTaskScheduler, which is
 * reached through its type name and is therefore shared by every plugin made here.
 */
package com.bytedance.eai.plugin.impl

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.GamePluginApi
import com.bytedance.eai.api.GamePluginData
import com.bytedance.eai.api.MiniGameController
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.plugin.GameTaskScheduler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class GamePluginImpl : GamePluginApi {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPlugin(gamePluginContext: MiniGameController): PluginItemView<GamePluginData, Fragment> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(gamePluginContext), this, changeQuickRedirect, false, 14689)
        if (result.isSupported) {
            return result.result as PluginItemView<GamePluginData, Fragment>
        }

        // The wrapper gets only the controller; the fragment is created inside it.
        return GamePluginWrapper(gamePluginContext)
    }

    override fun clearGameHelper() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14688).isSupported) {
            return
        }
        // Runs only when no patch handles the call.
        GameTaskScheduler.clear()
    }
}
