/*
 * Holds one schedule row and fills it in one of two ways: as the header, showing the tip text or
 * collapsing to zero height when the tip is blank, or as a unit row through ScheduleHubView plus
 * its unit number.
 */
package com.renrazo.campai.study.schedule.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R
import com.renrazo.campai.model.nano.UnitInfo
import com.renrazo.campai.study.schedule.ScheduleHubView

class CourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val rootView = view

    /**
     * Looked up once in init; either may be null when the inflated layout lacks that id, so every
     * use goes through a safe call.
     */
    private var unitNumView: TextView? = null
    private var hubView: ScheduleHubView? = null

    init {
        unitNumView = rootView.findViewById(R.id.aaz)
        hubView = rootView.findViewById(R.id.a53)
    }

    fun bind(info: UnitInfo, pos: Int, upClass: Boolean) {
        hubView?.bindUnit(info, pos, upClass)
        // A null unitNum sets empty text instead of leaving a recycled row's old number.
        unitNumView?.text = info.unitNum ?: ""
    }

    fun bindTips(text: String) {
        if (text.isBlank()) {
            // Collapse the header when there is no tip to show
            val params = rootView.layoutParams
            params.height = 0
            rootView.layoutParams = params
        } else {
            unitNumView?.text = text
        }
    }
}
