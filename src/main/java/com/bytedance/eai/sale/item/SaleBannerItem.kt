/*
 * Binds a sale-banner row into a multitype list: a ViewPager2 of banner images that pages
 * endlessly, advances by itself, shows page dots and reports blended banner colors while
 * scrolling. Each ViewHolder construction fills the binder's view fields and attaches the
 * SaleBannerAdapter and an OnPageChange callback. onBindViewHolder then hands the banners to the
 * adapter, jumps to the saved page and schedules the next advance. OnPageChange pauses that timer
 * on a touch, restarts it when paging settles or a page is selected, moves the highlighted dot and
 * saves the page in currentPosition. An advance is a fake drag driven by a ValueAnimator through
 * FakeDragUpdateListener and FakeDragAnimatorListener.
 */
package com.bytedance.eai.sale.item

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.sale.SaleBannerItemData
import com.bytedance.eai.sale.SaleBannerItemEntity
import com.bytedance.eai.sale.util.SaleEventTracker
import com.bytedance.eai.uikit.utils.ResourceUtils
import com.bytedance.eai.uikit.utils.awaitWidthReady
import com.bytedance.eai.uikit.utils.getViewScope
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.lighten.core.ScaleType
import com.renrazo.campai.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.ItemViewBinder

class SaleBannerItem : ItemViewBinder<SaleBannerItemData, SaleBannerItem.ViewHolder>() {

    /**
     * These view fields belong to the binder rather than to a holder; every ViewHolder
     * construction overwrites them, and all other methods reach them through safe calls.
     */
    private var pager: ViewPager2? = null
    private var indicatorContainer: LinearLayout? = null
    private var titleView: TextView? = null
    private var leftArrow: EZImageView? = null
    private var rightArrow: EZImageView? = null
    /**
     * Holds the single pending advance; startAutoScroll cancels it before launching a new one.
     */
    private var autoScrollJob: Job? = null
    val adapter = SaleBannerAdapter()
    var title: String = ""
    // Large start index for the endless pager
    private var currentPosition = 715827882
    /**
     * Stays null until setColorListener is called, and in that case onPageScrolled reports
     * nothing.
     */
    private var colorListener: ColorChangeListener? = null

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.j7, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SaleBannerItemData) {
        titleView?.text = title
        // Width-to-height ratio handed to the adapter, e.g. 750 by 300 gives 2.5; a zero or
        // negative height falls back to 1.0.
        val ratio = if (item.imageHeight > 0) item.imageWidth.toFloat() / item.imageHeight else 1.0f
        // With no banners everything but the title is hidden; the adapter still receives the empty
        // list, so its item count drops to 0.
        if (item.entityList.isEmpty()) {
            pager?.visibility = View.GONE
            leftArrow?.visibility = View.GONE
            rightArrow?.visibility = View.GONE
            indicatorContainer?.visibility = View.GONE
        } else {
            pager?.visibility = View.VISIBLE
            leftArrow?.visibility = View.VISIBLE
            rightArrow?.visibility = View.VISIBLE
            indicatorContainer?.visibility = View.VISIBLE
        }
        adapter.setBanners(item.entityList, ratio)
        // ViewPager2 does not allow setCurrentItem during a fake drag, so the jump is skipped
        // while an advance animation is running.
        if (pager?.isFakeDragging == false)pager?.setCurrentItem(currentPosition, false)
        startAutoScroll(currentPosition + 1, holder.itemView)
        // Dots are drawn only for two or more banners, matching the early return in
        // onPageSelected.
        if (item.entityList.size > 1)renderIndicators(holder, item)
    }

    fun setColorListener(colorListener: ColorChangeListener) {
        this.colorListener = colorListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Registers a page callback tied to this itemView, whose view scope then runs the
            // auto-scroll jobs.
            pager = itemView.findViewById(R.id.amv)
            pager?.adapter = adapter
            pager?.registerOnPageChangeCallback(OnPageChange(itemView))
            indicatorContainer = itemView.findViewById(R.id.yz)
            titleView = itemView.findViewById(R.id.ah8)
            leftArrow = itemView.findViewById(R.id.abu)
            rightArrow = itemView.findViewById(R.id.abt)
        }
    }

    inner class OnPageChange(private var itemView: View) : ViewPager2.OnPageChangeCallback() {

        /**
         * Last selected page; when a drag settles, auto-scroll resumes from the page after it.
         */
        private var currentPage = 0

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // In ViewPager2 state 1 is SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE, so a
            // touch pauses auto-scroll and settling restarts it.
            if (state == 1) {
                stopAutoScroll()
            }
            if (state == 0) {
                startAutoScroll(currentPage + 1, itemView)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // At rest the offset is zero, so no color update is sent.
            if (positionOffset < 0.000001) return
            val banners = adapter.getBannerList()
            if (banners.isEmpty()) return
            // Positions wrap onto the banner list, e.g. position 7 with 3 banners gives current 1
            // and next 2, and position 8 gives next 0.
            val currentIndex = position % banners.size
            val nextIndex = (position + 1) % banners.size
            val colors: IntArray
            val nextColors: IntArray
            try {
                colors = intArrayOf(Color.parseColor(banners[currentIndex].leftColor), Color.parseColor(banners[currentIndex].rightColor))
                nextColors = intArrayOf(Color.parseColor(banners[nextIndex].leftColor), Color.parseColor(banners[nextIndex].rightColor))
            } catch (e: Exception) {
                // A malformed banner color reports no colors for this frame.
                return
            }
            // The weight is the share of the current page still showing, e.g. an offset of 0.25
            // sends 0.75.
            colorListener?.onColorChanged(colors, nextColors, 1 - positionOffset)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val banners = adapter.getBannerList()
            if (banners.isEmpty() || banners.size == 1) return
            // Dots are matched by child order, so the container has to hold one dot per banner, in
            // list order, as renderIndicators builds it.
            indicatorContainer?.children?.forEachIndexed { index, view ->
                if (index == (position % banners.size)) {
                    view.background = ResourceUtils.getDrawable(R.drawable.k5)
                } else {
                    view.background = ResourceUtils.getDrawable(R.drawable.k3)
                }
            }
            currentPage = position
            // Saved on the binder so the next onBindViewHolder returns to this page.
            currentPosition = position
            startAutoScroll(position + 1, itemView)
        }
    }

    class SaleBannerAdapter : RecyclerView.Adapter<SaleBannerAdapter.ViewHolder>() {

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var bannerImage: EZImageView = itemView.findViewById(R.id.vk)
        }

        /**
         * Assigned only in setBanners; getItemCount checks isInitialized, so no page is bound
         * before then.
         */
        private lateinit var bannerList: List<SaleBannerItemEntity>
        /**
         * Stays -1 until setBanners; any non-positive ratio keeps the measured width in
         * onBindViewHolder.
         */
        private var ratio = -1f

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.j8, viewGroup, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (bannerList.isNullOrEmpty())return
            // Maps the very large adapter position onto a banner with the same modulo that
            // OnPageChange uses.
            val index = position % bannerList.size
            val imageView = holder.bannerImage
            // Waits for the image view to be laid out, since the width and height read below come
            // from its layout.
            imageView.getViewScope().launch {
                awaitWidthReady(imageView)
                val actualWidth = imageView.width
                val actualHeight = imageView.height
                // Width follows the banner ratio from the measured height, e.g. height 200 and
                // ratio 2.5 request 500 by 200.
                val newWidth = if (ratio > 0) (imageView.height * ratio).toInt() else actualWidth
                imageView.setActualImageScaleType(ScaleType.CENTER_INSIDE)
                imageView.beginLoadNetworkImage(bannerList[index].dynamicImageUrl).setSize(newWidth, actualHeight).setPlaceholderResId(-1).setFailureResId(-1).load()
            }
            // The listener captures this binding's index, so rebinding a recycled holder replaces
            // it with the new banner's tracking and link.
            holder.itemView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(ignored: View?) {
                    SaleEventTracker.reportBannerClick(bannerList[index].skuId.toString())
                    SchemaHandler.openSchema(ActivityStack.getTopActivity(), bannerList[index].schemaUrl)
                }
            })
        }

        // Endless paging when there is more than one banner
        override fun getItemCount(): Int {
            // An empty or unset list shows no page, one banner gives a single page, and more give
            // an effectively endless pager.
            if (!this::bannerList.isInitialized || bannerList.isEmpty())return 0
            if (bannerList.size == 1)return 1
            return Integer.MAX_VALUE
        }

        fun setBanners(saleBanners: List<SaleBannerItemEntity>, ratio: Float) {
            bannerList = saleBanners
            this.ratio = ratio
            // A full refresh, because the list and the ratio both change how every page is drawn.
            notifyDataSetChanged()
        }

        fun getBannerList() = bannerList

        override fun onViewAttachedToWindow(holder: ViewHolder) {
        }

    }

    private fun renderIndicators(holder: ViewHolder, data: SaleBannerItemData) {
        // Old dots are removed first so a rebind does not add a second set.
        indicatorContainer?.removeAllViews()
        data.entityList.forEachIndexed { index, _ ->
            val indicator = EZImageView(holder.itemView.context)
            // The dot of the shown page starts highlighted; onPageSelected moves the highlight.
            if (index == (pager?.currentItem ?: currentPosition) % data.entityList.size) {
                indicator.background = ResourceUtils.getDrawable(R.drawable.k5)
            } else {
                indicator.background = ResourceUtils.getDrawable(R.drawable.k3)
            }
            indicator.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = 4f.toPx()
            }
            indicatorContainer?.addView(indicator)
        }
    }

    fun startAutoScroll(nextPosition: Int, view: View) {
        // Cancelling first keeps at most one advance pending, whichever caller restarts the timer.
        autoScrollJob?.cancel()
        autoScrollJob = view.getViewScope().launch {
            // Waits 3000 ms, then animates to nextPosition over 1000 ms inside the view's scope
            // from getViewScope.
            delay(3000)
            pager?.animatePager(nextPosition, 1000)
        }
    }

    /**
     * Only the pending job is cancelled; an animation already started runs to its end.
     */
    fun stopAutoScroll() {
        autoScrollJob?.cancel()
    }

    /**
     * Turns animator values into fake-drag steps; ref carries the previous value between frames so
     * each step drags only the difference.
     */
    class FakeDragUpdateListener(private val pager: ViewPager2, private val ref: Ref.IntRef) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val currentValue = animation.animatedValue as Int
            // E.g. values 0, 300, 700 give drags of -300 then -400 pixels; the minus sign makes a
            // rising value move the pager toward higher items.
            val dragPixel: Float = (currentValue - ref.element).toFloat()
            pager.fakeDragBy(-dragPixel)
            ref.element = currentValue
        }
    }

    /**
     * Brackets the animation with beginFakeDrag at start and endFakeDrag at end; repeat and cancel
     * do nothing.
     */
    class FakeDragAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            pager.endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            pager.beginFakeDrag()
        }
    }

    private fun ViewPager2.animatePager(to: Int, duration: Long, pxPerPage: Int = width) {
        // Total pixels to travel, e.g. a width of 1080 and a target one page ahead animate from 0
        // to 1080; pxPerPage defaults to the pager's current width.
        val animator = ValueAnimator.ofInt(0, pxPerPage * (to - currentItem))
        val ref = Ref.IntRef()
        ref.element = 0
        animator.addUpdateListener(FakeDragUpdateListener(this, ref))
        animator.addListener(FakeDragAnimatorListener(this))
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration
        animator.start()
    }

    /**
     * Receives the current and next banner colors, each as left then right, and the weight of the
     * current page.
     */
    interface ColorChangeListener {
        fun onColorChanged(colors: IntArray, nextColors: IntArray, offset: Float)
    }
}
