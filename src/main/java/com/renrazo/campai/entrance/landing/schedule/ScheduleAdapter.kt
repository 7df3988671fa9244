/*
 * Fills a grid with time-section cells and draws each one from the presenter's selectedPosition at
 * the moment it is bound. setData replaces both the list and the presenter, then redraws every
 * cell. The adapter keeps no selection of its own, so when the presenter's pick changes, the grid
 * must be redrawn for the cells to follow it. Cells are recycled through a ViewHolder kept in each
 * view's tag.
 */
package com.renrazo.campai.entrance.landing.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renrazo.campai.R
import com.renrazo.campai.entrance.base.BaseSchedulePresenter
import com.renrazo.campai.guix.FontUtils
import com.renrazo.campai.model.nano.TimeSection
import java.util.ArrayList

/**
 * The schedule steps' grid of time sections (ScheduleFragment's and BaseScheduleFragment's). With
 * [lastOpensPicker] the last entry is ScheduleFragment's own-time entry that opens its picker.
 */
class ScheduleAdapter(private val context: Context, private val lastOpensPicker: Boolean = true) : BaseAdapter() {
    /**
     * Starts empty, so getCount is 0 and no cell is drawn until setData runs.
     */
    private var timeSections: List<TimeSection> = ArrayList()
    /**
     * Stays null until setData runs; while it is null, no cell is shown as selected.
     */
    private var presenter: BaseSchedulePresenter? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    /**
     * The grid shows nothing until this runs; calling it again swaps in the new sections and
     * redraws all cells.
     */
    fun setData(timeSections: List<TimeSection>, presenter: BaseSchedulePresenter) {
        this.timeSections = timeSections
        this.presenter = presenter
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int = timeSections.size
    /**
     * Valid only for positions 0 to count - 1, as with List.get.
     */
    override fun getItem(position: Int): Any = timeSections[position]
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        // A recycled view carries its ViewHolder in its tag, so the findViewById lookups run only
        // once per inflated cell.
        if (convertView == null) {
            view = inflater.inflate(R.layout.d6, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        // With lastOpensPicker the last entry shows only its start time plus an arrow, which marks it
        // as the picker entry.
        holder.timeText.text = if (lastOpensPicker && position == count - 1) {
            timeSections[position].startTime
        } else {
            "${timeSections[position].startTime} - ${timeSections[position].endTime}"
        }
        holder.arrowIcon.visibility = if (lastOpensPicker && position == count - 1) View.VISIBLE else View.GONE
        // Read on every bind: with selectedPosition -1 no cell is marked, and with 2 only the
        // third cell is.
        holder.updateSelection(presenter?.selectedPosition == position)
        holder.timeText.typeface = if (presenter?.selectedPosition == position) {
            FontUtils.getTypeface(context, R.font.b)
        } else {
            FontUtils.getTypeface(context, R.font.d)
        }
        return view
    }

    private class ViewHolder(view: View) {
        val timeText: TextView = view.findViewById(R.id.a8d)
        val arrowIcon: ImageView = view.findViewById(R.id.kc)
        val container: LinearLayout = view.findViewById(R.id.ml)
        /**
         * Background, text colour and arrow image are all set in both states, so a recycled cell
         * never keeps the look of the position it showed before.
         */
        fun updateSelection(selected: Boolean) {
            container.apply {
                isSelected = selected
                setBackgroundResource(if (selected) R.drawable.ds else R.drawable.dr)
            }
            timeText.apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (selected) R.color.q4 else R.color.cu
                    )
                )
            }
            arrowIcon.apply {
                setImageResource(if (selected) R.drawable.mx else R.drawable.my)
            }
        }
    }
}
