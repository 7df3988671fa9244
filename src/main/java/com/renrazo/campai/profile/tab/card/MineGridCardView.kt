/*
 * Shows profile entries in a four-column grid, plus a reminder popup for one chosen cell. setItems
 * swaps the item list and the KitIntroInfo, then refreshes the adapter. The adapter fills each
 * cell through populateItem and attaches a click handler that checks login, runs the item's own
 * action and logs its event. Each bind also calls showReminderIfNeeded, which may post a
 * ReminderTask that records the reminder and shows a popup holding a copy of that cell.
 */
package com.renrazo.campai.profile.tab.card

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R
import com.renrazo.campai.api.account.AccountApi
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.KitIntroInfo
import com.renrazo.campai.profile.tab.KitReminderRecords
import com.renrazo.campai.profile.tab.ProfileEventLogger
import com.renrazo.campai.profile.tab.ReminderPopup
import com.renrazo.campai.xspace.XSpaceNavigator
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class MineGridCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The adapter reads this at bind and click time; setItems replaces it and notifies the
     * adapter.
     */
    var items: List<MineGridItem> = listOf()

    /**
     * A no-argument Handler uses the looper of the thread that builds this view, so reminder tasks
     * run on that thread.
     */
    private val handler = Handler()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.y9)
        val icon: EZImageView = itemView.findViewById(R.id.y8)
    }

    private var kitIntroInfo: KitIntroInfo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ho, this, true)
        // Four cells per row, so with six items position 5 sits in the second row, second column.
        val layoutManager = GridLayoutManager(context, 4)
        findViewById<RecyclerView>(R.id.y_).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.y_).adapter = object : RecyclerView.Adapter<VH>() {
            override fun onCreateViewHolder(parent: ViewGroup, pos: Int): VH {
                val itemView = createItemView()
                return VH(itemView)
            }

            override fun getItemCount(): Int {
                return items.size
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                populateItem(holder, items[position])
                holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        val item = items[position]
                        // Items that need an account ask the user to log in first
                        if (item.needLogin && !(com.bytedance.news.common.service.manager.a.a(AccountApi::class)?.isLogin() ?: false)) {
                            com.bytedance.news.common.service.manager.a.a(AccountApi::class)?.run {
                                login(context, "mine_tab")
                            }
                            // Returning here skips both the item's action and its click event.
                            return
                        }
                        // An item's own listener takes precedence over opening its schema.
                        if (item.clickListener != null) {
                            item.clickListener?.onClick(holder.itemView)
                        } else {
                            XSpaceNavigator.open(context, item.schema)
                        }
                        ProfileEventLogger.logClick(item.eventName)
                    }

                })

                // Runs on every bind, so a rebound cell can post again; KitReminderRecords decides
                // whether it may.
                showReminderIfNeeded(position, holder.itemView)
            }
        }

    }

    /**
     * Inflated without a parent, so the root's XML layout params are not applied against a
     * container.
     */
    private fun createItemView(): View = LayoutInflater.from(context).inflate(R.layout.hp, null)

    private fun populateItem(vh: VH, item: MineGridItem) {
        vh.name.text = item.name
        // A local resource icon wins over iconUrl.
        if (item.iconRes != null) {
            vh.icon.setActualImageResource(item.iconRes!!)
        } else {
            ImageLoaderUtils.loadImage(vh.icon, item.iconUrl)
        }
    }

    /**
     * Show kit reminder popup if needed.
     */
    private fun showReminderIfNeeded(position: Int, view: View) {
        kitIntroInfo?.let {
            if (it.kitIndex == position
                && KitReminderRecords.shouldShowReminder(it.uniqueId)
            ) {
                // Only the cell whose position equals kitIndex qualifies; the popup is shown 64 ms
                // after this bind rather than inline.
                handler.postDelayed(ReminderTask(it, this, position, view), 64)
            }
        }
    }

    /**
     * Items and kit info are replaced together before notifyDataSetChanged, so every rebind sees
     * the matching pair.
     */
    fun setItems(list: List<MineGridItem>, info: KitIntroInfo?) {
        items = list
        kitIntroInfo = info
        findViewById<RecyclerView>(R.id.y_).adapter?.notifyDataSetChanged()
    }

    /**
     * Keeps the card and anchor view referenced until the posted task runs.
     */
    private class ReminderTask(
        private val info: KitIntroInfo,
        private val card: MineGridCardView,
        private val position: Int,
        private val anchor: View
    ) : Runnable {
        override fun run() {
            // The reminder is recorded as shown before the popup is created.
            KitReminderRecords.markReminderShown(info.uniqueId)
            // A separate cell view, filled like the grid cell at this position, becomes the
            // popup's content beside the anchor.
            val itemView = card.createItemView()
            val vh = VH(itemView)
            // Items are read when the task runs, so the list current at that moment is used.
            card.populateItem(vh, card.items[position])
            ReminderPopup(card.context).run {
                bind(anchor, itemView, info.reminder)
                show()
            }
        }

    }
}
