/*
 * Binds a section of up to two list cards shown side by side, each taking half of the usable
 * screen width. The first entry of myListItems fills coinShopCard and the second fills
 * teacherCard, and entries after the second are not shown. Each card's ListCardItemView draws its
 * item and handles its tap.
 */
package com.bytedance.eai.profile.tab.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.common.screenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.edu.campai.model.nano.MyListItemSection
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class ListCardItem : ItemViewBinder<MyListItemSection, RecyclerView.ViewHolder>() {
    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.mine_list_card_item, parent, false)

        return ViewHolder(rootView)
    }

    fun bindViewHolder(holder: ViewHolder, item: MyListItemSection) {
        // Both cards are hidden first so that a recycled holder does not keep a card visible from
        // an earlier, longer list; an empty list leaves both cards hidden.
        holder.coinShopCard.visibility = View.GONE
        holder.teacherCard.visibility = View.GONE
        // Two cards share the screen width left after the 11dp margins on each side.
        val cardWidth = ((screenWidth - 11.toPx() - 11.toPx()) / 2f).toInt()
        if (item.myListItems.isNotEmpty()) {
            holder.coinShopCard.visibility = View.VISIBLE
            holder.coinShopCard.setData(item.myListItems[0])
            val coinShopLayoutParams = holder.coinShopCard.layoutParams
            coinShopLayoutParams.width = cardWidth
            // Assigning layoutParams back, rather than only changing the object, makes the view
            // request a new layout with the new width.
            holder.coinShopCard.layoutParams = coinShopLayoutParams
        }
        if (item.myListItems.size > 1) {
            holder.teacherCard.visibility = View.VISIBLE
            holder.teacherCard.setData(item.myListItems[1])
            val teacherLayoutParams = holder.teacherCard.layoutParams
            teacherLayoutParams.width = cardWidth
            holder.teacherCard.layoutParams = teacherLayoutParams
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coinShopCard: ListCardItemView = itemView.findViewById(R.id.a19)
        val teacherCard: ListCardItemView = itemView.findViewById(R.id.a20)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: MyListItemSection) {
        bindViewHolder(holder as ViewHolder, item)
    }
}
