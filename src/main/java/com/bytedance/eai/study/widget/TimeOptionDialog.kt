/*
 * Shows a bottom-anchored, full-width dialog that lists ScheduleTimeOption values in a
 * three-column grid and reports choices through TimeOptionListener. Adapter clicks pass through an
 * inner listener, which records selectedOption and forwards them to the outer listener. The
 * confirm button reports only when an option is selected. setOptions works before or after the
 * dialog is shown, because the adapter exists from construction and is attached in onCreate.
 */
package com.bytedance.eai.study.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.shape.ShapeButton
import com.bytedance.edu.campai.model.nano.ScheduleTimeOption
import com.renrazo.campai.R

class TimeOptionDialog(context: Context) : Dialog(context, R.style.nl) {

    /**
     * Set by setOptions and by each adapter selection, and read when confirm is pressed.
     */
    var selectedOption: ScheduleTimeOption? = null

    private val adapter = TimeOptionAdapter()

    var listener: TimeOptionListener? = null


    init {
        setContentView(R.layout.ju)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.o4)
        // Back presses and outside touches do not close the dialog; it closes only through the
        // dismiss() calls below.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Three columns, matching the span count passed to GridSpaceItemDecoration, so the two
        // must change together.
        val lm = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.a_6)?.layoutManager = lm
        findViewById<RecyclerView>(R.id.a_6)?.addItemDecoration(GridSpaceItemDecoration(3, 16.toPx(), 12.toPx()))
        findViewById<RecyclerView>(R.id.a_6)?.adapter = adapter
        // The outer listener is read at each callback, so it can be set or swapped after onCreate.
        adapter.listener = object : TimeOptionListener {
            override fun onTimeSelected(timeChoose: ScheduleTimeOption) {
                selectedOption = timeChoose
                listener?.onTimeSelected(timeChoose)
            }

            override fun onCancel() {
                listener?.onCancel()
                dismiss()
            }

            // Confirms from the adapter are ignored; confirmation comes only from the button
            // below.
            override fun onConfirm(timeChoose: ScheduleTimeOption) {
            }

        }
        findViewById<ShapeButton>(R.id.fn)?.setOnClickListener {
            // With no selection the click does nothing and the dialog stays open.
            selectedOption?.let {
                listener?.onConfirm(it)
                dismiss()
            }
        }
        // This view dismisses without calling listener.onCancel, unlike the adapter's cancel path.
        findViewById<View>(R.id.fm)?.setOnClickListener {
            dismiss()
        }
    }

    fun setOptions(data: Array<ScheduleTimeOption>, option: ScheduleTimeOption?) {
        // Three options with a null option selects data[0], while empty data with null keeps null,
        // so confirm does nothing.
        selectedOption = if (option == null && data.isNotEmpty()) {
            data[0]
        } else {
            option
        }
        adapter.setOptions(data, selectedOption)
    }
}
