/*
 * Shows a list of day entries as text cells in a RecyclerView and styles each cell by its DayType.
 * Past and future days get the regular font, their own text color and a plain color background.
 * Selected days get a second font and a background drawable chosen by DayBgCircleType. Both fonts
 * are loaded once, in init, and every bound row shares them. setDayList swaps in the whole list
 * and triggers a full rebind, and getItemCount and onBindViewHolder both read that same list.
 */
package com.renrazo.campai.entrance.landing.schedule.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.TypefaceCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R

class CalendarDayAdapter(private val context: Context) : RecyclerView.Adapter<CalendarDayAdapter.ViewHolder>() {
    /**
     * Loaded once by initTypefaces and shared by every PAST and FUTURE row.
     */
    private var regularTypeface: Typeface? = null
    private var selectedTypeface: Typeface? = null
    private var dayList: ArrayList<DayItem> = arrayListOf()

    init {
        initTypefaces()
    }

    /**
     * The null checks mean that repeated calls load each font only once; init is the only caller
     * shown.
     */
    private fun initTypefaces() {
        if (regularTypeface == null) {
            regularTypeface = TypefaceCompat.createFromResourcesFontFile(context, context.resources, R.font.d, "", Typeface.NORMAL)
        }
        if (selectedTypeface == null) {
            selectedTypeface = TypefaceCompat.createFromResourcesFontFile(context, context.resources, R.font.b, "", Typeface.NORMAL)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params resolve against it.
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.g_, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dayList.size
    }

    /**
     * Each branch sets text color, typeface and background together, because a recycled holder
     * keeps the last row's styling; a dayType of null matches no branch and leaves that old
     * styling in place.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dayItem = dayList[position]
        holder.dayName.text = dayItem?.dayText
        when (dayItem?.dayType) {
            DayType.PAST -> {
                holder.dayName.setTextColor(context.resources.getColor(R.color.r))
                holder.dayName.setTypeface(regularTypeface)
                holder.dayName.setBackgroundResource(R.color.d)
            }
            DayType.SELECT -> {
                holder.dayName.setTextColor(context.resources.getColor(R.color.av))
                holder.dayName.setTypeface(selectedTypeface)
                // A result that matches none of the four cases, such as null, leaves the recycled
                // view's previous background in place.
                when (dayItem.getBgCircleType()) {
                    DayBgCircleType.DEF -> holder.dayName.setBackgroundResource(R.drawable.gn)
                    DayBgCircleType.LEFT -> holder.dayName.setBackgroundResource(R.drawable.gr)
                    DayBgCircleType.RIGHT -> holder.dayName.setBackgroundResource(R.drawable.gs)
                    DayBgCircleType.LEFT_RIGHT -> holder.dayName.setBackgroundResource(R.drawable.gq)
                    else -> {}
                }
            }
            DayType.FUTURE -> {
                holder.dayName.setTextColor(context.resources.getColor(R.color.q))
                holder.dayName.setTypeface(regularTypeface)
                holder.dayName.setBackgroundResource(R.color.d)
            }
            else -> {}
        }
    }

    /**
     * Keeps the caller's list reference, not a copy, so changes the caller makes later are only
     * drawn after another notify.
     */
    fun setDayList(list: ArrayList<DayItem>) {
        this.dayList = list
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder and reused on every bind.
         */
        var dayName: TextView = view.findViewById(R.id.nv)
    }
}
