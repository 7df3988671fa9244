/*
 * Creates the song plugin. A new SongPluginFragment is given the song callback and the state
 * listener, then wrapped together with the callback in a SongPluginWrapper. The wrapper reads the
 * plugin type from the same callback the fragment holds.
 */
package com.bytedance.eai.plugin.impl

import androidx.fragment.app.Fragment
import com.bytedance.eai.api.PluginItemView
import com.bytedance.eai.api.PluginStateListener
import com.bytedance.eai.api.SongCallback
import com.bytedance.eai.api.SongPluginApi
import com.bytedance.eai.api.SongPluginData
import com.bytedance.eai.plugin.SongPluginFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class SongPluginImpl : SongPluginApi {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPlugin(songPluginContext: SongCallback, songEventTrack: PluginStateListener): PluginItemView<SongPluginData, Fragment> {
        // A supported patch receives both arguments, and its return value is used in place of a
        // new plugin.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(songPluginContext, songEventTrack), this, changeQuickRedirect, false, 14700)
        if (result.isSupported) {
            return result.result as PluginItemView<SongPluginData, Fragment>
        }

        val fragment = SongPluginFragment()
        fragment.songPluginContext = songPluginContext
        fragment.songEventTrack = songEventTrack
        return SongPluginWrapper(fragment, songPluginContext)
    }
}
