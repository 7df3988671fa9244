/*
 * Shows one subject's schedule: it reads the subject at index EXTRA_SUBJECT_INDEX from the
 * activity-scoped StudyScheduleViewModel, builds a ViewPager of lesson tabs through
 * ScheduleCoursePagerAdapter, and offers an all/missed toggle. onViewCreated runs setupViews
 * before bindScheduleData, because binding needs the adapter that setup creates. Per-subject state
 * lives in the view model, keyed by subjectIndex: onPause stores the current page and
 * selectCourseType stores the show type, and bindScheduleData reads both back when the view is
 * rebuilt. Tab selection flows through TabSelectListener into updateLessonLayout, which shows or
 * hides filterSwitch. Nearly every method first asks PatchProxy whether a redirect handles the
 * call and, if so, skips its own body.
 */
package com.bytedance.eai.study.schedule

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bytedance.eai.guix.tablayout.listener.OnTabSelectedListener
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.model.ScheduleSubjectModel
import com.bytedance.eai.study.schedule.adapter.ScheduleCoursePagerAdapter
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.edu.campai.model.nano.ScheduleLessonTabL2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ScheduleSubjectFragment : BaseFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Scoped to the activity, not the fragment, so every subject fragment of that activity shares
     * one instance and its per-subject maps. Being lazy, it is first built on first use, which
     * must come after the fragment is attached or requireActivity throws.
     */
    private val viewModel: StudyScheduleViewModel by lazy {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            ScheduleSubjectFragment.changeQuickRedirect,
            false,
            16196
        )
        // A supported redirect supplies the view model itself in place of the provider lookup.
        if (patchProxyResult.isSupported) {
            patchProxyResult.result as StudyScheduleViewModel
        } else {
            ViewModelProvider(requireActivity()).get(StudyScheduleViewModel::class.java)
        }
    }
    /**
     * Stays 0 until bindScheduleData copies it from the subject model, so a toggle tapped before
     * data arrives reports 0.
     */
    @JvmField
    var subjectType: Int = 0
    /**
     * Key into the view model's subTabIndices and showTypes maps and index into the response's
     * subjects list.
     */
    private var subjectIndex = 0

    private var pagerAdapter: ScheduleCoursePagerAdapter? = null
    /**
     * Each getter looks the view up again on every access and yields null once the view is gone,
     * so the safe calls below then do nothing.
     */
    private val viewPager get() = view?.findViewById<androidx.viewpager.widget.ViewPager>(R.id.amw)
    private val tabLayout get() = view?.findViewById<com.bytedance.eai.guix.tablayout.SlidingTabLayout>(R.id.adx)
    private val allTab get() = view?.findViewById<android.widget.TextView>(R.id.ag9)
    private val missedTab get() = view?.findViewById<android.widget.TextView>(R.id.ahq)
    private val filterSwitch get() = view?.findViewById<View>(R.id.n3)
    private val exceptionView get() = view?.findViewById<com.bytedance.eai.guix.widget.ExceptionView>(R.id.rp)

    override fun getContentViewLayoutId(): Int = R.layout.kc

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                16204
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Read before setupViews, because the adapter is built with this index.
        subjectIndex = arguments?.getInt("EXTRA_SUBJECT_INDEX", 0) ?: 0
        setupViews(view)
        bindScheduleData()
    }

    private fun setupViews(view: View) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                16207
            ).isSupported
        ) {
            return
        }
        // Pages are child fragments, so they follow this fragment's lifecycle rather than the
        // activity's.
        pagerAdapter = ScheduleCoursePagerAdapter(
            childFragmentManager,
            subjectIndex,
            1
        )
        viewPager?.adapter = pagerAdapter
        tabLayout?.setTypeface(
            FontCache.getTypeface(FontType.FONT_B_GB),
            FontCache.getTypeface(FontType.FONT_R_GB))

        allTab?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Inside this listener object, this is the listener, not the fragment.
                if (PatchProxy.proxy(
                        arrayOf(v),
                        this,
                        changeQuickRedirect,
                        false,
                        16194
                    ).isSupported
                ) {
                    return
                }
                selectCourseType(CourseListShowType.ALL)
                StudyEventTracker.reportScheduleSwitch("all", subjectType)
            }
        })
        missedTab?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(
                        arrayOf(v),
                        this,
                        changeQuickRedirect,
                        false,
                        16195
                    ).isSupported
                ) {
                    return
                }
                selectCourseType(CourseListShowType.MAKE_UP)
                StudyEventTracker.reportScheduleSwitch("missed", subjectType)
            }
        })
    }

    private fun bindScheduleData() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16202
            ).isSupported
        ) {
            return
        }
        // With no response loaded yet, the fragment keeps its empty pager and binds nothing.
        val scheduleResponse = viewModel.scheduleData.value ?: return
        val subjectModel = scheduleResponse.subjects?.get(subjectIndex) ?: return
        subjectType = subjectModel.subjectType
        // The adapter gets courseTabs even when the subject turns out empty below.
        pagerAdapter?.setLessonTabs(subjectModel.courseTabs)
        if (subjectModel.tabModels.isEmpty()) {
            showEmptyState()
        } else {
            val tabNames = subjectModel.tabModels.map { it.tabName }
            // Tab titles come from tabModels in order, so index i of tabModels, of the pager and
            // of the dots refer to the same tab.
            tabLayout?.setViewPager(viewPager, tabNames.toTypedArray())
            subjectModel.tabModels.forEachIndexed { index, lessonTab ->
                tabLayout?.showDot(index, lessonTab.hasRedPoint)
            }

            tabLayout?.setOnTabSelectListener(TabSelectListener(subjectModel, this))
            // Restore the tab last shown for this subject
            val tabIndex = viewModel.subTabIndices.get(subjectIndex, 0)
            // A stored index outside the current tab list is ignored and the pager stays on its
            // first page. For example, with 3 tabs, a stored 5 is skipped.
            if (tabIndex >= 0 && tabIndex < subjectModel.tabModels.size) {
                // Runs before the pager moves, so filterSwitch already matches the restored tab.
                updateLessonLayout(subjectModel, tabIndex)
                viewPager?.currentItem = tabIndex
            }

            val showType = viewModel.showTypes[subjectIndex] ?: CourseListShowType.ALL
            // Passes false so the buttons and makeUpSwitch are restored while the adapter is not
            // told a show type here.
            selectCourseType(showType, false)
        }
    }

    private fun showEmptyState() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16205
            ).isSupported
        ) {
            return
        }
        val context = context ?: return
        // Shows the readable message 暂无课程 ("no courses yet") with an empty second text and
        // drawable a2n.
        exceptionView?.showCustomError("暂无课程", "", ContextCompat.getDrawable(context, R.drawable.a2n))
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16203
            ).isSupported
        ) {
            return
        }
        super.onPause()
        // Stores 0 when the view is already gone. bindScheduleData reads this value back the next
        // time the view is built.
        viewModel.subTabIndices.put(subjectIndex, viewPager?.currentItem ?: 0)
    }

    /**
     * Called from bindScheduleData and from TabSelectListener. The bounds check uses tabModels,
     * yet the lookup below reads courseTabs at the same index.
     */
    fun updateLessonLayout(subjectModel: ScheduleSubjectModel, tabIndex: Int) {
        if (PatchProxy.proxy(
                arrayOf(subjectModel, tabIndex),
                this,
                changeQuickRedirect,
                false,
                16208
            ).isSupported
        ) {
            return
        }
        if (tabIndex < 0 || tabIndex >= subjectModel.tabModels.size) {
            return
        }
        val courseTab = subjectModel.courseTabs[tabIndex] as ScheduleLessonTabL2
        // Type 1 shows filterSwitch and 2 hides it; any other value also hides it.
        when (courseTab.showType) {
            1 -> {
                filterSwitch?.visibility = View.VISIBLE
                // Events are reported only when the view model's selectedTabIndex equals this
                // fragment's subjectIndex.
                if (viewModel.selectedTabIndex == subjectIndex) {
                    StudyEventTracker.reportScheduleSwitch("formal", courseTab.subject)
                }
            }
            2 -> {
                if (viewModel.selectedTabIndex == subjectIndex) {
                    StudyEventTracker.reportScheduleSwitch("trail", courseTab.subject)
                }
                filterSwitch?.visibility = View.GONE
            }
            else -> {
                filterSwitch?.visibility = View.GONE
            }
        }
    }

    /**
     * Saves the choice per subject first, so bindScheduleData can restore it. For example, tapping
     * missedTab stores MAKE_UP, sets makeUpSwitch to 2, colours missedTab with q5 and background
     * l5, clears allTab's background and tells the adapter MAKE_UP.
     */
    private fun selectCourseType(type: CourseListShowType, notifyAdapter: Boolean = true) {
        if (PatchProxy.proxy(
                arrayOf(type, notifyAdapter),
                this,
                changeQuickRedirect,
                false,
                16199
            ).isSupported
        ) {
            return
        }
        viewModel.showTypes.put(subjectIndex, type)
        when (type) {
            CourseListShowType.ALL -> {
                viewModel.makeUpSwitch = 1
                // Colors come from the string resources q5 for the chosen button and q6 for the
                // other, and Color.parseColor throws IllegalArgumentException if a string is not a
                // valid color.
                allTab?.setTextColor(Color.parseColor(getString(R.string.q5)))
                allTab?.setBackgroundResource(R.drawable.l5)
                missedTab?.setTextColor(Color.parseColor(getString(R.string.q6)))
                missedTab?.background = null
                if (notifyAdapter) {
                    pagerAdapter?.setShowType(CourseListShowType.ALL)
                }
            }
            CourseListShowType.MAKE_UP -> {
                viewModel.makeUpSwitch = 2
                missedTab?.setTextColor(Color.parseColor(getString(R.string.q5)))
                missedTab?.setBackgroundResource(R.drawable.l5)
                allTab?.setTextColor(Color.parseColor(getString(R.string.q6)))
                allTab?.background = null
                if (notifyAdapter) {
                    pagerAdapter?.setShowType(CourseListShowType.MAKE_UP)
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                16206
            ).isSupported
        ) {
            return
        }
        super.onDestroyView()
    }

    /**
     * Keeps the subject model from the bind that made it, so a later bind has to install a new
     * listener to see new data.
     */
    private class TabSelectListener(
        private val subjectModel: ScheduleSubjectModel,
        private val fragment: ScheduleSubjectFragment
    ) : OnTabSelectedListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun onTabSelected(position: Int) {
            if (PatchProxy.proxy(
                    arrayOf(position),
                    this,
                    changeQuickRedirect,
                    false,
                    16193
                ).isSupported
            ) {
                return
            }
            // The selected page position is used directly as the tab index, with range checking
            // left to updateLessonLayout.
            fragment.updateLessonLayout(subjectModel, position)
        }
    }
}
