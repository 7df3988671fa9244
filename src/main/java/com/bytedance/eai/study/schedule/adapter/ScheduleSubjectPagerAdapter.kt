/*
 * Supplies a ViewPager with one ScheduleSubjectFragment per subject. setSubjects replaces the
 * subject list. Because getItemPosition always returns POSITION_NONE, each notify discards all
 * pages and builds new ones through getItem. When PatchProxy reports a call as supported, its
 * result is used instead of the body.
 */
package com.bytedance.eai.study.schedule.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bytedance.eai.study.model.ScheduleSubjectModel
import com.bytedance.eai.study.schedule.ScheduleSubjectFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ScheduleSubjectPagerAdapter(fm: FragmentManager, private var behavior: Int ) :
    FragmentStatePagerAdapter(fm,behavior) {
  companion object {
    @JvmField var changeRedirect : ChangeQuickRedirect? = null
  }

  /**
   * Only the list's size is read here; getItem never looks at the subject models themselves.
   */
  private val subjects = ArrayList<ScheduleSubjectModel>()

  override fun getCount(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 16276)
    return if (result.isSupported) {
      result.result as Int
    } else subjects.size
  }

  fun setSubjects(data :List<ScheduleSubjectModel>) {
    if (PatchProxy.proxy(arrayOf<Any>(data), this, changeRedirect, false, 16275).isSupported) {
      return
    }
    subjects.clear()
    subjects.addAll(data)
    notifyDataSetChanged()
  }

  override fun getItem(position: Int): Fragment {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(position), this, changeRedirect,
        false, 16274)
    if (result.isSupported) {
      return result.result as Fragment
    }
    // The fragment gets only its position under EXTRA_SUBJECT_INDEX, not the subject model, so it
    // must look up the subject on its own.
    val fragment = ScheduleSubjectFragment()
    fragment.arguments = Bundle().apply {
      putInt("EXTRA_SUBJECT_INDEX", position)
    }
    return fragment
  }

  override fun getItemPosition(`object`: Any): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(`object`), this, changeRedirect,
        false, 16277)
    if (result.isSupported) {
      return result.result as Int
    } else {
      return POSITION_NONE
    }
  }

}
