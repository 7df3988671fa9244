/*
 * Supplies one PreTaskFragment page per SubjectModel in a pager. setData replaces the backing list
 * and notifies the adapter. Because getItemPosition treats every existing page as gone, each
 * notification rebuilds all pages through getItem. getItem passes only the page index to each
 * fragment.
 */
package com.bytedance.eai.study.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bytedance.eai.study.model.SubjectModel
import com.bytedance.eai.study.prestudy.PreTaskFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PreStudyPagerAdapter(fm: FragmentManager, private val behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {

    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Filled only by setData, which copies the given elements. Later edits to the caller's list do
     * not change the page count until setData is called again.
     */
    private val data: ArrayList<SubjectModel> = arrayListOf()

    fun setData(list: List<SubjectModel>) {
        if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 15926).isSupported) {
            return
        }
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15927)
        if (result.isSupported) {
            return result.result as Int
        }
        // An empty list gives zero pages.
        return data.size
    }

    override fun getItem(position: Int): Fragment {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 15925)
        if (result.isSupported) {
            return result.result as Fragment
        }
        // The SubjectModel at this position is not handed over; the fragment gets only
        // extra_position, for example 2 for the third page.
        val fragment = PreTaskFragment()
        val bundle = Bundle()

        bundle.putInt("extra_position", position)
        fragment.arguments = bundle
        return fragment
    }

    // 数据变化时让所有页面重建
    override fun getItemPosition(`object`: Any): Int {
        val result = PatchProxy.proxy(arrayOf(`object`), this, changeQuickRedirect, false, 15928)
        if (result.isSupported) {
            return result.result as Int
        }
        // Combined with setData's notifyDataSetChanged, this makes the pager destroy every current
        // page and request new ones from getItem.
        return POSITION_NONE
    }
}
