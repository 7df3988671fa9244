/*
 * Answers each getter of the mini-game SDK's initializer. The host delegate comes from
 * GameHostDelegateHolder.getInstance and the network option from
 * GameNetworkRequesterHolder.getInstance, so those two return whatever the holders hand out. Every
 * other getter builds a new provider object on each call. The class keeps no state of its own.
 */
package com.tt.xs.gameimpl

import com.tt.xs.gameimpl.host.GameHostDelegateHolder
import com.tt.xs.gameimpl.provider.GameAppIdentity
import com.tt.xs.gameimpl.provider.GameHookOptions
import com.tt.xs.gameimpl.provider.GameLogOptions
import com.tt.xs.gameimpl.provider.GameMonitorOptions
import com.tt.xs.gameimpl.provider.GameNetworkRequesterHolder
import com.tt.xs.gameimpl.provider.GameOptionProvider
import com.tt.xs.gameimpl.provider.GamePackageCache
import com.tt.xs.gameimpl.provider.GamePluginProvider
import com.tt.xs.gameimpl.provider.GameUiOptions
import com.tt.xs.miniapphost.MiniAppManager

/**
 * Hands the mini-game SDK the app's options: the shared host delegate and network requester, and
 * a new instance of each provider.
 */
class GameInitializer : MiniAppManager.Initializer {
    /**
     * Taken from the holder rather than built here.
     */
    override fun getHostDelegate(): com.tt.xs.a.b {
        return GameHostDelegateHolder.getInstance()
    }

    override fun getAppIdentity(): com.tt.xs.option.b.a_2 {
        return GameAppIdentity()
    }

    override fun getProcessOption(): com.tt.xs.option.c.a_2 {
        // The SDK's process option is answered by GamePluginProvider.
        return GamePluginProvider()
    }

    override fun getOptionProvider(): com.tt.xs.option.a.a_2 {
        return GameOptionProvider()
    }

    /**
     * Taken from the requester holder, like the host delegate, rather than built per call.
     */
    override fun getNetworkOption(): com.tt.xs.option.g.a_2 {
        return GameNetworkRequesterHolder.getInstance()
    }

    override fun getPackageCache(): com.tt.xs.option.j.b {
        return GamePackageCache()
    }

    override fun getHookOption(): com.tt.xs.option.h.a_2 {
        return GameHookOptions()
    }

    override fun getLogOption(): com.tt.xs.option.l.a_2 {
        return GameLogOptions()
    }

    override fun getMonitorOption(): com.tt.xs.option.i.a_2 {
        return GameMonitorOptions()
    }

    override fun getUiOption(): com.tt.xs.option.ui.a_2 {
        return GameUiOptions()
    }
}
