/*
 * Supplies one tab fragment per entry of tabInfo.tabs to a ViewPager2. It keeps tabFragments, a
 * map from tab position to fragment instance, filled both from fragments the fragment manager
 * restored and from each newly created fragment, so the owning activity can reach every live tab.
 */
package com.renrazo.campai.entrance.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.xspace.tab.BaseTabFragment

class HomeSwitchAdapter(val tabInfo: HomeTabInfo, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(
                fragmentManager, lifecycle) {

    /**
     * Keyed by tab position; a later fragment for the same position replaces the earlier one.
     */
    var tabFragments: MutableMap<Int, BaseTabFragment<*>> = mutableMapOf()

    init {
        // Re-register tab fragments that the fragment manager restored before this adapter existed.
        try {
            val fragments = fragmentManager.fragments
            // Each restored fragment is matched to the first tab whose fragment class it is an
            // instance of; fragments that match no tab are skipped.
            for (fragment in fragments) {
                for ((index, tab) in tabInfo.tabs.withIndex()) {
                    if (tab.fragmentProvider.fragmentClass.isInstance(fragment)) {
                        tabFragments[index] = fragment as BaseTabFragment<*>
                        break
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a matching fragment that is not a BaseTabFragment, only prints
            // the stack trace and leaves the map partly filled.
            e.printStackTrace()
        }
    }

    override fun createFragment(position: Int): Fragment {
       return createTabFragment(position)
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16013)
        if (result.isSupported) {
            return result.result as Int
        }
        return tabInfo.tabs.size
    }

    fun createTabFragment(position: Int): BaseTabFragment<*> {
        val result = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 16014)
        if (result.isSupported) {
            return result.result as BaseTabFragment<*>
        }
        // Uses the class's no-argument constructor; the new instance is recorded so that tab
        // callbacks can reach it.
        val tabFragment = tabInfo.tabs[position].fragmentProvider.fragmentClass.newInstance() as BaseTabFragment<*>
        tabFragments[position] = tabFragment
        return tabFragment
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
