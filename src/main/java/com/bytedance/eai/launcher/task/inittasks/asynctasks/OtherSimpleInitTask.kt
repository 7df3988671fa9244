/*
 * Startup task that groups several one-line setups in execute. It installs CacheKeyTransformer on
 * the CacheManager singleton and NeverShowDialogCheck on DialogHelper. It then initializes
 * VideoShop with appContext, sets the toast icon and text layouts, and sets AudioPlaybackState's
 * playing flag from ProjectModeApi's test-debug switch.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.audioplay.AudioPlaybackState
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.network.cache.CacheManager
import com.bytedance.eai.uikit.toast.ToastOverrides
import com.bytedance.lego.init.model.BaseInitTask
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.ss.android.common.dialog.DialogHelper
import com.renrazo.campai.R
import com.ss.android.videoshop.api.VideoShopInitializer

class OtherSimpleInitTask : BaseInitTask(), InitTask {
    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // Each call replaces whatever transformer or callback was set before, so running execute
        // again only sets the same objects again.
        initCacheKeyTransformer()
        initNeverShowDialogCheck()

        VideoShopInitializer.init(appContext)
        ToastOverrides.setIconLayout(R.layout.kl)
        ToastOverrides.setTextLayout(R.layout.km)

        // When ServiceLocator returns no ProjectModeApi, the Elvis fallback makes this false, so
        // the playing flag is set to false.
        val testDebug = ServiceLocator.get<ProjectModeApi>(ProjectModeApi::class)?.isTestApiDebug() ?: false
        AudioPlaybackState.setPlaying(testDebug)
    }

    override fun getTaskType() = "OtherSimpleTasks"

    private fun initCacheKeyTransformer() {
        CacheManager.getInstance().keyTransformer = CacheKeyTransformer
    }

    private fun initNeverShowDialogCheck() {
        DialogHelper.setCallback(NeverShowDialogCheck)
    }
}
