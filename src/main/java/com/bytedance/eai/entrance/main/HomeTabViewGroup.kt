package com.bytedance.eai.entrance.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.eai.uikit.widget.ThrottledClickListener

/**
 * The home screen's bottom tab bar, driven like a ViewPager: one HomeTabView per tab in a row of
 * equal widths; a tap selects that tab and tells the listener, a tap on the selected tab reports a
 * reselect.
 */
class HomeTabViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    interface TabSelectListener {
        fun onTabSelected(position: Int)

        fun onTabReselected(position: Int)
    }

    private var tabs: List<HomeTabInfoWithStatus> = emptyList()
    private var selectedIndex = 0
    private var tabSelectListener: TabSelectListener? = null

    val currentPosition: Int
        get() = selectedIndex

    init {
        orientation = HORIZONTAL
    }

    fun setTabSelectListener(listener: TabSelectListener?) {
        tabSelectListener = listener
    }

    /**
     * Replaces the tabs; the selected one is the first whose flag is set (the previous index is kept
     * when none is).
     */
    fun bindTabs(tabList: List<HomeTabInfoWithStatus>) {
        removeAllViews()
        tabs = tabList
        val firstSelected = tabList.indexOfFirst { it.selected }
        if (firstSelected >= 0) {
            selectedIndex = firstSelected
        }
        tabList.forEachIndexed { index, tab ->
            val view = createTabView(index)
            view.bind(tab)
            addView(view)
        }
    }

    fun setCurrentItem(position: Int) {
        if (position < 0 || position >= tabs.size) {
            return
        }
        if (position == selectedIndex) {
            tabSelectListener?.onTabReselected(position)
            return
        }
        tabs.getOrNull(selectedIndex)?.selected = false
        tabs[position].selected = true
        selectedIndex = position
        tabSelectListener?.onTabSelected(position)
        refreshTabs()
    }

    private fun refreshTabs() {
        tabs.forEachIndexed { index, tab ->
            (getChildAt(index) as? HomeTabView)?.bind(tab)
        }
    }

    private fun createTabView(index: Int): HomeTabView {
        val view = HomeTabView(context)
        view.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            gravity = Gravity.CENTER
        }
        view.tag = index
        view.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View?) {
                setCurrentItem(view?.tag as Int)
            }
        })
        return view
    }
}
