/*
 * Opens the pen status dialog on click and wires its guide action to open the pen guide dialog on
 * the same fragment manager.
 */
package com.bytedance.eai.exercise.pen.completeword

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.eai.exercise.pen.manager.linkdevice.PenGuideDialog
import com.bytedance.eai.exercise.pen.manager.status.PenStatusDialog
import kotlinx.coroutines.launch

internal class StatusDialogClickListener(private val widget: CompleteWordWidget) : View.OnClickListener {
    override fun onClick(v: View) {

        // A click does nothing unless the widget's context is a FragmentActivity, because both
        // dialogs are shown through its support fragment manager.
        if (widget.context is FragmentActivity) {
            val fm = (widget.context as FragmentActivity).supportFragmentManager
            val dialog = PenStatusDialog()
            dialog.onGuideClick = {
                widget.scope.launch {
                    val penguide = PenGuideDialog()
                    penguide.show(fm)
                }
            }
            dialog.show(fm)
        }
    }
}
