/*
 * Renders a study schedule as a strip of date cells paged seven at a time, above a ViewPager with
 * one task page per date, with both driven by a MainStudyViewModel shared with the parent
 * fragment. Selecting a date in the strip moves the pager, and swiping the pager updates the
 * selected date, the strip's week page and the month title, with viewModel.currentDayIndex holding
 * the current day between them. Both horizontal refresh layouts ask the view model for more
 * calendar or task data at either edge. Each new ScheduleHomeState rebuilds the adapters, the
 * edge-refresh switches, the primary button and an optional guide overlay.
 */
package com.bytedance.eai.study.calendar

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.ViewUtils
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.common.toPxF
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.guix.horizontalrefreshlayout.HorizontalRefreshLayout
import com.bytedance.eai.guix.horizontalrefreshlayout.RefreshCallback
import com.bytedance.eai.guix.horizontalrefreshlayout.header.RefreshHeaderView
import com.bytedance.eai.guix.widget.ScrollingNumView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.adapter.DateTaskPagerAdapter
import com.bytedance.eai.study.adapter.StudyCalendarAdapter
import com.bytedance.eai.study.home.LoadStatus
import com.bytedance.eai.study.home.LoadingMoreType
import com.bytedance.eai.study.home.MainStudyViewModel
import com.bytedance.eai.study.model.ScheduleHomeState
import com.bytedance.eai.study.widget.DecorationBuilder
import com.bytedance.eai.study.widget.EasyGuideLayer
import com.bytedance.eai.study.widget.pagerrecyclerview.HorizontalPageLayoutManager
import com.bytedance.eai.study.widget.pagerrecyclerview.PagingScrollHelper
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.eai.xspace.tab.BaseTabFragment
import com.bytedance.edu.campai.model.nano.Button
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StudyCalendarFragment : BaseTabFragment() {
    /**
     * Scoped to the parent fragment, so this fragment sees the same data, currentDayIndex and
     * loading flag as the parent and any other fragment using that parent's provider.
     */
    private val viewModel: MainStudyViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(
            MainStudyViewModel::class.java
        )
    }
    /**
     * Built in setupViews; it uses childFragmentManager so the per-date task pages belong to this
     * fragment.
     */
    private var dateTaskAdapter: DateTaskPagerAdapter? = null
    var calendarAdapter: StudyCalendarAdapter? = null
    /**
     * Pages the date strip one week at a time and reports page changes back to the listener set in
     * setupViews.
     */
    var pagingScrollHelper = PagingScrollHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        observeViewModel()
        // Renders any state the view model already holds as soon as the view exists, so a
        // recreated view does not stay blank until the next LiveData emission.
        viewModel.calendarState?.let {
            refreshCalendar(it)
        }
    }

    private fun setupViews(view: View) {
        calendarAdapter = StudyCalendarAdapter()
        // A date tapped in the strip only moves the pager; the pager's onPageSelected then updates
        // currentDayIndex, the selection and the week page.
        calendarAdapter?.listener = object : StudyCalendarAdapter.OnDateSelectedListener {
            override fun onDateSelected(position: Int) {
                view.findViewById<ViewPager>(R.id.amx)?.setCurrentItem(position, true)
            }
        }
        view.findViewById<RecyclerView>(R.id.a_5)?.adapter = calendarAdapter
        // The arguments 1 and 7 lay out one row of seven cells, which is the week size that the /
        // 7 and % 7 arithmetic below depends on.
        view.findViewById<RecyclerView>(R.id.a_5)?.layoutManager = HorizontalPageLayoutManager(1, 7)
        pagingScrollHelper.attachToRecyclerView(view.findViewById<RecyclerView>(R.id.a_5))
        pagingScrollHelper.onPageChangeListener = object : PagingScrollHelper.OnPageChangeListener {
            override fun onPageChange(page: Int) {
                // Acts only when the strip lands on a week other than the current day's. The same
                // weekday column is kept: currentDayIndex 9 and page 2 give 9 % 7 + 2 * 7 = 16.
                if (viewModel.currentDayIndex / 7 != page) {
                    calendarAdapter?.let {
                        val position = viewModel.currentDayIndex % 7 + page * 7
                        it.setSelectedPosition(position)
                        view.findViewById<ViewPager>(R.id.amx)?.setCurrentItem(position, true)
                    }
                }
            }
        }

        dateTaskAdapter = DateTaskPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        view.findViewById<ViewPager>(R.id.amx)?.adapter = dateTaskAdapter

        view.findViewById<ViewPager>(R.id.amx)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Runs for both swipes and programmatic setCurrentItem calls, including those made
            // from the strip listener and from refreshCalendar.
            override fun onPageSelected(position: Int) {
                Logger2.info("main_study", "onPageSelected position $position")
                // currentDayIndex is updated before scrollToPage, so for that page the strip
                // listener's check currentDayIndex / 7 != page is false and it does not pick a
                // date again.
                if (viewModel.currentDayIndex != position) {
                    showMonthTitle(position)
                    viewModel.currentDayIndex = position
                    calendarAdapter?.setSelectedPosition(position)  // 更新calendar pager
                    pagingScrollHelper.scrollToPage(position / 7) // 如果calendar业务滑动到下一个，对pager需要更新滑动
                }
                val date = viewModel.getDateItem(position)
                // Reported on every selection, even an unchanged one, with 0 when no date item
                // exists at the position.
                StudyEventTracker.reportCalendarClick(date?.dateTime ?: 0L)
            }

        })

        // 星期行
        view.findViewById<HorizontalRefreshLayout>(R.id.gy)
            .layoutParams.height = (ViewUtils.getScreenWidth(context) / 375.toPxF() * 86.toPx()).toInt()
        // The row height scales 86 dp by the ratio of screen width to 375 dp; a screen exactly 375
        // dp wide gets 86 dp.
        view.findViewById<HorizontalRefreshLayout>(R.id.gy).setRefreshMode(0)
        view.findViewById<HorizontalRefreshLayout>(R.id.gy)
            .addHeader(RefreshHeaderView(context), 0)
        view.findViewById<HorizontalRefreshLayout>(R.id.gy)
            .addHeader(RefreshHeaderView(context), 1)
        view.findViewById<HorizontalRefreshLayout>(R.id.gy)
            .setRefreshCallback(object : RefreshCallback {
                // While a load is running, the pulled header is closed at once instead of sending
                // a second request; otherwise the header stays open until finishRefresh runs on
                // the load's result.
                override fun onLeftRefreshing() {
                    if (viewModel.isLoading) {
                        finishRefresh()
                    } else {
                        // The CALENDAR type tells the view model that the request came from the
                        // date strip, while the task pager below sends TASK.
                        viewModel.requestMainStudyData(LoadStatus.LEFT_LOAD_MORE, LoadingMoreType.CALENDAR)
                    }
                }

                override fun onRightRefreshing() {
                    if (viewModel.isLoading) {
                        finishRefresh()
                    } else {
                        viewModel.requestMainStudyData(LoadStatus.RIGHT_LOAD_MORE, LoadingMoreType.CALENDAR)
                    }
                }
            })

        // 课程日期列表
        view.findViewById<HorizontalRefreshLayout>(R.id.amz).setRefreshMode(0)
        view.findViewById<HorizontalRefreshLayout>(R.id.amz)
            .addHeader(RefreshHeaderView(context), 0)
        view.findViewById<HorizontalRefreshLayout>(R.id.amz)
            .addHeader(RefreshHeaderView(context), 1)
        view.findViewById<HorizontalRefreshLayout>(R.id.amz).setRefreshCallback(object : RefreshCallback {
            override fun onLeftRefreshing() {
                if (viewModel.isLoading) {
                    finishRefresh()
                } else {
                    viewModel.requestMainStudyData(LoadStatus.LEFT_LOAD_MORE, LoadingMoreType.TASK)
                }
            }

            override fun onRightRefreshing() {
                if (viewModel.isLoading) {
                    finishRefresh()
                } else {
                    viewModel.requestMainStudyData(LoadStatus.RIGHT_LOAD_MORE, LoadingMoreType.TASK)
                }
            }
        })

        // The month title shows a number and is animated from its old value to the new one in
        // showMonthTitle.
        view.findViewById<ScrollingNumView>(R.id.ahv).setNeedAddZero(true)
        view.findViewById<ScrollingNumView>(R.id.ahv).setTextStyle(18, R.color.a0, 24)
    }

    /**
     * Reads the month of the date at position; a single leading zero is removed so "09" becomes
     * "9", while "0" stays as it is.
     */
    fun showMonthTitle(position: Int) {
        var monthStr = (viewModel.getDateItem(position)?.monthStr) ?: ""
        if (monthStr.startsWith("0") && monthStr.length > 1) monthStr = monthStr.substring(1)
        if (TextUtils.isEmpty(monthStr)) return
        // Skips the update when the title already targets this month, so paging within one month
        // does not restart the animation.
        if (!TextUtils.equals(monthStr, view?.findViewById<ScrollingNumView>(R.id.ahv)?.targetNum.toString())) {
            try {
                view?.findViewById<ScrollingNumView>(R.id.ahv)?.let {
                    // Animates from the current target, or from 0 if the view is missing; toInt
                    // throws on a non-numeric month, and that is caught below.
                    it.setNum(view?.findViewById<ScrollingNumView>(R.id.ahv)?.targetNum
                            ?: 0, monthStr.toInt())
                }
            } catch (e: Exception) {
                // a month that is not a number leaves the title unchanged
            }
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop with the view and finishRefresh's
     * requireView calls run only while a view exists.
     */
    private fun observeViewModel() {
        viewModel.netStatus.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                // Success and failure both close any open edge-refresh header; other statuses
                // leave them open.
                Status.LOAD_SUCCESS -> {
                    finishRefresh()
                }
                Status.LOAD_FAILED -> {
                    finishRefresh()
                }
                else -> {}
            }
        })

        viewModel.calendarLiveData.observe(viewLifecycleOwner, Observer {
            finishRefresh()
            refreshCalendar(it)
        })
    }

    /**
     * Either shows the empty state or rebuilds both adapters. Selection starts at
     * scheduleHomeState.cardCount, and the left and right edge refreshes are enabled from
     * firstPage and lastPage. The empty branch leaves the group a2g and the edge switches as they
     * were.
     */
    fun refreshCalendar(scheduleHomeState: ScheduleHomeState) {
        Logger2.info("main_study", "refreshCalendar leftHasMore ${scheduleHomeState.firstPage} rightHasMore ${scheduleHomeState.lastPage} " )
        if (scheduleHomeState.cards.isEmpty()) {
            view?.findViewById<FrameLayout>(R.id.st)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.aiq)?.text = "暂无课程"
            view?.findViewById<EZImageView>(R.id.w1)
                ?.setBackgroundResource(R.drawable.a2n)
        } else {
            view?.findViewById<FrameLayout>(R.id.st)?.visibility = View.GONE
            // 数据加载成功
            val index = scheduleHomeState.cardCount
            // The pager gets its cards at once so that setCurrentItem below has pages to select.
            dateTaskAdapter?.updateCards(scheduleHomeState.cards, scheduleHomeState.loading)
            // The strip's cards and selection are applied in a posted message, after this call
            // returns, rather than at the same moment as the pager.
            getHandler().post {
                calendarAdapter?.setScheduleCards(scheduleHomeState.cards)
                calendarAdapter?.setSelectedPosition(index)
            }
            // Switches without animation; if the index differs from currentDayIndex,
            // onPageSelected also updates currentDayIndex and the week page.
            view?.findViewById<ViewPager>(R.id.amx)?.setCurrentItem(index, false)
            showMonthTitle(index)
            view?.findViewById<Group>(R.id.a2g)?.visibility = View.VISIBLE
            view?.findViewById<HorizontalRefreshLayout>(R.id.gy)?.setLeftEnable(scheduleHomeState.firstPage)
            view?.findViewById<HorizontalRefreshLayout>(R.id.amz)?.setLeftEnable(scheduleHomeState.firstPage)
            view?.findViewById<HorizontalRefreshLayout>(R.id.gy)?.setRightEnable(scheduleHomeState.lastPage)
            view?.findViewById<HorizontalRefreshLayout>(R.id.amz)?.setRightEnable(scheduleHomeState.lastPage)
        }
        // The button is hidden when there is no primary button or when its text is empty.
        scheduleHomeState.primaryButton?.apply {
            if (text.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.o9)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.o9)?.text = text
                view?.findViewById<TextView>(R.id.o9)?.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View?) {
                        StudyEventTracker.reportMySchedule(if (scheduleHomeState.offset > 0) 1 else 0)
                        // A toast takes precedence over the button's schema; with neither set, a
                        // click only reports the event.
                        if (hasToast()) {
                            ToastUtils.showToast(context, toast)
                        } else if (hasSchema()) {
                            SchemaHandler.openSchema(context, schema)
                        }
                    }
                })

                // A positive offset puts drawable a2s at the end of the text; otherwise a2r goes
                // at the start. Nothing changes while the fragment has no context.
                val offset = scheduleHomeState.offset
                context?.let {
                    if (offset > 0) {
                        view?.findViewById<TextView>(R.id.o9)?.setCompoundDrawablesWithIntrinsicBounds(null, null,  ContextCompat.getDrawable(it, R.drawable.a2s), null)
                    } else {
                        view?.findViewById<TextView>(R.id.o9)?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(it, R.drawable.a2r), null, null, null)
                    }
                }
            } else {
                view?.findViewById<TextView>(R.id.o9)?.visibility = View.GONE
            }
        } ?: run {
            view?.findViewById<TextView>(R.id.o9)?.visibility = View.GONE
        }
        // The guide waits until loading is finished and tips are present; lifecycleScope cancels
        // the 50 ms delay if the fragment is destroyed first.
        if (!scheduleHomeState.loading && scheduleHomeState.tips.isNotEmpty()) {
            lifecycleScope.launch {
                delay(50)
                showGuide(scheduleHomeState.tips, scheduleHomeState.secondaryButton, scheduleHomeState.primaryButton)
            }
        }
    }

    /**
     * Highlights the primary button under a mask with a rounded rectangle of 15 dp radius and
     * shows the tips in layout k8. It returns without showing anything if the fragment is not
     * resumed or has no activity.
     */
    fun showGuide(tips: String?, secondaryButton: Button?, primaryButton: Button?) {
        if (!isResumed) return
        val easyGuideLayer = activity?.let { EasyGuideLayer.from(it) } ?: return
        easyGuideLayer.setMaskColor(0x66000000.toInt())
            .setDismissOnClick(false)

        val primaryTarget: View = requireView().findViewById(R.id.o9)
        val guide = DecorationBuilder.Factory.create(primaryTarget)
            .setOnDraw { canvas, rect, paint ->
                canvas.drawRoundRect(rect, 15.toPxF(), 15.toPxF(), paint)
            }.setOnConfigure {
                it.dismiss()
                // The secondary button's schema is opened in preference to the primary's, and
                // nothing opens when both are missing or empty.
                if (secondaryButton?.schema != null && secondaryButton.schema.isNotEmpty()) {
                    SchemaHandler.openSchema(context, secondaryButton.schema)
                } else if (primaryButton?.schema != null && primaryButton.schema.isNotEmpty()) {
                    SchemaHandler.openSchema(context, primaryButton.schema)
                }
            }.setPosition(1)
        guide.setBackgroundRes(R.layout.k8)
            .setOnBind { view, controller ->
                view.findViewById<TextView>(R.id.ahc).text = tips
                val gotoButton = view.findViewById<TextView>(R.id.age)
                // The layout's own label is kept unless the secondary button supplies non-empty
                // text.
                if (secondaryButton?.text?.isNotEmpty() == true) {
                    gotoButton.text = secondaryButton.text
                }
                gotoButton.setOnClickListener {
                    controller.dismiss()
                    // This button opens only the secondary schema and does not fall back to the
                    // primary one.
                    if (secondaryButton?.schema != null && secondaryButton.schema.isNotEmpty()) {
                        SchemaHandler.openSchema(context, secondaryButton.schema)
                    }
                }
            }
        easyGuideLayer.addGuide(guide).show()
    }

    /**
     * Closes each refresh header that is still open. requireView throws when there is no view, so
     * it must run only between onViewCreated and onDestroyView.
     */
    fun finishRefresh() {
        if (!requireView().findViewById<HorizontalRefreshLayout>(R.id.gy).isRefreshFinished()) {
            requireView().findViewById<HorizontalRefreshLayout>(R.id.gy).finishRefreshing()
        }
        if (!requireView().findViewById<HorizontalRefreshLayout>(R.id.amz).isRefreshFinished()) {
            requireView().findViewById<HorizontalRefreshLayout>(R.id.amz).finishRefreshing()
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.jp
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first.
        StudyEventTracker.reportScheduleSwitch("formal_course_page")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
