/*
 * Startup task that, on a first install launch, holds back push and settings setup until an
 * observer receives true. Construction starts a main-thread coroutine that registers the observer
 * through LauncherManager.queryIsFirstLaunch. Execute waits on the latch only when LauncherApi
 * reports a first install launch. It then logs and posts LauncherManager.save with the same
 * observer to the main thread. Finally it runs the pending push config and SettingsManager.init.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import androidx.lifecycle.Observer
import com.bytedance.eai.api.launcher.LauncherApi
import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.launcher.state.LauncherManager
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.push.PushConfigListener
import com.bytedance.eai.settings.SettingsManager
import com.bytedance.lego.init.model.BaseInitTask
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrivacyAnchorInitTask : BaseInitTask(), InitTask {

    /**
     * Created with the task, so the observer can count it down before execute runs. Execute
     * waits on it only on a first install launch.
     */
    private val firstInstallLatch = CountDownLatch(1)

    /**
     * Counts the latch down on true and ignores false; after the first true the count is already
     * zero, so later calls change nothing.
     */
    private val firstInstallObserver = object : Observer<Boolean> {
        override fun onChanged(confirmed: Boolean) {
            if (confirmed) {
                firstInstallLatch.countDown()
            }
        }
    }

    /**
     * Runs at construction, not in execute, so the observer can be registered before execute
     * starts waiting.
     */
    init {
        GlobalScope.launch(Dispatchers.Main) {
            LauncherManager.queryIsFirstLaunch(null, firstInstallObserver)
        }
    }

    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // A missing LauncherApi is treated as not a first install launch, so execute never waits
        // in that case.
        val isFirstInstallLaunch = ServiceLocator.get<LauncherApi>(LauncherApi::class)?.isFirstInstallLaunch(appContext) ?: false
        // On the first install launch, block until the observer reports true.
        if (isFirstInstallLaunch) {
            firstInstallLatch.await()
        }
        Logger2.info("tag_init", "PrivacyAnchorInitTask finish")

        // Launched without waiting, so execute goes on to the push and settings steps without
        // waiting for save to finish.
        GlobalScope.launch(Dispatchers.Main) {
            LauncherManager.save(firstInstallObserver)
        }

        PushConfigListener.tryConfigPendingPush()
        SettingsManager.init()
    }

    override fun getTaskType() = "PrivacyAnchor"
}
