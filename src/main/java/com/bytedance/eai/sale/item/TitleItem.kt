/*
 * Binds a plain String as a section title into a single TextView.
 */
package com.bytedance.eai.sale.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class TitleItem : ItemViewBinder<String, RecyclerView.ViewHolder>() {

    /**
     * The holder keeps no view fields, so this looks up the TextView on every bind. The safe call
     * leaves the text unset if the id is absent.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, title: String) {
        // The title view is looked up in the holder being bound.
        holder.itemView.findViewById<TextView>(R.id.aiv)?.text = title
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val response = LayoutInflater.from(parent.context)
            .inflate(R.layout.jd, parent,false)
        return ViewHolder(
            response
        )
    }

    /**
     * Carries no fields and only wraps the inflated view.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
