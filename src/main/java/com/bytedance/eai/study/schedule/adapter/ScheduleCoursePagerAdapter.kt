/*
 * Supplies a ViewPager with one fragment per lesson tab of a subject, and picks the fragment class
 * from each tab's showType. setLessonTabs replaces the tab list. Because getItemPosition always
 * answers POSITION_NONE, every live page is then dropped and rebuilt. instantiateItem and
 * destroyItem keep a set of live fragments, so setShowType can push a filter into those pages
 * without rebuilding them. Each method first asks PatchProxy; when PatchProxy reports the call as
 * supported, its result is used in place of the body.
 */
package com.bytedance.eai.study.schedule.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bytedance.eai.study.schedule.CourseListShowType
import com.bytedance.eai.study.schedule.ScheduleFormalFragment
import com.bytedance.eai.study.schedule.ScheduleTrailFragment
import com.bytedance.edu.campai.model.nano.ScheduleLessonTabL2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ScheduleCoursePagerAdapter(fm: FragmentManager,private val subjectPosition :Int ,
    private var behavior: Int ) :
    FragmentStatePagerAdapter(fm,behavior) {

  /**
   * Holds only fragments that are currently attached through instantiateItem. Being a HashSet, it
   * keeps a single entry when the same page is returned again.
   */
  private val instantiatedFragments = HashSet<Fragment>()
  /**
   * Its order matches pager positions, because getItem indexes it directly by position.
   */
  private val lessonTabs = ArrayList<ScheduleLessonTabL2>()
  companion object {
    @JvmField var changeRedirect : ChangeQuickRedirect? = null
  }


  override fun getCount(): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 16265)
    return if (result.isSupported) {
      result.result as Int
    } else lessonTabs.size
  }

  /**
   * Copies the given list, so later edits to the caller's list don't reach the pager until it is
   * set again.
   */
  fun setLessonTabs(data :List<ScheduleLessonTabL2>) {
    if (PatchProxy.proxy(arrayOf<Any>(data), this, changeRedirect, false, 16264).isSupported) {
      return
    }
    lessonTabs.clear()
    lessonTabs.addAll(data)
    notifyDataSetChanged()
  }

  fun setShowType(showType: CourseListShowType){
    if (PatchProxy.proxy(arrayOf<Any>(showType), this, changeRedirect, false, 16267).isSupported) {
      return
    }
    // Only ScheduleFormalFragment pages get the filter; other page types in the set are skipped.
    val copyFragmentsFun = { fragments:HashSet<Fragment>, showType : CourseListShowType ->
      for (fragment in fragments) {
        if(fragment is ScheduleFormalFragment){
          fragment.applyFilter(showType)
        }
      }
    }

    copyFragmentsFun(instantiatedFragments, showType)
  }


  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(container, position), this,
        changeRedirect, false, 16266)
    if (result.isSupported) {
      return result.result
    }
    val fragment = super.instantiateItem(container, position)
    // Remember created fragments so later show-type changes can reach them
    if (fragment is Fragment) {
      instantiatedFragments.add(fragment)
    }
    return fragment
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    // Forget destroyed fragments so show-type changes only reach live pages
    if (`object` is Fragment) {
      instantiatedFragments.remove(`object`)
    }
    super.destroyItem(container, position, `object`)
  }

  override fun getItem(position: Int): Fragment {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(position), this, changeRedirect,
        false, 16263)
    if (result.isSupported) {
      return result.result as Fragment
    }

    // showType 1 gives ScheduleFormalFragment, 2 gives ScheduleTrailFragment, and any other value
    // gives a bare Fragment with no arguments. Both real pages carry the constructor's subject
    // index and their own position, so page 3 of subject 0 gets 0 and 3.
    val fragment =  when(lessonTabs[position].showType){
      1->{
        ScheduleFormalFragment().also {
          val bundle = Bundle().apply {
            putInt("EXTRA_SUBJECT_INDEX", subjectPosition)
            putInt("extra_position", position)
          }
          it.arguments=bundle
        }
      }
      2->{
        ScheduleTrailFragment().also {
          val bundle = Bundle().apply {
            putInt("EXTRA_SUBJECT_INDEX", subjectPosition)
            putInt("extra_position", position)
          }
          it.arguments=bundle
        }
      }
      else->{Fragment()}
    }
    return fragment
  }

  override fun getItemPosition(`object`: Any): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(`object`), this, changeRedirect,
        false, 16268)
    if (result.isSupported) {
      return result.result as Int
    } else {
      // POSITION_NONE makes the pager treat every existing page as removed, so getItem runs again
      // for each position after setLessonTabs.
      return POSITION_NONE
    }
  }

}
