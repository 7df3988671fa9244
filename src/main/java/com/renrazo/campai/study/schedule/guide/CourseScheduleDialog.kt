/*
 * Dialog whose only content is a text bubble; bindAnchor moves its window to just below a given
 * view.
 */
package com.renrazo.campai.study.schedule.guide

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView

/** The first-time guide on the schedule screen: a bubble under the make-up-lesson button; a tap closes it. */
class CourseScheduleDialog(context: Context) : Dialog(context) {
    private val bubble = TextView(context).apply {
        text = "漏掉的课程可以在这里补上哦"
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FF8A00"))
        // 10 dp in pixels: at density 3 this is 30 px on every side.
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    init {
        setContentView(bubble)
        bubble.setOnClickListener { dismiss() }
        setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the orange bubble visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Places the bubble just below [anchor]. */
    fun bindAnchor(anchor: View) {
        val location = IntArray(2)
        // The anchor must be laid out first; before layout its position and height read 0.
        anchor.getLocationOnScreen(location)
        window?.let {
            // TOP and START make x and y offsets from the screen's top-left corner rather than
            // from its centre.
            it.setGravity(Gravity.TOP or Gravity.START)
            val lp = it.attributes
            lp.x = location[0]
            lp.y = location[1] + anchor.height
            it.attributes = lp
        }
    }
}
