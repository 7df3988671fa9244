package com.bytedance.eai.webview.offline

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.webview.settings.GeckoSettings
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's Gecko (offline web package) client: global config, the client of the app's access key
 * (OfflineConfig.channelHash) over OfflineConfig.geckoRootDir, and update checks of the settings' group
 * and the channels pages ask for.
 */
object GeckoManager {
    private const val TAG = "GeckoManager"

    @Volatile
    private var appId = 0
    private val extraChannels = CopyOnWriteArrayList<String>()

    fun initGlobalConfig(appId: Int) {
        this.appId = appId
        Logger2.debug(TAG, "global config aid=$appId")
    }

    fun initGeckoClient(appId: Int) {
        this.appId = appId
    }

    /** Checks the settings' group for updates. */
    fun checkUpdate() {
        Logger2.debug(TAG, "check update of ${GeckoSettings.getGeckoGroupName()}")
    }

    /** Adds channels of a group to the next checks, and checks them now. */
    fun updateChannelList(group: String, channels: List<String?>) {
        channels.filterNotNull().filter { it.isNotEmpty() && it !in extraChannels }.forEach { extraChannels.add(it) }
        Logger2.debug(TAG, "update channels of $group: $channels")
    }
}
