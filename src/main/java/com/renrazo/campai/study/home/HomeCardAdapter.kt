/*
 * Shows a list of CourseItem values as RecyclerView cards. Every row, whatever its view type, is
 * built from the same layout into a CardViewHolder and filled from the lesson at its position; the
 * overridden callbacks hand off to public helpers that do the work.
 */
package com.renrazo.campai.study.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R

class HomeCardAdapter(var lessons: List<CourseItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCardViewHolder(parent, viewType)
    }

    fun createCardViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.il, parent, false))
    }

    override fun getItemCount(): Int {
        return lessons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates only CardViewHolder instances.
        bindCardViewHolder(holder as CardViewHolder, position)
    }

    fun bindCardViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(lessons[position])
    }

}
