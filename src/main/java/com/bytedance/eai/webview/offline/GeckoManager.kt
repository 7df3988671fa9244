/*
 * Builds one Gecko client and runs update checks through it. initGlobalConfig fills the shared
 * GeckoGlobal. initGeckoClient builds the client, adds the assets filter, sets up the debug tool
 * from the client's own settings and registers stage trackers, and only then publishes the client
 * in geckoClient. checkUpdate and updateChannelList do nothing until that has happened. Both
 * report to one listener, whose success callback is where OfflineManager is told about new
 * packages.
 */
package com.bytedance.eai.webview.offline

import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.webview.settings.GeckoSettings
import com.bytedance.eai.xspace.network.ApiHosts
import com.bytedance.geckox.GeckoGlobal
import com.bytedance.geckox.GeckoUpdateClient
import com.bytedance.geckox.debug.GeckoDebugConfig
import com.bytedance.geckox.debugtool.GeckoDebugTool
import com.bytedance.geckox.debugtool.interceptor.InternalPackageFilter
import com.bytedance.geckox.debugtool.listener.ChannelListReporter
import com.bytedance.geckox.debugtool.listener.FullDownloadTracker
import com.bytedance.geckox.debugtool.listener.FullPackageCheckTracker
import com.bytedance.geckox.debugtool.listener.PatchDownloadCheckTracker
import com.bytedance.geckox.debugtool.listener.PatchDownloadTracker
import com.bytedance.geckox.debugtool.listener.PatchMergeTracker
import com.bytedance.geckox.debugtool.listener.PatchMergedCheckTracker
import com.bytedance.geckox.debugtool.listener.PatchUnzipTracker
import com.bytedance.geckox.listener.ChannelListener
import com.bytedance.geckox.listener.TypeKeys
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.geckox.task.MetaInfoTask
import com.bytedance.geckox.task.single.full.FileDownloadTask as SingleFullDownload
import com.bytedance.geckox.task.single.full.VerifyTask as SingleFullVerify
import com.bytedance.geckox.task.single.patch.FileDownloadTask as SinglePatchDownload
import com.bytedance.geckox.task.single.patch.PatchTask as SinglePatch
import com.bytedance.geckox.task.single.patch.PatchVerifyTask as SinglePatchVerify
import com.bytedance.geckox.task.single.patch.VerifyTask as SinglePatchFileVerify
import com.bytedance.geckox.task.zip.full.FileDownloadTask as ZipFullDownload
import com.bytedance.geckox.task.zip.full.VerifyTask as ZipFullVerify
import com.bytedance.geckox.task.zip.patch.FileDownloadTask as ZipPatchDownload
import com.bytedance.geckox.task.zip.patch.PatchTask as ZipPatch
import com.bytedance.geckox.task.zip.patch.PatchVerifyTask as ZipPatchVerify
import com.bytedance.geckox.task.zip.patch.UnzipTask as ZipPatchUnzip
import com.bytedance.geckox.task.zip.patch.VerifyTask as ZipPatchFileVerify
import com.ss.android.common.applog.TeaAgent
import java.io.File
import com.bytedance.geckox.GeckoManager as GeckoClient

/**
 * The app's Gecko (offline web package) client: global config, the client of the app's access key
 * (OfflineConfig.channelHash) over OfflineConfig.geckoRootDir, and update checks of the settings' group
 * and the channels pages ask for. The check goes to the API host (ApiHosts.apiBaseUrl); channels bundled
 * in the assets are left out (InternalPackageFilter); an activated package is served by OfflineManager.
 */
object GeckoManager {
    private const val TAG = "GeckoManager"

    @Volatile
    private var appId = 0

    /** The client initGeckoClient built (null before). */
    @Volatile
    var geckoClient: GeckoClient? = null
        private set

    /**
     * Shared by both check methods: only a successful channel update reaches OfflineManager, while
     * failures and the finish call are only logged.
     */
    private val updateListener = object : ChannelListener() {
        override fun onUpdateSuccess(channel: String?, version: Long) {
            Logger2.debug(TAG, "channel $channel updated to $version")
            OfflineManager.update()
        }

        override fun onUpdateFailed(channel: String?, exception: Throwable?) {
            Logger2.debug(TAG, "channel $channel update failed: $exception")
        }

        override fun onUpdateFinish() {
            Logger2.debug(TAG, "update finished")
        }
    }

    /**
     * Touches only global state and builds no client, so the check methods stay no-ops until
     * initGeckoClient runs.
     */
    fun initGlobalConfig(appId: Int) {
        this.appId = appId
        GeckoGlobal.getInstance().context = AppContext2.application
        GeckoGlobal.getInstance().appId = appId.toLong()
        Logger2.debug(TAG, "global config aid=$appId")
    }

    /**
     * The lock and the null check make a second or concurrent call build nothing, though appId is
     * still overwritten first.
     */
    @Synchronized
    fun initGeckoClient(appId: Int) {
        this.appId = appId
        if (geckoClient != null) return
        val context = AppContext2.application
        // A null id becomes an empty string, and since the client is never rebuilt it keeps that
        // value.
        val deviceId = TeaAgent.getServerDeviceId() ?: ""
        val client = GeckoClient.Builder(context)
            .accessKeys(OfflineConfig.channelHash)
            .allLocalAccessKeys(OfflineConfig.channelHash)
            .resRootDir(File(OfflineConfig.geckoRootDir))
            .appId(appId.toLong())
            .appVersion(AppContext2.getVersionName())
            .deviceId(deviceId)
            .host(ApiHosts.apiBaseUrl)
            .region("CN")
            .build()
        // Added before geckoClient is set, so no check made through this object runs without the
        // filter.
        InternalPackageFilter.addFilterInterceptor(client)
        GeckoDebugTool.register("campai", client)
        // The debug config copies values from the built client rather than from the builder
        // inputs, so the two agree on root dir, host, region, network stack and executor.
        GeckoDebugTool.init(GeckoDebugConfig(context, OfflineConfig.channelHash).apply {
            resRootDir = client.resRootDir
            this.appId = client.appId
            appVersion = client.appVersion
            this.deviceId = deviceId
            host = client.host
            region = client.region
            netStack = client.netStack
            executor = client.executor
            groups.add(GeckoSettings.getGeckoGroupName())
        })
        registerDebugTrackers(client)
        geckoClient = client
    }

    /** The debug tool's records of each update stage (read by ChannelUpdateInfoActivity). */
    private fun registerDebugTrackers(client: GeckoClient) {
        // Registered on TypeKeys rather than on the client, and only once, since initGeckoClient
        // returns early after the first build. The zip and single-file tasks of each stage get
        // separate instances of the same tracker class.
        TypeKeys.addInterceptorListener(ZipFullDownload::class.java, FullDownloadTracker())
        TypeKeys.addInterceptorListener(SingleFullDownload::class.java, FullDownloadTracker())
        TypeKeys.addInterceptorListener(ZipFullVerify::class.java, FullPackageCheckTracker())
        TypeKeys.addInterceptorListener(SingleFullVerify::class.java, FullPackageCheckTracker())
        TypeKeys.addInterceptorListener(ZipPatchDownload::class.java, PatchDownloadTracker())
        TypeKeys.addInterceptorListener(SinglePatchDownload::class.java, PatchDownloadTracker())
        TypeKeys.addInterceptorListener(ZipPatchFileVerify::class.java, PatchDownloadCheckTracker())
        TypeKeys.addInterceptorListener(SinglePatchFileVerify::class.java, PatchDownloadCheckTracker())
        TypeKeys.addInterceptorListener(ZipPatch::class.java, PatchMergeTracker())
        TypeKeys.addInterceptorListener(SinglePatch::class.java, PatchMergeTracker())
        TypeKeys.addInterceptorListener(ZipPatchVerify::class.java, PatchMergedCheckTracker())
        TypeKeys.addInterceptorListener(SinglePatchVerify::class.java, PatchMergedCheckTracker())
        TypeKeys.addInterceptorListener(ZipPatchUnzip::class.java, PatchUnzipTracker())
        // Only the channel list reporter is handed the client.
        TypeKeys.addInterceptorListener(MetaInfoTask::class.java, ChannelListReporter(client))
    }

    /** Checks the settings' group for updates. */
    fun checkUpdate() {
        // Nothing happens before initGeckoClient has run.
        val client = geckoClient ?: return
        val group = GeckoSettings.getGeckoGroupName()
        Logger2.debug(TAG, "check update of $group")
        // A fresh update client wraps the shared one on every call.
        GeckoUpdateClient.create(client).checkUpdate(group, updateListener)
    }

    /** Checks the given channels of a group (each at its newest version). */
    fun updateChannelList(group: String, channels: List<String?>) {
        val client = geckoClient ?: return
        // Drops null, empty and repeated names and asks for no version; e.g. [a, null, "", a, b]
        // gives targets a and b.
        val targets = channels.filterNotNull().filter { it.isNotEmpty() }.distinct()
            .map { CheckRequestBodyModel.TargetChannel(it, null) }
        // With no targets no request is sent and the listener is not called.
        if (targets.isEmpty()) return
        Logger2.debug(TAG, "update channels of $group: $targets")
        // Targets are keyed by the access key; the group argument is only logged.
        GeckoUpdateClient.create(client).checkUpdateTarget(mapOf(OfflineConfig.channelHash to targets), updateListener)
    }
}
