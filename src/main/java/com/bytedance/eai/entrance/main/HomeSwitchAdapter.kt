/*
 * Supplies ViewPager2 pages from a TabList. Each page's fragment is created by reflection from its
 * tab's fragment class. Every created or pre-existing fragment is kept in tabFragments under its
 * tab index, so the hosting activity can send visibility callbacks to it.
 */
package com.bytedance.eai.entrance.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.eai.xspace.tab.BaseTabFragment

class HomeSwitchAdapter (
    private val tabInfo: TabList,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** tab index -> tab fragment 体现tab状态  fragment持由fragmentManager管理 **/
    var tabFragments: MutableMap<Int, BaseTabFragment> = mutableMapOf()

    init {
        // Any exception is printed and ends the scan, so later fragments stay unmapped. One
        // example is a matching fragment that is not a BaseTabFragment.
        try {
            fragmentManager.fragments.forEach {
                f -> run match@{
                    // only the first tab whose fragment class matches is taken
                    tabInfo.tabs.forEachIndexed { i, t ->
                        if (t.tabInfo.fragmentClass.isInstance(f)) {
                            tabFragments[i] = f as BaseTabFragment
                            return@match
                        }
                    }
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun createFragment(position: Int): Fragment {
        return createTabFragment(position)
    }

    override fun getItemCount(): Int = tabInfo.tabs.size

    fun createTabFragment(index: Int): BaseTabFragment {
        // The tab's fragment class must have a no-argument constructor for newInstance to succeed.
        val fragment = tabInfo.tabs[index].tabInfo.fragmentClass.newInstance() as BaseTabFragment
        tabFragments[index] = fragment
        return fragment
    }
}
