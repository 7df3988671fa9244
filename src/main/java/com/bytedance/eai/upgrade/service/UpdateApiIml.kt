/*
 * Runs app update checks for both entry points through checkUpdate. checkUpdate looks up
 * UpdateService once and caches it, then returns early while an update dialog is showing or an
 * update is running. Otherwise it replaces the stored status listener and starts a check. That
 * listener either hands lastVersion to a caller's UpdateListener or decides, through checkNeedShow
 * and onAvailableUpdate, whether to show a dialog. It also posts an event and a monitor message
 * when a download finishes. The service, the listener and the dialog are instance state that these
 * methods share.
 */
package com.bytedance.eai.upgrade.service

import android.app.Dialog
import android.content.Context
import com.bytedance.eai.api.update.UpdateApi
import com.bytedance.eai.api.update.UpdateListener
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.upgrade.UpgradeDialogHelper
import com.bytedance.eai.upgrade.event.AvailableInstallEvent
import com.bytedance.news.common.service.manager.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.b.a_2
import com.ss.android.messagebus.BusProvider
import com.ss.android.update.OnUpdateStatusChangedListener
import com.ss.android.update.UpdateHelper
import com.ss.android.update.UpdateService
import org.json.JSONException
import org.json.JSONObject

class UpdateApiIml : UpdateApi {

    /**
     * Cached after the first successful lookup; while it stays null every updateService?. call
     * below is skipped, so no check starts and the lookup is retried on the next call.
     */
    private var updateService: UpdateService? = null
    private var updateStatusChangedListener: OnUpdateStatusChangedListener? = null
    /**
     * Set by onAvailableUpdate so that a later checkUpdate call does nothing while this dialog is
     * still showing.
     */
    private var checkVersionDialog: Dialog? = null

    companion object {
        /**
         * Consulted by the class's own methods, while quickRedirect serves the listener object
         * created in checkUpdate.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // 状态监听回调的补丁入口
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun checkAppUpdate(context: Context, isManual: Boolean) {
        // The Boolean is passed to the patch as byte 1 or 0.
        val patch = PatchProxy.proxy(arrayOf(context, if (isManual) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 17310)
        if (patch.isSupported) {
            return
        }
        Logger2.info("updatesdk", "checkAppUpdate isManual $isManual")
        checkUpdate(context, isManual, null)
    }

    override fun checkAppUpdate(context: Context, callback: UpdateListener) {
        val patch = PatchProxy.proxy(arrayOf(context, callback), this, changeQuickRedirect, false, 17305)
        if (patch.isSupported) {
            return
        }
        // A callback check always counts as manual, so checkNeedShow and the toast are bypassed
        // and the callback gets the result instead.
        checkUpdate(context, true, callback)
    }

    override fun installApkAfterRequestPermissionAboveO(context: Context) {
        val patch = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 17311)
        if (patch.isSupported) {
            return
        }
        // Nothing happens when x() returns null; otherwise the context and the path are handed to
        // the helper's a method.
        val path = UpdateHelper.getInstance().x()
        if (path != null) {
            UpdateHelper.getInstance().a(context, path)
        }
    }

    private fun checkUpdate(
        context: Context,
        isManual: Boolean,
        callback: UpdateListener?
    ) {
        val patch = PatchProxy.proxy(arrayOf(context, if (isManual) 1.toByte() else 0.toByte(), callback), this, changeQuickRedirect, false, 17309)
        if (patch.isSupported) {
            return
        }
        if (checkVersionDialog?.isShowing == true) {
            return
        }

        if (updateService == null) {
            updateService = d.a(UpdateService::class.java)
        }
        if (updateService == null) {
            Logger2.info("update", "Attention!updateService==null!")
        }
        // An update already in progress leaves the current listener in place and starts no new
        // check.
        if (updateService?.isUpdating == true) {
            return
        }
        // Drops the listener from any earlier check before a new one is stored in the field.
        clearUpdateListener()
        updateStatusChangedListener = object : OnUpdateStatusChangedListener {

            override fun a(result: Boolean) {

            }

            // With a callback, every status delivers lastVersion to it. Without one, status 1
            // opens the dialog when checkNeedShow agrees. For example, an automatic check with
            // status 1, no forced update and shouldShowUpdateDialog false falls through to the
            // toast branch, where the toast is suppressed because the check is not manual.
            override fun a(status: Int) {
                val patch = PatchProxy.proxy(arrayOf(status), this, quickRedirect, false, 17303)
                if (patch.isSupported)  {
                    return
                }
                Logger2.info("updatesdk", "$this onUpdateStatusChanged,status:$status")
                if (callback != null) {
                    val failStatusInfo: String = UpdateHelper.getInstance().lastVersion
                    callback.onResult(failStatusInfo)
                } else {
                    //1: 有可用更新
                    if (status == 1 && checkNeedShow(context, isManual)) {
                        onAvailableUpdate(context, isManual)
                    } else if (com.ss.android.common.util.f.b(context)) {
                        if (isManual) {
                            //当前为最新版本
                            ToastUtils.showToast(context, "当前为最新版本")
                        }
                    }
                }
            }

            override fun a(progress: Int, total: Int, isPreDownload: Boolean) {}
            // AvailableInstallEvent is posted for every download result, whether it succeeded or
            // failed and whether it was a pre-download.
            override fun a(result: Boolean, isPreDownload: Boolean) {
                val patch = PatchProxy.proxy(arrayOf(if (result) 1.toByte() else 0.toByte(), if (isPreDownload) 1.toByte() else 0.toByte()), this, quickRedirect, false, 17304)
                if (patch.isSupported) {
                    return
                }
                Logger2.info("updatesdk", "downloadResult,isSuccess:$result,pre:$isPreDownload")
                BusProvider.post(AvailableInstallEvent())
                if (result) {
                    val ladWriteObj = JSONObject()
                    // If put throws, the message is still sent with only the fields written before
                    // the exception.
                    try {
                        ladWriteObj.put("content", "gray_released_update_successfully")
                        ladWriteObj.put("version_type", AppContext2.getUpdateVersionCode())
                        ladWriteObj.put("channel", AppContext2.getBuildChannel())
                    } catch (e: JSONException) {
                    }

                    a_2.a("client_monitor_message", ladWriteObj)
                }
            }

            override fun a(code: Int, message: String, flag: Boolean) {
            }

        }
        // The third argument is true for automatic checks and false for manual ones.
        updateService?.checkUpdate(-2, updateStatusChangedListener, !isManual)
    }

    /**
     * Public so callers can show the dialog directly. A missing service makes the force flag false
     * and the whats-new text empty.
     */
    fun onAvailableUpdate(context: Context, isManual: Boolean) {
        val patch = PatchProxy.proxy(arrayOf(context, if (isManual) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 17306)
        if (patch.isSupported) {
            return
        }
        updateService?.reportDialogInfo(1, !isManual)
        checkVersionDialog = UpgradeDialogHelper.showUpdateDialog(
            context,
            updateService?.isForceUpdate ?: false,
            UpdateHelper.getInstance().title,
            UpdateHelper.getInstance().lastVersion,
            updateService?.whatsNew ?: "", isManual
        )
        checkVersionDialog?.show()
        // Only automatic shows record the time under key_last_auto_show_time in the update_sp_name
        // preferences; manual shows leave it unchanged.
        if (isManual.not()) {
            //更新自动更新提醒的时间
            SPUtils.getInstance(context, "update_sp_name")
                .run {
                    put("key_last_auto_show_time", System.currentTimeMillis())
                }
        }
    }

    /**
     * A forced update or a manual check always returns true; only an automatic, non-forced check
     * defers to UpgradeDialogHelper.shouldShowUpdateDialog.
     */
    private fun checkNeedShow(
        context: Context,
        isManual: Boolean
    ): Boolean {
        val patch = PatchProxy.proxy(arrayOf(context, if (isManual) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 17307)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else {
            //如果是强制更新，直接弹出
            if (updateService?.isForceUpdate == true) {
                true
            } else {
                //手动更新，直接弹出
                if (isManual) {
                    true
                } else UpgradeDialogHelper.shouldShowUpdateDialog(context)
            }

        }
    }

    override fun clearUpdateListener() {
        val patch =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17308)
        if (patch.isSupported) {
            return
        }
        // When the service is null, the stored listener is neither removed nor cleared.
        if (updateService != null) {
            if (updateStatusChangedListener != null) {
                updateService?.removeUpdateStatusListener(updateStatusChangedListener)
            }
            updateStatusChangedListener = null
        }
    }
}
