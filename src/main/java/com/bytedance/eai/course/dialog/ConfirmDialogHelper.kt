/*
 * Shows a two-button confirm dialog, and either button closes it. Only the right button then runs
 * onConfirm. The dialog is returned already shown, so callers can add listeners to it.
 */
package com.bytedance.eai.course.dialog

import android.app.Activity
import android.view.View
import com.bytedance.eai.guix.dialog.TwoButtonDialog

/** A yes/no question over a course screen; the dialog closes on either button. */
object ConfirmDialogHelper {
    fun showConfirmDialog(activity: Activity, message: String, confirmText: String, cancelText: String,
                          onConfirm: View.OnClickListener): TwoButtonDialog {
        // Declared before the dialog is built so that the click lambdas can reach the dialog they
        // close.
        var dialog: TwoButtonDialog? = null
        dialog = TwoButtonDialog(activity,
            View.OnClickListener { dialog?.dismiss() },
            View.OnClickListener { dialog?.dismiss(); onConfirm.onClick(it) },
            title = message, leftText = cancelText, rightText = confirmText)
        dialog.show()
        return dialog
    }
}
