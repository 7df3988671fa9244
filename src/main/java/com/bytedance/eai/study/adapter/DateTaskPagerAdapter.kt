/*
 * Feeds a ViewPager with one DateTaskFragment per schedule card, passing each fragment the current
 * showing-all flag. updateCards replaces both the list and the flag, then notifies. Because
 * getItemPosition returns POSITION_NONE, every existing page is dropped and rebuilt with the new
 * data.
 */
package com.bytedance.eai.study.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bytedance.eai.study.calendar.DateTaskFragment
import com.bytedance.edu.campai.model.nano.ScheduleCard

class DateTaskPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
    /**
     * Edits made directly to this public list skip notifyDataSetChanged; only updateCards
     * refreshes the pages.
     */
    var cards: MutableList<ScheduleCard> = mutableListOf()
    private var isShowingAll = false

    fun updateCards(list: List<ScheduleCard>, showingAll: Boolean) {
        // The flag is set before notifying so that fragments rebuilt during the refresh receive
        // the new value.
        isShowingAll = showingAll
        cards.clear()
        cards.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return cards.size
    }

    override fun getItem(position: Int): Fragment {
        return DateTaskFragment().apply {
            setScheduleCard(cards[position], isShowingAll)
        }
    }

    // Forces all pages to be recreated whenever the data changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
