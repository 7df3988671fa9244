/*
 * Shows a one-button result notice on the shared dialogCard, with the button under the title.
 */
package com.renrazo.campai.guix.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.renrazo.campai.R

/** A result notice: a [title] and one button ([buttonText]) that runs [listener]. */
class ResultDialog(
    context: Context,
    listener: View.OnClickListener?,
    title: String?,
    buttonText: String?,
    cancelable: Boolean
) : Dialog(context) {

    init {
        val box = dialogCard(context)
        box.addView(TextView(context).apply {
            text = title
            textSize = 18f
            gravity = Gravity.CENTER
        })
        box.addView(Button(context).apply {
            // The fixed id lets code holding the dialog reach the button through findViewById.
            id = R.id.rz_result_dialog_button
            text = buttonText
            setOnClickListener(listener)
        })
        setContentView(box)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
        // One flag governs both back and outside touches here: with cancelable false, nothing in
        // this class closes the notice.
        setCanceledOnTouchOutside(cancelable)
    }
}
