package com.bytedance.eai.entrance.main

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

/**
 * One tab of the home screen: its name (the tab_name extra that selects it), the title under the
 * icon, the fragment class the pager creates for it, the lottie asset of its icon and the title
 * colours for the selected and unselected states.
 */
class HomeTabInfo(
    val name: String,
    val title: String,
    val fragmentClass: Class<out Fragment>,
    val lottiePath: String,
    @ColorInt val selectedColor: Int,
    @ColorInt val unselectedColor: Int
)

/**
 * A tab with its selection state; HomeTabViewGroup flips [selected] when the user switches tabs and
 * HomeTabView paints the tab from it.
 */
class HomeTabInfoWithStatus(val tabInfo: HomeTabInfo, var selected: Boolean = false)
