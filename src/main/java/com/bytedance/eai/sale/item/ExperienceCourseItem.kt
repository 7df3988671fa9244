/*
 * Binds a list row that holds a nested two-column grid of trial course cards. Each outer
 * ViewHolder owns its own RecyclerView and Adapter. Binding a row only hands the item's entity
 * list to that adapter, which then rebinds every card. Each card shows a cover, class times,
 * title, price and a subject tag. A throttled click reports a tracking event and opens the card's
 * schema from the top activity.
 */
package com.bytedance.eai.sale.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.sale.ExperienceCourseItemData
import com.bytedance.eai.sale.ExperienceCourseItemEntity
import com.bytedance.eai.sale.util.LanguageNames
import com.bytedance.eai.sale.util.SaleEventTracker
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class ExperienceCourseItem : ItemViewBinder<ExperienceCourseItemData, ExperienceCourseItem.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ExperienceCourseItemData) {
        // Replaces the nested grid's whole list and refreshes it. The same adapter instance is
        // reused when this holder is recycled for another row.
        holder.courseAdapter.setCourseList(item.entityList)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val response = LayoutInflater.from(parent.context)
            .inflate(R.layout.j9, parent,false)
        return ViewHolder(response)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Created once per holder, so nested grids in different rows never share a list.
         */
        val courseAdapter: Adapter = Adapter()
        private val courseRecyclerView: RecyclerView = itemView.findViewById(R.id.a_7)
        init {
            // A span count of 2 gives two columns, and the margin logic in the Adapter's
            // onBindViewHolder depends on this count.
            courseRecyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            courseRecyclerView.adapter = courseAdapter
        }
    }

    class Adapter : RecyclerView.Adapter<Adapter.CourseItemViewHolder>() {

        /**
         * Stays uninitialized until setCourseList runs. getItemCount guards it, so asking for the
         * count earlier returns 0 instead of throwing.
         */
        private lateinit var courseList: List<ExperienceCourseItemEntity>

        fun setCourseList(data: List<ExperienceCourseItemEntity>) {
            this.courseList = data
            // A full refresh with no diffing, so every visible card is rebound.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            if (!::courseList.isInitialized) {
                return 0
            }
            return courseList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseItemViewHolder {
            return CourseItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.j_,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: CourseItemViewHolder, position: Int) {
            // Reads the list unguarded, which holds because RecyclerView binds only positions
            // below getItemCount, and that is 0 until the list is set.
            val item = courseList[position]

            ImageLoaderUtils.loadRoundImage(holder.cover, item.imageInfo.url, 16f)
            holder.classTimes.text = item.courseInfo.classTimes
            holder.title.text = item.courseInfo.title
            holder.price.text = item.courseInfo.price

            // Cleared first because holders are recycled; without this, a card with another
            // language code would keep the previous card's tag background. Codes other than 1 or 2
            // end with no background and, through languageName, empty text.
            holder.subject.background = null
            if (item.courseInfo.language == 1) {
                holder.subject.background =
                    ResourceUtils.getDrawable(R.drawable.a2e)
            }

            if (item.courseInfo.language == 2) {
                holder.subject.background =
                    ResourceUtils.getDrawable(R.drawable.a2f)
            }
            holder.subject.text = LanguageNames.languageName(item.courseInfo.language)

            // Two columns: even items get a right margin, odd items a left margin
            val layoutParams = RelativeLayout.LayoutParams(holder.itemView.layoutParams)
            // A fresh RelativeLayout.LayoutParams is copied from the current ones and reassigned
            // on each bind. Example: position 4 gives 4 % 2 = 0, so it gets a right margin of
            // 7f.toPx() and sits in the left column. Position 5 gets the left margin, so the two
            // margins form the gap between columns.
            if (position % 2 == 0) {
                layoutParams.setMargins(0, 0, 7f.toPx(), 0)
            } else {
                layoutParams.setMargins(7f.toPx(), 0, 0, 0)
            }
            holder.itemView.layoutParams = layoutParams

            // A new listener is created on each bind and captures this position's entity, so a
            // recycled view never opens an older card's schema.
            holder.itemView.setOnClickListener(ExperienceCourseClickListener(item))
        }

        /**
         * Handling lives in onThrottledClick rather than onClick. It reports the click with type
         * "trail" and then opens the entity's button schema on whatever activity ActivityStack
         * reports as top.
         */
        class ExperienceCourseClickListener(private val item: ExperienceCourseItemEntity) : ThrottledClickListener() {

            override fun onThrottledClick(view: View?) {
                SaleEventTracker.reportSignUpCardClick(item.courseInfo.id.toString(), "trail", item.courseInfo.language.toString())
                SchemaHandler.openSchema(
                    ActivityStack.getTopActivity(), item.buttonInfo.schema)
            }
        }

        class CourseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cover: EZImageView = itemView.findViewById(R.id.vv)
            val title: TextView = itemView.findViewById(R.id.ah1)
            val price: TextView = itemView.findViewById(R.id.ai8)
            val classTimes: TextView = itemView.findViewById(R.id.agq)
            var subject: TextView = itemView.findViewById(R.id.ais)
        }
    }
}
