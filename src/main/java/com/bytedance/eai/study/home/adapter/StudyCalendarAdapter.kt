/*
 * Binds a list of ScheduleCard date cells, each showing day and weekday text, a lesson status
 * icon, and a background shown only for the selected position. setData replaces the list, and
 * selection changes come either from a tap on a cell or from updateSelectedPosition. Both set
 * selectedPosition and rebind every cell, and a tap also notifies the listener. Each cell's
 * content is scaled so that seven cells span the parent width captured when view holders are
 * created.
 */
package com.bytedance.eai.study.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.common.getRes
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.FontManager
import com.bytedance.eai.guix.FontType
import com.bytedance.edu.campai.model.nano.ScheduleCard
import com.renrazo.campai.R

class StudyCalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val scheduleCards = mutableListOf<ScheduleCard>()

    /**
     * Taken from the parent width in onCreateViewHolder. It stays 0 until the first holder is
     * created, and a 0 width gives a scale of 0.
     */
    private var itemWidth: Int = 0

    // 当前选中元素的位置
    var selectedPosition: Int = -1

    var listener: OnDateSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        itemWidth = parent.width
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gs, parent, false)
        return CalendarViewHolder(view)
    }

    /**
     * Replaces the whole list and rebinds everything; selectedPosition is not reset, so it can
     * point past a shorter list.
     */
    fun setData(newData: List<ScheduleCard>) {
        scheduleCards.clear()
        scheduleCards.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CalendarViewHolder

        val dateItem = scheduleCards[position].dateItem
        viewHolder.dayText.text = dateItem.dayStr ?: ""
        viewHolder.weekText.text = dateItem.weekStr ?: ""

        // The scale fits seven cells into the width with a 48 dp design size. For example, a 1008
        // px parent at density 3 gives 144 / 144 = 1.0. The values are rewritten only when they
        // differ.
        val scaleRatio = (itemWidth / 7f) / 48.toPx()
        if (viewHolder.itemContent.scaleX != scaleRatio) {
            viewHolder.itemContent.scaleX = scaleRatio
            viewHolder.itemContent.scaleY = scaleRatio
        }
        if (viewHolder.selectedBg.scaleX != scaleRatio) {
            viewHolder.selectedBg.scaleX = scaleRatio
            viewHolder.selectedBg.scaleY = scaleRatio
        }

        // 日期选中样式
        if (position == selectedPosition) {
            viewHolder.selectedBg.visibility = View.VISIBLE
        } else {
            viewHolder.selectedBg.visibility = View.INVISIBLE
        }

        // Selecting a cell rebinds all cells, so the previous selection loses its background
        // before the listener is told the new position.
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedPosition = position
                notifyDataSetChanged()

                listener?.onDateSelected(position)
            }
        })

        // Statuses 1 and 2 each get their own icon. Any other value uses INVISIBLE rather than
        // GONE, so the cell layout keeps its space.
        when (dateItem.lessonStatus) {
            1 -> {
                viewHolder.lessonStatusIcon.visibility = View.VISIBLE
                viewHolder.lessonStatusIcon.setImageResource(R.drawable.i9)
            }
            2 -> {
                viewHolder.lessonStatusIcon.visibility = View.VISIBLE
                viewHolder.lessonStatusIcon.setImageResource(R.drawable.ia)
            }
            else -> {
                viewHolder.lessonStatusIcon.visibility = View.INVISIBLE
            }
        }

        // Sets the selected state on the item view for any state-based drawables.
        viewHolder.itemView.isSelected = position == selectedPosition

        if (position == selectedPosition) {
            viewHolder.dayText.typeface = FontManager.getTypeface(FontType.FONT_B_GB)
            viewHolder.weekText.typeface = FontManager.getTypeface(FontType.FONT_B_GB)
            viewHolder.dayText.setTextColor(getRes().getColor(R.color.qg))
        } else {
            viewHolder.weekText.typeface = FontManager.getTypeface(FontType.FONT_R_GB)
            // dateTime is compared in seconds against now minus 86400 s. A date less than a day
            // old, or in the future, is bold with one color, while older dates use the regular
            // font and a second color.
            val isBold = dateItem.dateTime > (System.currentTimeMillis() / 1000 - 86400)
            viewHolder.dayText.typeface = FontManager.getTypeface(
                    if (isBold)
                        FontType.FONT_B_GB
                    else
                        FontType.FONT_R_GB)
            viewHolder.dayText.setTextColor(getRes().getColor(if (isBold)
                R.color.a0
            else {
                R.color.u
            }))
        }
    }

    override fun getItemCount() = scheduleCards.size

    inner class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayText = itemView.findViewById<View>(R.id.a4y) as TextView
        val weekText = itemView.findViewById<View>(R.id.a62) as TextView
        val lessonStatusIcon = itemView.findViewById<View>(R.id.a0j) as ImageView
        val selectedBg: View = itemView.findViewById<View>(R.id.zi)
        val itemContent: View = itemView.findViewById<View>(R.id.q2)
    }

    /**
     * Clamps the position into the list. With 10 cards, -5 becomes 0 and 12 becomes 9. An empty
     * list always gives -1.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = when {
            position < 0 -> if (scheduleCards.isEmpty()) -1 else 0
            position >= scheduleCards.size -> scheduleCards.size - 1
            else -> position
        }
        notifyDataSetChanged()
    }

    /**
     * Called after a tap with the adapter position of the tapped cell.
     */
    interface OnDateSelectListener {
        fun onDateSelected(position: Int)
    }
}
