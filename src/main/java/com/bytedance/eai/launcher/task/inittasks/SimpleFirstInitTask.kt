/*
 * Runs early startup steps as an init task. execute installs PermissionDialogFactory as the
 * permission dialog provider and initializes NightModeManager only when j.b(appContext) is true.
 * In every case it then calls WebViewHelper.bypassHiddenApiWarning and finally
 * StartupManager.init.
 */
package com.bytedance.eai.launcher.task.inittasks

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.common.WebViewHelper
import com.bytedance.eai.arch.common.appContext
import com.bytedance.eai.launcher.startup.StartupManager
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.eai.xspace.dialog.PermissionDialogFactory
import com.bytedance.eai.xspace.nightmode.NightModeManager
import com.bytedance.lego.init.model.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.util.j

public class SimpleFirstInitTask : d(), InitTask {
    companion object {
        @kotlin.jvm.JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun getTaskName(): String {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12832)
        // With no patch, the name comes from the InitTask default chosen through super<InitTask>.
        return if (patchRedirectResult.isSupported) patchRedirectResult.result as String else super<InitTask>.getTaskName()
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12830).isSupported) {
            return
        }
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 12831).isSupported) {
            return
        }
        // When j.b(appContext) is false, both the dialog provider and night mode setup are
        // skipped, but the two calls after the block still run.
        if (j.b(appContext)) {
            PermissionsManager.setDialogBuilderProvider(PermissionDialogFactory())
            NightModeManager.init(ApplicationHolder.application)
        }
        WebViewHelper.bypassHiddenApiWarning()
        // StartupManager.init is the last step, after the WebView call.
        StartupManager.init()
    }

    override fun getTaskType(): String {
        return "SimpleFirstInit"
    }
}
