/*
 * Shows a set of pre-study subject pages as a view pager with a sliding tab strip above it.
 * onViewCreated first builds the pager adapter and tab fonts, then binds the view model shared
 * with the parent fragment. Binding passes the subject cards to the adapter, then either shows the
 * empty-state panel or attaches tab titles and selection reporting. setupViewPager must run before
 * bindViewModel, or setData is skipped on a null adapter.
 */
package com.bytedance.eai.study.prestudy

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bytedance.eai.guix.tablayout.SlidingTabLayout
import com.bytedance.eai.guix.tablayout.listener.OnTabSelectedListener
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.adapter.PreStudyPagerAdapter
import com.bytedance.eai.study.home.MainStudyViewModel
import com.bytedance.eai.study.model.TabModel
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.xspace.tab.BaseTabFragment
import com.renrazo.campai.R

/**
 * description: 预习Fragment
 */
class PreStudyFragment : BaseTabFragment() {
    private var pagerAdapter: PreStudyPagerAdapter? = null

    // Shared with the parent fragment; null when the parent has no usable view model store
    private val viewModel: MainStudyViewModel? by lazy {
        // Resolved once, on first access; any exception, such as having no parent fragment, caches
        // null, so binding is skipped for this fragment's lifetime.
        return@lazy try {
            requireParentFragment().run {
                ViewModelProvider(this).get(MainStudyViewModel::class.java)
            }
        } catch (e: Exception) {
            null
        }
    }
    override fun getContentViewLayoutId(): Int = R.layout.ka

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager(view)
        bindViewModel(this.viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViewPager(view: View) {
        // With this behavior only the visible page fragment is resumed; the other pages stay at
        // most started.
        pagerAdapter = PreStudyPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        view.findViewById<ViewPager>(R.id.amy)?.adapter = pagerAdapter
        view.findViewById<SlidingTabLayout>(R.id.adw)?.setTypefaces(
            FontCache.instance.getTypeface(FontType.FONT_B_GB),
            FontCache.instance.getTypeface(FontType.FONT_R_GB)
        )
    }

    fun bindViewModel(viewModel: MainStudyViewModel?) {
        // A null view model binds nothing and leaves the empty-state panel hidden.
        viewModel ?: return
        pagerAdapter?.setData(viewModel.subjectCards)
        // The empty state depends only on the tabs; the cards were already handed to the adapter.
        if (viewModel.subjectTabs.isEmpty()) {
            this.showEmptyState()
        } else {
            val titles = viewModel.subjectTabs.map { it.tabName }
            // Titles keep subjectTabs order, so tab position n maps to subjectTabs[n], e.g.
            // position 1 of [A, B] is B.
            view?.findViewById<SlidingTabLayout>(R.id.adw)?.setViewPager(requireView().findViewById(R.id.amy), titles.toTypedArray())
            view?.findViewById<SlidingTabLayout>(R.id.adw)?.setOnTabSelectListener(object : OnTabSelectedListener {
                override fun onTabSelected(position: Int) {
                    // Positions outside 0 until size are ignored, e.g. position 3 with three tabs
                    // reports nothing.
                    if (position >= 0 && position < viewModel.subjectTabs.size) {
                        val tabModel = viewModel.subjectTabs.get(position)
                        onSubjectTabSelected(tabModel)
                    }
                }
            })
        }
    }

    fun onSubjectTabSelected(tabModel: TabModel) {
        StudyEventTracker.reportLanguageClick("study_page", tabModel.subjectType)
    }

    private fun showEmptyState() {
        view?.findViewById<FrameLayout>(R.id.rg)?.visibility = View.VISIBLE
        view?.findViewById<FrameLayout>(R.id.rg)?.findViewById<TextView>(R.id.aiq)?.text = "敬请期待吧"
        view?.findViewById<FrameLayout>(R.id.rg)?.findViewById<EZImageView>(R.id.w1)?.setBackgroundResource(R.drawable.a2n)
    }
}
