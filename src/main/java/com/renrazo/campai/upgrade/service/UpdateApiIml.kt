/*
 * Implements UpdateApi by handing update checks to UpdateChecker and the install of the downloaded
 * APK to ApkInstaller. Each method first offers its arguments to PatchProxy with the shared
 * changeQuickRedirect. When the returned result reports isSupported, a patch has handled the call
 * and the method returns at once.
 */
package com.renrazo.campai.upgrade.service

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.api.update.UpdateApi
import com.renrazo.campai.api.update.UpdateCallback
import com.renrazo.campai.upgrade.UpdateChecker
import com.renrazo.campai.upgrade.utils.ApkInstaller
import java.io.File

/**
 * 版本更新接口实现类
 */
class UpdateApiIml : UpdateApi {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    override fun checkAppUpdate(context: Context, isManual: Boolean) {
        // The Boolean goes into the argument array as a Byte, 1 for true and 0 for false, so a
        // manual check arrives as 1.
        if (PatchProxy.proxy(arrayOf(context, (if (isManual) 1 else 0).toByte()), this, changeQuickRedirect, false, 20413).isSupported) {
            return
        }

        UpdateChecker.checkUpdate(context, isManual)
    }

    override fun checkAppUpdate(
        context: Context,
        callback: UpdateCallback
    ) {
        if (PatchProxy.proxy(arrayOf(context, callback), this, changeQuickRedirect, false, 20412).isSupported) {
            return
        }
        // Unlike the first overload, this one passes false for the flag and hands the callback to
        // the checker before calling check.
        UpdateChecker.createChecker(context, false, callback).check()
    }

    override fun installApkAfterRequestPermissionAboveO(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 20414).isSupported) {
            return
        }
        val fileName = UpdateChecker.getApkPath(context)
        val file = File(fileName)
        ApkInstaller.install(context, file)

    }
}
