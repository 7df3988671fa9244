/*
 * Text tabs that follow a ViewPager. setViewPager rebuilds every tab from the titles: each tab is
 * a FrameLayout holding the title text and a hidden red dot, stored at the same index in tabs and
 * dots. A tap on a tab that is not the pager's current page only moves the pager, and the page
 * listener then selects the tab and tells the listener. Otherwise the tap selects and reports the
 * tab directly. select restyles every tab, so changing typefaces or re-binding keeps exactly one
 * tab styled as selected.
 */
package com.bytedance.eai.guix.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.eai.guix.tablayout.listener.OnTabSelectedListener

/**
 * A row of text tabs bound to a ViewPager: the tab of the current page is shown selected (bold
 * typeface, dark text), tapping a tab moves the pager, and every selection, by tap or by swipe, is
 * reported to the OnTabSelectedListener. A tab can carry a red dot (showDot).
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    /**
     * Kept parallel with dots: index i is the tab of title i.
     */
    private val tabs = ArrayList<TextView>()
    private val dots = ArrayList<View>()
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectedListener? = null
    private var selectedTypeface: Typeface? = Typeface.DEFAULT_BOLD
    private var normalTypeface: Typeface? = Typeface.DEFAULT
    /**
     * Remembered so that setTypefaces can restyle the same tab again.
     */
    private var currentTab = 0

    /**
     * Public; a new colour shows only at the next select.
     */
    var selectedColor = Color.parseColor("#FF333333")
    var normalColor = Color.parseColor("#FF999999")

    /**
     * One instance, so that setViewPager can remove it from the previous pager.
     */
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            select(position)
            listener?.onTabSelected(position)
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        // The tab row fills at least the whole width even when the tabs are narrow.
        isFillViewport = true
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Typefaces of the selected tab and of the others. */
    fun setTypefaces(selected: Typeface?, normal: Typeface?) {
        // A null falls back to the default bold or plain typeface.
        selectedTypeface = selected ?: Typeface.DEFAULT_BOLD
        normalTypeface = normal ?: Typeface.DEFAULT
        select(currentTab)
    }

    fun setTypeface(selected: Typeface?, normal: Typeface?) = setTypefaces(selected, normal)

    fun setTitleBoldTypeface(selected: Typeface?, normal: Typeface?) = setTypefaces(selected, normal)

    /** Binds to the pager with one tab per title; the pager's current page is the selected tab. */
    fun setViewPager(pager: ViewPager?, titles: Array<String>) {
        // Detached first so page changes of the old pager no longer select tabs here.
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        tabsContainer.removeAllViews()
        tabs.clear()
        dots.clear()
        titles.forEachIndexed { index, title -> addTab(index, title) }
        pager?.addOnPageChangeListener(pageListener)
        // Without a pager the first tab is selected.
        currentTab = pager?.currentItem ?: 0
        select(currentTab)
    }

    private fun addTab(index: Int, title: String) {
        val frame = FrameLayout(context)
        val text = TextView(context)
        text.text = title
        text.gravity = Gravity.CENTER
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val pad = dp(12)
        text.setPadding(pad, 0, pad, 0)
        frame.addView(text, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        val dot = View(context)
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        dot.visibility = View.GONE
        frame.addView(dot, FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP or Gravity.END).apply { topMargin = dp(6) })
        frame.setOnClickListener {
            // Setting the pager to another page makes pageListener select and report the tab.
            // Tapping the current page, or tapping with no pager, reports it here instead, so the
            // listener also hears a repeated tap on the same tab.
            if (viewPager != null && viewPager?.currentItem != index) {
                viewPager?.currentItem = index
            } else {
                select(index)
                listener?.onTabSelected(index)
            }
        }
        tabsContainer.addView(frame, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        tabs.add(text)
        dots.add(dot)
    }

    private fun select(position: Int) {
        // Stored even when no tab has this index; then every tab is styled as not selected.
        currentTab = position
        tabs.forEachIndexed { i, tab ->
            val selected = i == position
            tab.typeface = if (selected) selectedTypeface else normalTypeface
            tab.setTextColor(if (selected) selectedColor else normalColor)
            tab.isSelected = selected
        }
    }

    fun setOnTabSelectListener(listener: OnTabSelectedListener?) {
        this.listener = listener
    }

    /** Shows or hides the red dot of tab [index]; an index without a tab is ignored. */
    fun showDot(index: Int, show: Boolean) {
        // An index with no tab is skipped through getOrNull.
        dots.getOrNull(index)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getTabCount(): Int = tabs.size

    fun getTitleView(index: Int): TextView? = tabs.getOrNull(index)

    fun getCurrentTab(): Int = currentTab

    /**
     * Rounds to the nearest pixel, e.g. 12 at density 2.75 gives 33.5, truncated to 33.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}
