/*
 * Lists schedule time options with one styled as selected, followed by a fixed trailing entry that
 * is not a real option. setOptions replaces the list, appends that entry and refreshes. bindOption
 * styles each row by comparing its timeDesc with the selected option's and wires the row's click.
 * A tap on a regular row makes it the selection, rebinds every row and reports it to the listener;
 * a tap on the trailing row calls onCancel.
 */
package com.bytedance.eai.study.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.edu.campai.model.nano.ScheduleTimeOption
import com.renrazo.campai.R

class TimeOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: TimeOptionListener? = null

    var options: ArrayList<ScheduleTimeOption> = arrayListOf()
    var selectedOption: ScheduleTimeOption? = null

    /**
     * The selection need not be one of timeOptions, since rows match it by timeDesc alone, and any
     * row with an equal description is highlighted.
     */
    fun setOptions(timeOptions: Array<ScheduleTimeOption>, selected: ScheduleTimeOption?) {
        this.selectedOption = selected
        this.options.clear()
        this.options.addAll(timeOptions)
        // Appended last on every call, so the final index always holds this entry; bindOption
        // relies on that position for the arrow and for cancel.
        options.add(ScheduleTimeOption()
            .apply {
                this.timeDesc = "其他时间"
            })
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.k7, parent, false)
        return TimeOptionVH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindOption(holder as TimeOptionVH, position)

    }

    /**
     * Sets the arrow, selection style and typeface for every row because recycled holders keep
     * state from earlier rows; a null timeDesc never counts as selected.
     */
    fun bindOption(holder: TimeOptionVH, position: Int) {
        val option = options[position]
        holder.titleView.text = option.timeDesc ?: ""
        holder.arrowView.visibility = if (position == options.size - 1) View.VISIBLE else View.GONE
        holder.setSelectedState(option.timeDesc != null && option.timeDesc == selectedOption?.timeDesc)
        holder.titleView.typeface = if (option.timeDesc != null && option.timeDesc == selectedOption?.timeDesc) {
            FontCache.getTypeface(FontType.FONT_B_GB)
        } else {
            FontCache.getTypeface(
                FontType.FONT_R_GB)
        }
        // Captures the position and option at bind time; notifyDataSetChanged rebinds every row,
        // which replaces these listeners with current ones.
        holder.containerView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (position == options.size - 1) {
                    listener?.onCancel()
                } else {
                    selectedOption = option
                    notifyDataSetChanged()
                    listener?.onTimeSelected(option)
                }
            }
        })
    }

    override fun getItemCount() = options.size

    class TimeOptionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.aiz)
        val arrowView: ImageView = itemView.findViewById(R.id.vg)
        val containerView: View = itemView.findViewById(R.id.yr)

        /**
         * Sets the selected flag, background and text color together; the arrow image is the same
         * in both states.
         */
        fun setSelectedState(selected: Boolean) {
            containerView.isSelected = selected
            containerView.setBackgroundResource(if (selected) R.drawable.kq else R.drawable.kr)
            titleView.setTextColor(ContextCompat.getColor(titleView.context, if (selected) R.color.rl else R.color.f2))
            arrowView.setImageResource(R.drawable.a2j)
        }
    }
}
