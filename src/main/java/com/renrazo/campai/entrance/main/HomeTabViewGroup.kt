/*
 * Lays out a row of HomeTabView children, one per TabItem, each taking an equal share of the
 * width, and tracks which index is selected. bindTabs records the first item flagged selected and
 * builds the views. A click reads the view's tag and calls setCurrentItem, which either reports a
 * reselect or moves the selected flag from the old item to the new one, notifies tabSelectListener
 * and rebinds every child through refreshTabs. The list is held by reference, so the flags it
 * changes are the same TabItem objects the caller passed in.
 */
package com.renrazo.campai.entrance.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.guix.widget.DebouncedClickListener

/**
 * 首页使用的底部Tab 封装成类似ViewPager的方式
 */
class HomeTabViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var tabInfoList: List<TabItem>? = null
    val currentPosition: Int
        get() = this.selectedIndex

    /**
     * Defaults to 0. bindTabs overwrites it only when some item is selected, so if no item is
     * selected the earlier value stays.
     */
    private var selectedIndex = 0

    interface TabSelectListener {

        fun onTabSelected(position: Int)

        fun onTabReselected(position: Int)
    }

    var tabSelectListener: TabSelectListener? = null

    fun bindTabs(tabItemList: List<TabItem>) {
        var index = 0
        if (PatchProxy.proxy(arrayOf(tabItemList), this, patchRedirect, false, 16046).isSupported) {
            return
        }
        // Clears old children first so that child i always matches item i, which refreshTabs and
        // the click tags both rely on.
        this.removeAllViews()
        this.tabInfoList = tabItemList
        if (this.tabInfoList != null) {
            val iterator = this.tabInfoList!!.iterator()
            // Counts unselected items until it reaches the first selected one. For flags false,
            // false, true, false this stores 2, and any later selected items are ignored.
            while (true) {
                if (iterator.hasNext()) {
                    val tabItem = iterator.next()
                    if (!tabItem.selected) {
                        ++index
                        continue
                    }
                    selectedIndex = index
                }
                break
            }
        }
        index = 0
        for (tabInfo in tabItemList) {
            val item = this.createTabView(index, tabInfo)
            item.bindTabInfo(tabInfo)
            this.addView(item)
            ++index
        }
    }

    private fun refreshTabs() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16050).isSupported) {
            return
        }
        var i = 0
        if (this.tabInfoList != null) {
            for (tabItem in this.tabInfoList!!) {
                (getChildAt(i++) as HomeTabView).bindTabInfo(tabItem)
            }
        }
    }

    private fun createTabView(index: Int, info: TabItem): HomeTabView {
        val result = PatchProxy.proxy(arrayOf(index, info), this, patchRedirect, false, 16047)
        if (result.isSupported) {
            return result.result as HomeTabView
        } else {
            val view = HomeTabView(this.context)
            // Width 0 with weight 1 gives every tab an equal share of the row. Height wraps the
            // content and gravity CENTER centres the tab.
            val homeTabLayout = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            homeTabLayout.gravity = Gravity.CENTER
            view.layoutParams = homeTabLayout
            view.tag = index
            view.setOnClickListener(object : DebouncedClickListener(800L) {
                var patchRedirect: ChangeQuickRedirect? = null

                override fun onDebouncedClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 16044).isSupported) {
                        return
                    } else {
                        // The tag was set to the tab's position when the view was created, so a
                        // click selects that position.
                        this@HomeTabViewGroup.setCurrentItem(v?.tag as Int)
                    }
                }
            })
            return view
        }
    }

    fun setCurrentItem(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, patchRedirect, false, 16051).isSupported) {
            return
        }
        // Tapping the current tab only fires onTabReselected; the flags, the index and the views
        // stay unchanged.
        if (this.selectedIndex == position) {
            if (this.tabSelectListener != null) {
                this.tabSelectListener!!.onTabReselected(this.selectedIndex)
            }
        } else {
            if (this.tabInfoList != null) {
                // position must be a valid index into the bound list, because List.get is used on
                // it directly.
                val previousTab = this.tabInfoList!![selectedIndex]
                previousTab?.selected = false
            }
            if (this.tabInfoList != null) {
                val newTab = this.tabInfoList!![position]
                newTab?.selected = true
            }
            this.selectedIndex = position
            // The listener runs before refreshTabs, so during onTabSelected the child views still
            // show the old selection.
            if (this.tabSelectListener != null) {
                this.tabSelectListener!!.onTabSelected(this.selectedIndex)
            }
            this.refreshTabs()
        }
    }


    companion object {

        var patchRedirect: ChangeQuickRedirect? = null
    }
}
