/*
 * Shows a study schedule screen: a toolbar, a sliding tab strip bound to a ViewPager of subject
 * pages, and an exception view that overlays loading, empty and error states. onCreate passes the
 * intent and saved state to the view model, builds the views, then starts observing. onResume
 * reloads data every time the screen comes back. netStatus drives the overlay, while scheduleData
 * fills the pager, the tab titles and the red dots. The selected tab index is kept in the view
 * model: onPause saves the pager position, and a later data update reselects that tab if it is
 * still in range.
 */
package com.bytedance.eai.study.schedule

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.tablayout.SlidingTabLayout
import com.bytedance.eai.guix.tablayout.listener.OnTabSelectedListener
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.model.ScheduleModel
import com.bytedance.eai.study.model.TabModel
import com.bytedance.eai.study.schedule.adapter.ScheduleSubjectPagerAdapter
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.renrazo.campai.R

class StudyScheduleActivity : BaseActivity() {
    var adapter: ScheduleSubjectPagerAdapter? = null
    /**
     * The lazy delegate looks up the activity-scoped view model once, on first access, and every
     * later access returns that same instance.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this).get(StudyScheduleViewModel::class.java)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.kb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.parseArguments(intent, savedInstanceState)
        initViews()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // Saved here so that the reload in onResume can restore the same page. It falls back to 0
        // if the pager view is missing.
        viewModel.selectedTabIndex = findViewById<ViewPager>(R.id.amw)?.currentItem ?: 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so the data is
        // fetched again each time the screen returns.
        viewModel.loadData()
    }

    private fun initViews() {
        findViewById<CommonToolbarLayout>(R.id.ae3).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(actionType: Int) {
                // Only action type 4 closes the screen. Every other action type is ignored.
                if (actionType == 4) {
                    finish()
                }
            }
        })
        // With this behavior only the visible page's fragment is moved to RESUMED, and off-screen
        // pages stay at STARTED.
        adapter = ScheduleSubjectPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        findViewById<ViewPager>(R.id.amw)?.adapter = adapter

        findViewById<SlidingTabLayout>(R.id.adx)?.apply {
            setTitleBoldTypeface(
                FontCache.getTypeface(FontType.FONT_B_GB),
                FontCache.getTypeface(FontType.FONT_R_GB)
            )
        }
    }

    private fun observeViewModel() {
        viewModel.netStatus.observe(this, object : Observer<NetStatus> {
            override fun onChanged(status: NetStatus) {
                when (status.status) {
                    Status.LOAD_START -> showLoading()
                    Status.LOAD_FAILED -> {
                        // A failure always ends in the retry overlay, whether or not content was
                        // already present.
                        if (status.hasContent) {
                            showContent()
                        }
                        showError("加载失败")
                    }
                    Status.LOAD_SUCCESS -> {
                        if (status.hasContent) {
                            showContent()
                        }
                    }
                    else -> Unit
                }
            }
        })
        viewModel.scheduleData.observe(this, object : Observer<ScheduleModel> {
            override fun onChanged(schedule: ScheduleModel) {
                // The subjects go to the adapter before the tabs are checked, so the pager is
                // updated even when there are no tabs.
                adapter?.setSubjects(schedule.subjects)
                if (schedule.tabs.isEmpty()) {
                    showEmpty()
                    // INVISIBLE hides the strip but keeps its layout space.
                    findViewById<SlidingTabLayout>(R.id.adx)?.visibility = View.INVISIBLE
                } else {
                    val tabs = arrayListOf<String>()
                    schedule.tabs.forEach {
                        tabs.add(it.tabName)
                    }
                    findViewById<SlidingTabLayout>(R.id.adx)?.apply {
                        // The tab titles come from schedule.tabs, while the pages come from the
                        // subjects given to the adapter.
                        setViewPager(this@StudyScheduleActivity.findViewById(R.id.amw), tabs.toTypedArray())
                    }
                    schedule.tabs.forEachIndexed { i, t ->
                        findViewById<SlidingTabLayout>(R.id.adx)?.showDot(i, t.hasRedPoint)
                    }
                    findViewById<SlidingTabLayout>(R.id.adx)?.visibility = View.VISIBLE
                    findViewById<SlidingTabLayout>(R.id.adx)?.setOnTabSelectListener(object : OnTabSelectedListener {
                        override fun onTabSelected(position: Int) {
                            // Ignores positions that have no matching tab, for example when there
                            // are more pages than tabs.
                            if (position in schedule.tabs.indices) {
                                val tab = schedule.tabs[position]
                                selectSubject(tab, position)
                            }
                        }
                    })
                    // Example: the user is on tab 2 and leaves, so onPause stores 2. After
                    // onResume reloads, if the new data has at least 3 tabs, tab 2 is selected
                    // again and the pager jumps to it without animation. With fewer tabs nothing
                    // is selected and the stored index stays as it was.
                    val currentSelectedTab = viewModel.selectedTabIndex
                    if (currentSelectedTab in schedule.tabs.indices) {
                        val tab = schedule.tabs[currentSelectedTab]
                        selectSubject(tab, currentSelectedTab)
                        findViewById<ViewPager>(R.id.amw)?.setCurrentItem(currentSelectedTab, false)
                    }
                }
            }
        })
    }

    /**
     * Called both when the user taps a tab and when the saved tab is restored after a load, so a
     * restore also sends the click report.
     */
    fun selectSubject(tab: TabModel, tabIdx: Int) {
        viewModel.subject = tab.subjectType
        viewModel.selectedTabIndex = tabIdx
        StudyEventTracker.reportLanguageClick("my_schedule", tab.subjectType)
    }

    fun showLoading() {
        findViewById<ExceptionView>(R.id.rp)?.showLoading()
    }

    fun showContent() {
        findViewById<ExceptionView>(R.id.rp)?.hide()
    }

    fun showEmpty() {
        findViewById<ExceptionView>(R.id.rp)
            ?.showCustomError("暂无课程", "", ContextCompat.getDrawable(this, R.drawable.a2n))
    }

    private fun showError(errorMsg: String) {
        findViewById<ExceptionView>(R.id.rp)
            ?.showErrorWithRetry(object : Handler.Callback {
                // The retry simply calls loadData again. Returning true marks the callback as
                // handled.
                override fun handleMessage(msg: Message?): Boolean {
                    viewModel.loadData()
                    return true
                }
            }, errorMsg)
    }
}
