/*
 * Shows a row of calendar dates from a list of schedule cards, scaling each cell to one seventh of
 * the parent width and marking it by lesson status and selection. setScheduleCards replaces the
 * list, and setSelectedPosition or a tap changes selectedPosition. Each of these triggers a full
 * rebind, in which bindDateItem reads the shared selectedPosition to style every cell. Taps also
 * report the index to listener. Every method first offers the call to PatchProxy.proxy with
 * changeRedirect and returns early when it reports the call as supported.
 */
package com.bytedance.eai.study.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.eai.arch.common.getRes
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.edu.campai.model.nano.DateItem
import com.bytedance.edu.campai.model.nano.ScheduleCard
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class StudyCalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Told the tapped index after selectedPosition is updated and a rebind is requested; when
     * null, taps only change the selection.
     */
    var listener: OnDateSelectedListener? = null

    private val scheduleCards = mutableListOf<ScheduleCard>()
    /**
     * -1 means nothing is selected; bindDateItem compares it with each position to choose the
     * background, fonts and text color.
     */
    @JvmField
    var selectedPosition = -1

    inner class CalendarViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val dayText: TextView = itemView.findViewById(R.id.ah3)
        val weekText: TextView = itemView.findViewById(R.id.aja)
        val lessonStatusIcon: ImageView = itemView.findViewById(R.id.abs)
        val selectedBg: View = itemView.findViewById(R.id.aae)
        val itemContent: View = itemView.findViewById(R.id.v9)
    }

    interface OnDateSelectedListener {
        fun onDateSelected(position: Int)
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Taken from the parent in onCreateViewHolder and used by bindDateItem for the scale; it stays
     * 0 until the first holder is created.
     */
    private var parentWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val patchRes = PatchProxy.proxy(arrayOf(parent, viewType), this, changeRedirect, false, 15983)
        if (patchRes.isSupported) {
            return patchRes.result as CalendarViewHolder
        }
        parentWidth = parent.width
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.jo, parent, false)
        return CalendarViewHolder(view)
    }

    fun setScheduleCards(data: List<ScheduleCard>) {
        if (PatchProxy.proxy(arrayOf(data), this, changeRedirect, false, 15980).isSupported) return
        // Copies into the adapter's own list, so later changes to data don't reach it;
        // selectedPosition is kept and not checked against the new size.
        this.scheduleCards.clear()
        this.scheduleCards.addAll(data)
        notifyDataSetChanged()
    }

    fun bindDateItem(holder: CalendarViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, changeRedirect, false, 15981).isSupported) return
        val dateItem: DateItem = scheduleCards[position].dateItem
        holder.dayText.text = dateItem.dayStr ?: ""
        holder.weekText.text = dateItem.weekStr ?: ""

        // Scale that makes a cell laid out at 48.toPx() fill a seventh of the parent: with
        // parentWidth 1260 and 48.toPx() of 144, 180 / 144 gives 1.25.
        val targetRatio =  1f * parentWidth / 7 / 48.toPx()
        // Only writes the scale when it differs, since recycled holders usually already carry it.
        if (holder.itemContent.scaleX != targetRatio) {
            holder.itemContent.scaleX = targetRatio
            holder.itemContent.scaleY = targetRatio
        }
        if (holder.selectedBg.scaleX != targetRatio) {
            holder.selectedBg.scaleX = targetRatio
            holder.selectedBg.scaleY = targetRatio
        }
        if (position == selectedPosition) {
            holder.selectedBg.visibility = View.VISIBLE
        } else {
            holder.selectedBg.visibility = View.INVISIBLE
        }

        // The listener keeps the position from bind time; the full rebind after each tap installs
        // fresh listeners.
        holder.itemView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeRedirect, false, 15979).isSupported) return
                selectedPosition = position
                // Rebinds every cell so the old selection loses its background before the listener
                // hears of the new one.
                notifyDataSetChanged()
                listener?.onDateSelected(position)
            }
        })

        // Statuses 1 and 2 pick different drawables.
        when (dateItem.lessonStatus) {
            1 -> {
                holder.lessonStatusIcon.visibility = View.VISIBLE
                holder.lessonStatusIcon.setImageResource(R.drawable.ks)
            }
            2 -> {
                holder.lessonStatusIcon.visibility = View.VISIBLE
                holder.lessonStatusIcon.setImageResource(R.drawable.ku)
            }
            else -> {
                // Don't show icon if status is unknown
                holder.lessonStatusIcon.visibility = View.INVISIBLE
            }
        }

        holder.itemView.isSelected = position == selectedPosition
        // True for the selected cell, which gets bold fonts and color rl.
        val isToday = position == selectedPosition
        if (isToday) {
            holder.dayText.typeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
            holder.weekText.typeface = FontCache.instance.getTypeface(FontType.FONT_B_GB)
            holder.dayText.setTextColor(getRes().getColor(R.color.rl))
        } else {
            holder.weekText.typeface = FontCache.instance.getTypeface(FontType.FONT_R_GB)
            // dateTime is compared in seconds with now minus 86400, so a date after one day ago is
            // bold: at 1,000,000 s the cutoff is 913,600.
            val isDayBold = dateItem.dateTime > System.currentTimeMillis() / 1000 - 60 * 60 * 24
            holder.dayText.typeface = FontCache.instance.getTypeface(
                    if (isDayBold) FontType.FONT_B_GB else FontType.FONT_R_GB)
            holder.dayText.setTextColor(getRes().getColor(if (isDayBold) R.color.a0 else R.color.u))
        }

    }

    override fun getItemCount(): Int {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeRedirect, false, 15982)
        if (patchRes.isSupported) {
            return patchRes.result as Int
        }
        return scheduleCards.size
    }

    fun setSelectedPosition(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, changeRedirect, false, 15984).isSupported) return
        // Clamps into the list: with 5 cards, -3 gives 0 and 9 gives 4; an empty list gives -1 in
        // both cases.
        if (position < 0) {
            selectedPosition = if (scheduleCards.isEmpty()) -1 else 0
        } else if (position >= scheduleCards.size) {
            selectedPosition = scheduleCards.size - 1
        } else {
            selectedPosition = position
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only CalendarViewHolder is ever created, so the cast holds.
        bindDateItem(viewHolder as CalendarViewHolder, position)
    }
}
