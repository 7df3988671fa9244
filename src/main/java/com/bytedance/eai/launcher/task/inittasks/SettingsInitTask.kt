/*
 * Configures settings as an init task. execute gives SettingsManager two objects: one that
 * supplies a tip count and a host string, and one whose onSettingsChanged turns two flags into
 * ALog console and level settings and then enables video logging. Each callback first defers to
 * PatchProxy with its own class's patchRedirect, like the task methods.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.launcher.task.delaytasks.VideoLogConfig
import com.bytedance.eai.settings.SettingsChangeListener
import com.bytedance.eai.settings.SettingsManager
import com.bytedance.eai.settings.TipsProvider
import com.bytedance.lego.init.model.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.agilelogger.ALog

public class SettingsInitTask : d(), InitTask {
    companion object {
        @kotlin.jvm.JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun getTaskName(): String {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12829)
        return if (patchRedirectResult.isSupported) patchRedirectResult.result as String else super<InitTask>.getTaskName()
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12827).isSupported) {
            return
        }
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12828).isSupported) {
            return
        }
        SettingsManager.setup(SettingsHostConfig(), SettingsResponseHandler())
    }

    override fun getTaskType(): String {
        return "Settings"
    }

    private class SettingsHostConfig : TipsProvider {
        companion object {
            @kotlin.jvm.JvmStatic
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun getTipCount(): Int {
            val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12825)
            // The count is AppContext2's update version code; a patched result is cast to Int
            // instead.
            return if (patchRedirectResult.isSupported) patchRedirectResult.result as Int else AppContext2.getUpdateVersionCode()
        }

        override fun getTip(): String {
            val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12824)
            if (patchRedirectResult.isSupported) {
                return patchRedirectResult.result as String
            }
            // The staging host is returned only when the ProjectModeApi lookup gives an instance
            // whose isTestApiDebug is true. A null lookup falls back to the www host, so a value
            // is always returned.
            val api = com.bytedance.news.common.service.manager.a.a_2.a(ProjectModeApi::class)
            return if (api != null && api.isTestApiDebug()) {
                "learning-app.staging.example"
            } else {
                "www.learning-app.example"
            }
        }
    }

    private class SettingsResponseHandler : SettingsChangeListener {
        companion object {
            @kotlin.jvm.JvmStatic
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onSettingsChanged() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12826).isSupported) {
                return
            }
            // Both checks are called with false; their results drive everything below and are
            // logged once under tag_init.
            val isConsolePrint = isDebugInitAllowed(false)
            val isUploadLimit = isReleaseInitAllowed(false)
            Logger2.info("tag_init", "onRespSuccess    isConsolePrint:$isConsolePrint   isUploadLimit:$isUploadLimit ")
            ALog.setDebug(isConsolePrint)
            // The level is 4 when isUploadLimit is true and 3 otherwise. For example,
            // isConsolePrint false and isUploadLimit true turns off ALog debug output and sets
            // level 4.
            if (isUploadLimit) {
                ALog.changeLevel(4)
            } else {
                ALog.changeLevel(3)
            }
            // Called last, after ALog has been reconfigured.
            VideoLogConfig.enableLogging()
        }
    }
}
