/*
 * A centered confirmation dialog on a transparent window, whose text and buttons are set in
 * onCreate according to the Type given at construction. In CanSubmit, each of the two buttons logs
 * a "check_submit" choice, then dismisses, then runs its own callback. In CanNotSubmit, only the
 * right button stays and runs rightClickListener. The lazy view fields must first be read after
 * setContentView in onCreate.
 */
package com.bytedance.eai.plugin.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.eai.api.EventLogger
import com.renrazo.campai.R

class  AnswerDialog(
    context: Context,
    val eventTrack: EventLogger,
    private val type: Type,
    val leftClickListener: () -> Unit = {},
    val rightClickListener: () -> Unit = {}
) : Dialog(context) {

    // Each lookup runs once, on first access. Reading the field before setContentView would search
    // a dialog that has no content yet.
    private val tvTitle by lazy {
        findViewById<TextView>(R.id.aj4)
    }

    private val tvLeftText by lazy {
        findViewById<TextView>(R.id.ahl)
    }

    private val tvRightText by lazy {
        findViewById<TextView>(R.id.aih)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gj)
        // The window can be null, so it is only configured when present. Wrap-content sizing plus
        // a transparent background leaves the visible frame to the layout.
        window?.run {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.o0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Cancelling by back press or outside tap closes the dialog without logging and without
        // calling either listener.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        when(type) {
            Type.CanSubmit -> {
                tvTitle.text = "提交以后不可更改\n是否提交？"
                tvLeftText.text = "我再看看"
                // The order is log, dismiss, then callback, so the callback runs with the dialog
                // already closed.
                tvLeftText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        eventTrack.setText("check_submit", "wait")
                        dismiss()
                        leftClickListener()
                    }
                })
                tvRightText.text = "确认提交"
                tvRightText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        eventTrack.setText("check_submit", "submit")
                        dismiss()
                        rightClickListener()
                    }
                })
            }
            Type.CanNotSubmit -> {
                tvTitle.text = "还有题目没有完成，请返回作答"
                // With the left button gone, leftClickListener can never run in this mode.
                tvLeftText.visibility = View.GONE
                tvRightText.text = "返回作答"
                tvRightText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        dismiss()
                        rightClickListener()
                    }
                })
                // This reset runs once when the dialog is created, not when a button is tapped.
                eventTrack.reset()
            }
        }

    }


    enum class Type {
        CanNotSubmit,
        CanSubmit
    }
}
