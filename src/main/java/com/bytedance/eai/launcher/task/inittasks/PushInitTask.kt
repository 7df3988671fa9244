/*
 * Starts push support as an init task. run hands the task to InitTaskRunner, and execute builds a
 * PushInitializer from the application and a host chosen by debug mode, then runs it.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.eai.api.debug.isDebugMode
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.push.PushInitializer
import com.bytedance.lego.init.model.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class PushInitTask : d(), InitTask {
    companion object {
        @kotlin.jvm.JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun getTaskName(): String {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12823)
        return if (patchRedirectResult.isSupported) patchRedirectResult.result as String else super<InitTask>.getTaskName()
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12821).isSupported) {
            return
        }
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12822).isSupported) {
            return
        }
        // isDebugMode is read on each execute call, so the host follows the mode at that moment.
        PushInitializer(ApplicationHolder.application, hostFor(isDebugMode())).run()
    }

    /**
     * Debug mode gets the staging-proxy address and any other mode the other address. Both values
     * carry a scheme, unlike the bare hosts that SettingsInitTask returns from getTip.
     */
    private fun hostFor(isDebug: Boolean): String {
        return if (isDebug) "http://www.learning-app.staging-proxy.example" else "https://www.learning-app.example"
    }

    override fun getTaskType(): String {
        return "Push"
    }
}
