/*
 * Shows a section of tools as a four-column grid nested inside an outer multitype list. GridItem
 * is the outer binder: it inflates a row that holds a RecyclerView and passes each bound
 * ToolKitData to one Adapter it owns. That Adapter flattens the data into one list, with the
 * ToolKitStruct entries first and then the entries of data.items, and binds each cell by checking
 * its runtime type. Tapping a cell opens its schema through SchemaHandler and reports the click,
 * after a login check for ToolKitStruct entries that require one.
 */
package com.bytedance.eai.profile.tab.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.ToolKitStruct
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class GridItem : ItemViewBinder<ToolKitData, RecyclerView.ViewHolder>() {
    /**
     * Created once per binder, and every ViewHolder this binder creates attaches this same
     * instance, so each bind refills the one shared list.
     */
    private val adapter = Adapter()

    /**
     * The inflater argument goes unused because inflation uses the parent's context, and
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.`is`, parent, false)

        return ViewHolder(rootView)
    }

    fun bindViewHolder(holder: ViewHolder, item: ToolKitData) {
        adapter.setData(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val gridView: RecyclerView = itemView.findViewById(R.id.a1e)

        init {
            gridView.layoutManager = GridLayoutManager(itemView.context, 4)
            gridView.adapter = adapter
        }
    }

    class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<Any>()

        fun createItemViewHolder(parent: ViewGroup, viewType: Int): GridItemViewHolder {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.it, parent, false)

            return GridItemViewHolder(rootView)
        }

        fun bindItemViewHolder(holder: GridItemViewHolder, position: Int) {
            val item = items[position]
            if (item is ToolKitStruct) {
                holder.name.text = item.name
                com.bytedance.eai.imageloader.ImageLoaderUtils.loadImage(holder.icon, item.image.imageUrl)
                holder.itemView.setOnClickListener {
                    // Tools that need an account send a signed-out user to the login page instead.
                    if (item.needLogin) {
                        // A missing AccountApi makes the result null, which counts as signed out;
                        // the ?. call on gotoLogin2 then does nothing, so the tap has no effect.
                        if (ServiceLocator.get(AccountApi::class)?.isLogin() != true) {
                            ServiceLocator.get(AccountApi::class)?.gotoLogin2(holder.itemView.context, "mine_tab")
                            return@setOnClickListener
                        }
                    }

                    // Reached only past the login gate, so a redirect to login is neither opened
                    // as a schema nor reported as a button click.
                    SchemaHandler.openSchema(holder.itemView.context, item.schema)
                    ProfileEventReporter.reportMineButtonClick(item.content)
                }
            } else if (item is ToolItem) {
                holder.name.text = item.name
                // Unlike ToolKitStruct cells, these take the icon from a resource id and skip the
                // login check.
                holder.icon.setActualImageResource(item.icon)
                holder.itemView.setOnClickListener {
                    SchemaHandler.openSchema(holder.itemView.context, item.schema)
                    ProfileEventReporter.reportMineButtonClick(item.content)
                }
            }
        }

        override fun getItemCount(): Int = items.size

        fun setData(data: ToolKitData) {
            items.clear()
            // A null toolKitSection yields no toolkit cells. For example, 3 toolkits plus 2 items
            // give 5 cells, with toolkits at positions 0 to 2, laid out as two grid rows.
            val toolKits = data.toolKitSection?.toolKits ?: arrayOf()
            items.addAll(toolKits)
            items.addAll(data.items)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder always returns a GridItemViewHolder,
            // whatever the viewType.
            bindItemViewHolder(holder as GridItemViewHolder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemViewHolder(parent, viewType)
        }

        class GridItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: EZImageView = itemView.findViewById(R.id.a1c)
            val name: TextView = itemView.findViewById(R.id.a1d)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ToolKitData) {
        bindViewHolder(holder as ViewHolder, item)
    }
}
