/*
 * Decides when the automatic upgrade prompt may appear again, and builds UpgradeDialog instances
 * wired to confirm and cancel handlers. The handlers reach UpdateService through d.a and go on
 * without it when it is absent. Cancelling an automatic prompt writes a future time under
 * key_last_auto_show_time: now plus AppNormalSettingsManager.updateDialogInterval.
 * shouldShowUpdateDialog compares calendar days against that stored time, so the prompt is held
 * back for about that many days. In this file, manual prompts never write the key.
 */
package com.bytedance.eai.upgrade

import android.app.Dialog
import android.content.Context
import android.view.View
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.storage.SPUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.news.common.service.manager.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.b.a_2
import com.ss.android.update.UpdateService
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

class UpgradeDialogHelper {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Both times are cut to local midnight before the comparison, and after() is strict, so
         * the result is true only from the calendar day after the stored one. Example: a cancel at
         * 22:00 on day 0 with the five-day default stores day 5 at 22:00, which is cut to day 5 at
         * 00:00, so the prompt returns on day 6.
         */
        fun shouldShowUpdateDialog(context: Context): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 17291)
            if (result.isSupported) return result.result as Boolean

            val lastShowTime = SPUtils.getInstance(context, "update_sp_name")
                    .getLong("key_last_auto_show_time")

            val lastShowCalendar = Calendar.getInstance().apply { timeInMillis = lastShowTime }
            lastShowCalendar[Calendar.HOUR_OF_DAY] = 0
            lastShowCalendar[Calendar.MINUTE] = 0
            lastShowCalendar[Calendar.SECOND] = 0
            lastShowCalendar[Calendar.MILLISECOND] = 0

            val currCalendar = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
            currCalendar[Calendar.HOUR_OF_DAY] = 0
            currCalendar[Calendar.MINUTE] = 0
            currCalendar[Calendar.SECOND] = 0
            currCalendar[Calendar.MILLISECOND] = 0
            return currCalendar.after(lastShowCalendar)
        }

        /**
         * Only builds and binds the dialog; the caller must call show(). isManual is passed to
         * both handlers.
         */
        fun showUpdateDialog(context: Context, forceUpdate: Boolean, title: String, versionName: String, updateTip: String, isManual: Boolean): Dialog {
            val result = PatchProxy.proxy(arrayOf<Any>(context, (if (forceUpdate) 1 else 0).toByte(), title, versionName, updateTip,
                    (if (isManual) 1 else 0).toByte()), this, changeQuickRedirect, false, 17290)
            if (result.isSupported) return result.result as Dialog

            val dialog = UpgradeDialog(context)

            dialog.bindData(forceUpdate,
                    title,
                    versionName,
                    updateTip,
                    ConfirmClickListener(isManual, dialog, forceUpdate),
                    DismissClickListener(isManual, context, dialog)
            )

            return dialog
        }

        private class ConfirmClickListener internal constructor(private val manual: Boolean, private val dialog: UpgradeDialog,
                                                                private val forceUpdate:Boolean) : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 17288).isSupported) return

                val updateService = d.a(UpdateService::class.java)
                updateService?.reportDialogInfo(2, manual)
                val extra = JSONObject()
                try {
                    extra.put("content", "gray_released")
                    extra.put("version_type", AppContext2.getUpdateVersionCode())
                } catch (e: JSONException) {
                }

                a_2.a("notice_popup_confirm", extra)
                if (updateService != null) {
                    updateService.startDownload()
                }
                // confirmed is set before dismiss so that the dialog does not send a cancellation
                // event. When UpdateService is absent, no report or download happens, yet the
                // dialog still closes or shows progress.
                dialog.confirmed = true
                // A forced update keeps the dialog open with the progress view instead of closing
                // it.
                if (forceUpdate) {
                    dialog.showDownloadProgress()
                } else {
                    dialog.dismiss()
                }
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        private class DismissClickListener internal constructor(private val manual: Boolean, private val context: Context, private val dialog: UpgradeDialog) : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 17289).isSupported) return

                val updateService = d.a(UpdateService::class.java)
                updateService?.reportDialogInfo(3, manual)
                // Only automatic prompts are held back. The stored time lies in the future, so
                // shouldShowUpdateDialog compares against the day of now plus the interval, not
                // the day of the cancel.
                if (!manual) {
                    SPUtils.getInstance(context, "update_sp_name")
                            .put("key_last_auto_show_time", System.currentTimeMillis() + AppNormalSettingsManager.updateDialogInterval)
                }
                dialog.dismiss()
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }
    }
}
