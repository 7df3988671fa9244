package com.bytedance.eai.course.dialog

import android.app.Activity
import android.view.View
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.xspace.event.QuitDialogEvent
import com.ss.android.messagebus.BusProvider

/**
 * The "leave the lesson?" dialog: confirm runs onExit. While it shows, QuitDialogEvent(true) is
 * on the message bus (scenes pause), and QuitDialogEvent(false) when it closes.
 */
object ExitDialogHelper {
    fun showExitDialog(activity: Activity, title: String, exitText: String, stayText: String,
                       onExit: View.OnClickListener): TwoButtonDialog {
        val dialog = ConfirmDialogHelper.showConfirmDialog(activity, title.ifEmpty { "确定要退出测评吗？" },
            exitText.ifEmpty { "退出" }, stayText.ifEmpty { "继续测评" }, onExit)
        dialog.setOnDismissListener { BusProvider.post(QuitDialogEvent(false)) }
        BusProvider.post(QuitDialogEvent(true))
        return dialog
    }
}
