package com.bytedance.eai.entrance.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bytedance.eai.api.profile.ProfileApi
import com.bytedance.eai.api.sale.SaleApi
import com.bytedance.eai.api.study.StudyApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.xspace.tab.BaseTabFragment
import com.bytedance.news.common.service.manager.a
import com.renrazo.campai.R

/**
 * The home screen's tabs in pager order: study (main_tab), sale (study_tab) and mine (profile_tab),
 * the order HomeTabActivity's tab names map to. Each tab's fragment class comes from the service
 * that owns it; the first tab starts selected.
 */
class TabList {
    val tabs: List<HomeTabInfoWithStatus>

    init {
        val context = AppContext2.getContext()
        val selectedColor = ContextCompat.getColor(context, R.color.tabs_home_tab_selected)
        val unselectedColor = ContextCompat.getColor(context, R.color.tabs_home_tab_unselected)
        tabs = listOf(
            HomeTabInfoWithStatus(
                HomeTabInfo(
                    "main_tab", context.getString(R.string.tabs_home_tab_study),
                    a.a(StudyApi::class)?.studyTabFragment() ?: MissingTabFragment::class.java,
                    "home_tab/study.json", selectedColor, unselectedColor
                ),
                selected = true
            ),
            HomeTabInfoWithStatus(
                HomeTabInfo(
                    "study_tab", context.getString(R.string.tabs_home_tab_sale),
                    a.a(SaleApi::class)?.saleTabFragment() ?: MissingTabFragment::class.java,
                    "home_tab/sale.json", selectedColor, unselectedColor
                )
            ),
            HomeTabInfoWithStatus(
                HomeTabInfo(
                    "profile_tab", context.getString(R.string.tabs_home_tab_mine),
                    a.a(ProfileApi::class)?.mineTabFragment() ?: MissingTabFragment::class.java,
                    "home_tab/mine.json", selectedColor, unselectedColor
                )
            )
        )
    }

    /**
     * Stands in the pager for a tab whose service is not in the app (its lookup answered null), so
     * the other tabs keep their places; it shows an empty page.
     */
    class MissingTabFragment : BaseTabFragment() {
        override fun getContentViewLayoutId(): Int = 0

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return FrameLayout(inflater.context)
        }
    }
}
