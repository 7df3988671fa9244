package com.renrazo.campai.course.dialog

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.renrazo.campai.xspace.event.QuitDialogEvent
import com.ss.android.messagebus.BusProvider

/**
 * The lesson player's confirm dialogs. While one shows, QuitDialogEvent(true) pauses the plugin's
 * timers and sounds; closing it posts QuitDialogEvent(false).
 */
object ConfirmDialogs {

    /** Leaving the lesson: "确认退出" finishes the player, "继续学习" stays. */
    @JvmStatic
    fun showQuitConfirm(activity: Activity) {
        show(activity, "现在退出，学习进度会保存哦", "确认退出", "继续学习", View.OnClickListener {
            activity.finish()
        })
    }

    /** Leaving a plugin mid-way (a call, a quiz): confirm finishes the player. */
    @JvmStatic
    fun showExitDialog(activity: Activity, message: String, confirmText: String, cancelText: String) {
        show(activity, message, confirmText, cancelText, View.OnClickListener { activity.finish() })
    }

    /** A message with a confirm and a cancel button; [onConfirm] runs on confirm. */
    @JvmStatic
    fun show(activity: Activity, message: String, confirmText: String, cancelText: String,
             onConfirm: View.OnClickListener): AlertDialog {
        BusProvider.post(QuitDialogEvent(true))
        val dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(confirmText) { d, _ -> onConfirm.onClick((d as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)) }
            .setNegativeButton(cancelText, null)
            .setOnDismissListener { BusProvider.post(QuitDialogEvent(false)) }
            .create()
        dialog.show()
        return dialog
    }
}
