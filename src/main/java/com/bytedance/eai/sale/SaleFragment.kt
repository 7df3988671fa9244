/*
 * Builds the sales tab screen: a vertical list of banner, course and title rows, a header card
 * that fades between an expanded and a collapsed layout as the banner scrolls away, and a gradient
 * background driven by the banner's colors. After the view is created, the fragment asks the view
 * model to load, registers a row binder per data type, and then observes the view model's LiveData
 * streams to fill the list, header and loading or error states. Scroll events and pull-to-refresh
 * feed back into the same view model. Views are found through a per-view cache that must be
 * cleared when the view is destroyed.
 */
package com.bytedance.eai.sale

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.sale.item.ExperienceCourseItem
import com.bytedance.eai.sale.item.SaleBannerItem
import com.bytedance.eai.sale.item.SystemCourseItem
import com.bytedance.eai.sale.item.TitleItem
import com.bytedance.eai.sale.recyclerView.RefreshHeaderRecyclerView
import com.bytedance.eai.sale.recyclerView.RefreshHeaderView
import com.bytedance.eai.sale.recyclerView.RefreshListener
import com.bytedance.eai.sale.util.SaleEventTracker
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.tab.BaseTabFragment
import com.renrazo.campai.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.drakeet.multitype.MultiTypeAdapter

class SaleFragment : BaseTabFragment() {

    /**
     * Kept as a field rather than created inline so its color listener and title can be set later
     * by this fragment.
     */
    val bannerItem = SaleBannerItem()

    val viewModel: SaleViewModel by lazy {
      ViewModelProvider(this).get(SaleViewModel::class.java)
    }
    val adapter = MultiTypeAdapter()

    private val scrollHandler = ScrollHandler()

    // Views are looked up once per view lifecycle; the cache is cleared in onDestroyView.
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Each getter below goes through findCachedViewById, so it returns null before the view exists
     * or after it is destroyed.
     */
    private val rvContainer: RefreshHeaderRecyclerView?
        get() = findCachedViewById(R.id.a85) as RefreshHeaderRecyclerView?

    private val refreshHeaderView: FrameLayout?
        get() = findCachedViewById(R.id.a86) as FrameLayout?

    private val bgLowerLevel: View?
        get() = findCachedViewById(R.id.ep)

    private val bgHigherLevel: View?
        get() = findCachedViewById(R.id.en)

    private val rlExpand: RelativeLayout?
        get() = findCachedViewById(R.id.a9c) as RelativeLayout?

    private val flCollapse: RelativeLayout?
        get() = findCachedViewById(R.id.su) as RelativeLayout?

    private val cellCount: TextView?
        get() = findCachedViewById(R.id.ahi) as TextView?

    private val collapsedCellCount: TextView?
        get() = findCachedViewById(R.id.ahj) as TextView?

    private val cellName: TextView?
        get() = findCachedViewById(R.id.ahz) as TextView?

    private val collapsedCellName: TextView?
        get() = findCachedViewById(R.id.ahy) as TextView?

    private val avatar: EZImageView?
        get() = findCachedViewById(R.id.x8) as EZImageView?

    private val flEmptyState: FrameLayout?
        get() = findCachedViewById(R.id.qw) as FrameLayout?

    private val rlCardContainer: RelativeLayout?
        get() = findCachedViewById(R.id.qv) as RelativeLayout?

    private val vExceptionView: ExceptionView?
        get() = findCachedViewById(R.id.ro) as ExceptionView?

    private fun findCachedViewById(id: Int): View? {
        // The cache map is created on first use; a null entry is looked up again on the next call,
        // so a view missing at one point can still be found later.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var found = cache[id]
        if (found == null) {
            // Before onCreateView or after onDestroyView there is no root view, so nothing is
            // cached and null is returned.
            val root = view ?: return null
            found = root.findViewById(id)
            cache[id] = found
        }
        return found
    }

    override fun getContentViewLayoutId(): Int = R.layout.ja

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers are attached. LiveData hands its latest value to an
        // observer when it is attached, so a result that is already set is not lost.
        viewModel.loadData(activity?.intent, savedInstanceState)
        initViews()
        // Observers are attached after setupRecyclerView has registered the row binders, so any
        // list delivered at once can be bound.
        observeViewModel()
    }

    private fun initViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rvContainer?.apply {
            layoutManager = LinearLayoutManager(this@SaleFragment.context, LinearLayoutManager.VERTICAL, false)
        }
        rvContainer?.adapter = adapter

        rvContainer?.addOnScrollListener(scrollHandler)
        // The banner reports two gradients and a blend fraction; the two background layers
        // cross-fade, e.g. fraction 0.3 gives the lower layer alpha 0.3 and the upper layer 0.7.
        bannerItem.setColorListener(object : SaleBannerItem.ColorChangeListener {
            override fun onColorChanged(colorLeft: IntArray, colorRight: IntArray, fraction: Float) {
                bgLowerLevel?.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorLeft)
                bgHigherLevel?.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorRight)
                bgLowerLevel?.alpha = fraction
                bgHigherLevel?.alpha = 1 - fraction
            }
        })
        adapter.register(SaleBannerItemData::class.java, bannerItem)
        adapter.register(ExperienceCourseItemData::class.java, ExperienceCourseItem())
        adapter.register(SystemCourseItemData::class.java, SystemCourseItem())
        // Plain String entries in the item list are drawn as section titles.
        adapter.register(String::class.java, TitleItem())

        // Requires the layout to contain the refresh header container; the non-null assertion
        // throws otherwise.
        val rankRefreshHeader = RefreshHeaderView(refreshHeaderView!!)
        rvContainer?.also { rv ->
            rv.refreshHeader = rankRefreshHeader
            rv.setOnRefreshListener(SaleRefreshListener(rv, this, rankRefreshHeader))
        }
        // The listener removes itself on its first call, so it runs only on the first frame;
        // returning true lets that frame draw.
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                Logger2.info("TAG_INIT", "endTrace gotoPage " + SaleFragment::class.java.name)
                com.bytedance.apm.trace.b.a(2, SaleFragment::class.java.name, 20000L)
                //界面第一帧
                rvContainer?.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }
        }
        rvContainer?.viewTreeObserver?.addOnPreDrawListener(listener)
    }

    override fun onResume() {
        super.onResume()
        SaleEventTracker.reportShowPage()
        // Reloads every time the tab resumes, on top of the initial loadData call.
        viewModel.refresh()
    }




    private fun observeViewModel() {
        viewModel.netStatus.observe(viewLifecycleOwner, object : Observer<NetStatus> {
            override fun onChanged(netStatus: NetStatus?) {
                // On failure the list is emptied before the error view is shown, so stale rows do
                // not remain behind it.
                when(netStatus!!.status) {
                    Status.LOAD_START -> showLoading()
                    Status.LOAD_SUCCESS -> hideLoading()
                    Status.LOAD_FAILED -> {
                        adapter.items = arrayListOf<Any>()
                        adapter.notifyDataSetChanged()
                        hideLoading()
                        showError()
                    }
                }
            }
        })
        viewModel.items.observe(viewLifecycleOwner, object : Observer<List<Any>> {
            override fun onChanged(items: List<Any>?) {
                // Replaces the whole list and redraws every row rather than diffing.
                adapter.items = items!!
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.headerData.observe(viewLifecycleOwner, object : Observer<UserTopInfo> {
            override fun onChanged(topInfo: UserTopInfo?) {
                cellCount?.text = topInfo!!.subTitle
                collapsedCellCount?.text = topInfo!!.subTitle
                cellName?.text = topInfo!!.title
                collapsedCellName?.text = topInfo!!.title
                avatar?.let {
                    ImageLoaderUtils.loadRoundImage(it, topInfo.avatarUrl, 10.0f, -1, -1, false, false, 39.toPx(), 39.toPx())
                }
            }

        })

        viewModel.cellNameData.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(title: String?) {
                bannerItem.title = title!!
            }
        })

        // HAS_BANNER shows the card without the empty state, HAS_NOTHING shows both, and null or
        // any other value hides both.
        viewModel.pageState.observe(viewLifecycleOwner, object : Observer<EmptyPageInfo> {
            override fun onChanged(pageInfo: EmptyPageInfo?) {
                when(pageInfo) {
                    EmptyPageInfo.HAS_BANNER -> {
                        flEmptyState?.visibility = View.GONE
                        rlCardContainer?.visibility = View.VISIBLE
                    }
                    EmptyPageInfo.HAS_NOTHING -> {
                        flEmptyState?.visibility = View.VISIBLE
                        rlCardContainer?.visibility = View.VISIBLE
                    }
                    else -> {
                        rlCardContainer?.visibility = View.GONE
                        flEmptyState?.visibility = View.GONE
                    }
                }
            }
        })

        viewModel.gradientColors.observe(viewLifecycleOwner, object : Observer<IntArray> {
            override fun onChanged(colors: IntArray?) {
                setBackgroundColors(colors!!)
            }
        })
    }

    fun showLoading() {
        vExceptionView?.showLoading()
    }

    fun hideLoading() {
        vExceptionView?.hide()
    }

    /**
     * The retry callback shows the loading state again and refreshes; returning true marks the
     * message as handled.
     */
    private fun showError(hint: String = "加载失败") {
        vExceptionView!!.setBackgroundColor(Color.WHITE)
        vExceptionView?.showErrorWithRetry(object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                showLoading()
                viewModel.refresh()
                return true
            }
        }, hint)
    }

    fun setBackgroundColors(colors: IntArray) {
        // Sets only the lower background layer; the upper layer keeps whatever the banner color
        // listener last gave it.
        bgLowerLevel?.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    }


    /**
     * Maps the banner's scroll offset to the opacity of the expanded and collapsed header layouts,
     * and shows the gradient background and pull-to-refresh only while the banner is the first
     * visible row.
     */
    private inner class ScrollHandler : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                (layoutManager as? LinearLayoutManager)?.also {
                    val firstPos = it.findFirstVisibleItemPosition()
                    val height = rlExpand?.height
                    var alpha: Float
                    recyclerView.findViewHolderForAdapterPosition(firstPos)?.also {
                        // A zero header height would make the division below meaningless, so the
                        // collapsed layout stays fully hidden instead.
                        if (height == 0) {
                            alpha = 0f
                        } else {
                            // Once the banner has scrolled out, the header counts as fully
                            // collapsed; otherwise, e.g. with a header height of 200 and a banner
                            // top of -50, alpha is 0.25, so the expanded layout shows at 0.75.
                            alpha = if (it !is SaleBannerItem.ViewHolder) 1f
                            else (-it.itemView.top).toFloat() / height!!.toFloat()
                        }
                        rlExpand!!.alpha = 1 - alpha
                        flCollapse!!.alpha = alpha
                        // Near full collapse the expanded layout is removed with GONE instead of
                        // being left fully transparent.
                        if (alpha > 0.999) {
                            rlExpand!!.visibility = View.GONE
                        } else {
                            rlExpand!!.visibility = View.VISIBLE
                        }
                        val show = it is SaleBannerItem.ViewHolder
                        if (!show) {
                            bgHigherLevel!!.visibility = View.INVISIBLE
                            bgLowerLevel!!.visibility = View.INVISIBLE
                        } else {
                            bgHigherLevel!!.visibility = View.VISIBLE
                            bgLowerLevel!!.visibility = View.VISIBLE
                        }
                        // Pull-to-refresh is allowed only while the banner is the first visible
                        // row, that is, when the list is near the top.
                        rvContainer?.setRefreshHeaderEnable(show)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache drops references to the destroyed view tree; the next view lifecycle
        // will look views up again.
        viewCache?.clear()
    }

    /**
     * Installed in setupRecyclerView as the pull-to-refresh handler; it calls back into the
     * fragment's view model and list.
     */
    class SaleRefreshListener(private val view: RefreshHeaderRecyclerView, private val fragment: SaleFragment, private val headerView: RefreshHeaderView) :
            RefreshListener {

        override fun onRefresh() {//下啦刷新
            // The coroutine runs in the fragment view's lifecycleScope, so it is cancelled if the
            // view is destroyed during the delay. The 300 ms delay comes before the refresh.
            // Afterwards the list is scrolled back to the top.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                fragment.viewModel.refresh()
                view.finishRefresh()
                fragment.rvContainer!!.scrollToPosition(0)
            }
        }

    }
}
