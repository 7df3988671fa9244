/*
 * Feeds a RecyclerView with one header row carrying headTip, followed by one row per UnitInfo, and
 * binds both kinds through CourseViewHolder. Positions are shifted by one, so position 0 is the
 * header and position n shows units[n-1].
 */
package com.renrazo.campai.study.schedule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R
import com.renrazo.campai.model.nano.UnitInfo

class CourseAdapter(
    private val units: List<UnitInfo>?,
    private val headTip: String,
    private val upClass: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as CourseViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return buildViewHolder(parent, viewType)
    }

    fun buildViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // getItemViewType returns the position itself, so only position 0 gets the `in` layout and
        // every later position gets rz_schedule_unit.
        val holder = if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.`in`, parent, false)
            CourseViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rz_schedule_unit, parent, false)
            CourseViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        // An empty or null list shows nothing, not even the header; otherwise three units give
        // four rows.
        if ((units?.size ?: 0) == 0) return 0
        return (units?.size ?: 0) + 1
    }

    fun bindHolder(holder: CourseViewHolder, position: Int) {
        if (position == 0) {
            holder.bindTips(headTip)
        } else {
            val index = position - 1
            // The !! relies on getItemCount returning 0 for a null list, so this branch runs only
            // when units holds items.
            holder.bind(units!![index], index, upClass)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
