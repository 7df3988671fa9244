/*
 * Renders a carousel row for a BannerSection inside a MultiType list. The binder sizes the row
 * from the section's width and height. It then hands the section to one page Adapter that every
 * ViewHolder's ViewPager2 shares. Each page is a full-size EZImageView that loads its banner image
 * with rounded corners and opens the banner's schema when tapped.
 */
package com.bytedance.eai.profile.tab.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.eai.arch.common.screenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.edu.campai.model.nano.BannerSection
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

class BannerItem : ItemViewBinder<BannerSection, BannerItem.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val pager = itemView.findViewById<ViewPager2>(R.id.eb)

        init {
            // adapter is the enclosing binder's property, so all pagers created by this binder
            // share one Adapter and show whichever section was bound last.
            pager.adapter = adapter
            // Adds 10dp of spacing, converted to px, between pages as they scroll.
            pager.setPageTransformer(MarginPageTransformer(10.toPx()))
        }
    }

    class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Set only through submitSection; getItemCount checks isInitialized so it is never read
         * before then.
         */
        lateinit var bannerSection: BannerSection

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val itemView = EZImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return object : RecyclerView.ViewHolder(itemView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder.itemView !is EZImageView) {
                return
            }
            // Image loading is deferred with post. Both the loader and the click handler index
            // banners by the position captured at bind time.
            holder.itemView.post {
                val image = holder.itemView as EZImageView
                val banner = bannerSection.banners[position]
                ImageLoaderUtils.loadRoundImage(image, banner.image?.imageUrl, 12f)
            }
            holder.itemView.setOnClickListener {
                val context = holder.itemView.context
                val banner = bannerSection.banners[position]
                SchemaHandler.openSchema(context, banner.schema)
            }
        }

        override fun getItemCount(): Int {
            // Returns 0 until a section has been submitted, and also when banners is null.
            if (!this::bannerSection.isInitialized) {
                return 0
            }
            return bannerSection.banners?.size ?: 0
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            // Fires the mine-page show report each time any banner page attaches, so pages
            // scrolled back into view report again.
            ProfileEventReporter.instance.reportMinePageShow()
        }

        fun submitSection(bannerSection: BannerSection) {
            this.bannerSection = bannerSection
            // Full reload, since a new section may change the banner count.
            notifyDataSetChanged()
        }
    }

    val adapter = Adapter()

    override fun onBindViewHolder(holder: ViewHolder, section: BannerSection) {
        val itemView = holder.itemView
        // The height is set before the section is submitted, so the pager is laid out at the
        // banner's proportions.
        itemView.layoutParams.height = computeHeight(section)
        adapter.submitSection(section)
    }

    // Keeps the banner's aspect ratio across the screen width minus the side margins
    private fun computeHeight(section: BannerSection): Int {
        // Example: width 690 and height 300 give a ratio of 2.3. With a 1080 px screen and 20dp =
        // 60 px, clientWidth is 960 and the height is 960 / 2.3 = 417 px. A zero height or zero
        // width gives ratio 0 and falls back to WRAP_CONTENT.
        val clientAspectRatio = if (section.height == 0) {
            0f
        } else {
            section.width.toFloat() / section.height
        }
        val clientWidth = screenWidth - 20.toPx() - 20.toPx()
        return if (clientAspectRatio == 0f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (clientWidth / clientAspectRatio).toInt()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates from the parent's context rather than the supplied inflater, without attaching
        // to the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ie, parent, false)
        return ViewHolder(view)
    }
}
