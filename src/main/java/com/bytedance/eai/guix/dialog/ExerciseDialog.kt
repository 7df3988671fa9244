/*
 * Builds a plain dialog in code: a vertical column with an optional title, the message, and a row
 * holding the two buttons. Each button gets the caller's listener unchanged.
 */
package com.bytedance.eai.guix.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A question-time dialog with a message and two buttons (left: leave, right: go on). title and
 * the image are optional.
 */
class ExerciseDialog(
    context: Context,
    leftListener: View.OnClickListener,
    rightListener: View.OnClickListener,
    message: String,
    title: String?,
    imageRes: Int?,
    leftText: String,
    rightText: String,
    cancelable: Boolean
) : Dialog(context) {
    val messageView = TextView(context)
    val leftButton = Button(context)
    val rightButton = Button(context)

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        // The title view is added only when title is neither null nor empty, so a missing title
        // leaves no blank row.
        if (!title.isNullOrEmpty()) column.addView(TextView(context).apply { text = title })
        messageView.text = message
        column.addView(messageView)
        val row = LinearLayout(context)
        leftButton.text = leftText
        // The buttons do not dismiss the dialog themselves; the listeners passed in must close it
        // if needed.
        leftButton.setOnClickListener(leftListener)
        rightButton.text = rightText
        rightButton.setOnClickListener(rightListener)
        row.addView(leftButton)
        row.addView(rightButton)
        column.addView(row)
        setContentView(column)
        // With cancelable false, the back key does not dismiss the dialog, so only the buttons can
        // close it.
        setCancelable(cancelable)
    }
}
