/*
 * Lists the lessons of one subject's course tab, read from a view model shared at activity scope.
 * onViewCreated reads the subject and tab indices from arguments, builds the list, and then loads
 * it. The filter and scroll anchor for each subject are kept in the shared model. applyFilter
 * writes the filter back there so a rebuilt fragment restores it.
 */
package com.bytedance.eai.study.schedule

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.study.schedule.adapter.ScheduleNormalCourseAdapter
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.edu.campai.model.nano.LessonTaskDetail
import com.renrazo.campai.R

class ScheduleFormalFragment : BaseFragment() {
    private var subjectIndex: Int = 0
    private var adapter: ScheduleNormalCourseAdapter? = null
    private var targetPosition = 0
    var lessonPosition = 0
    val lessons = arrayListOf<LessonTaskDetail>()
    private var filterType: CourseListShowType = CourseListShowType.ALL
    /**
     * These are looked up on each access and are null once the view is gone, so calls through them
     * then do nothing.
     */
    private val normal_course_list get() = view?.findViewById<RecyclerView>(R.id.normal_course_list)
    private val normal_course_empty get() = view?.findViewById<View>(R.id.normal_course_empty)
    private val img_empty get() = view?.findViewById<View>(R.id.img_empty)
    private val tv_empty get() = view?.findViewById<android.widget.TextView>(R.id.tv_empty)

    /**
     * The model is looked up once. It becomes null instead of throwing when no parent fragment or
     * activity is attached, and loading is then skipped.
     */
    private val viewModel: StudyScheduleViewModel? by lazy {
        try {
            ViewModelProvider(requireParentFragment().requireActivity()).get(StudyScheduleViewModel::class.java)
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Scrolls so the target row aligns with the top of the list.
     */
    private val smoothScroller: RecyclerView.SmoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference() = SNAP_TO_START
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.jx
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subjectIndex = arguments?.getInt("EXTRA_SUBJECT_INDEX", 0) ?: 0
        lessonPosition = arguments?.getInt("extra_position", 0) ?: 0
        initRecyclerView()
        loadLessons()
    }

    private fun initRecyclerView() {
        adapter = context?.let { ScheduleNormalCourseAdapter(it) }
        normal_course_list?.adapter = adapter
        normal_course_list?.layoutManager = LinearLayoutManager(context)
    }

    private fun loadLessons() {
        // A subject missing from the shared maps falls back to anchor 0 and showing all lessons.
        viewModel?.let { model ->
            targetPosition = model.anchorIndices.get(subjectIndex, 0)
            filterType = model.showTypes.get(subjectIndex, CourseListShowType.ALL)

            // The list is cleared first so a repeated load does not duplicate lessons. If any step
            // of the path is null, the list stays empty and the placeholder shows.
            lessons.clear()
            model.scheduleData.value?.subjects?.get(subjectIndex)?.courseTabs?.get(lessonPosition)?.normalTab?.lessons?.let {
                lessons.addAll(it)
            }

            applyFilter(filterType)
        }
    }

    fun applyFilter(filterType: CourseListShowType) {
        viewModel?.showTypes?.put(subjectIndex, filterType)
        this.filterType = filterType
        val filterList = if (filterType == CourseListShowType.MAKE_UP) {
            lessons.filter {
                it.makeUpStatus == 1
            }
        } else {
            lessons
        }
        if (filterList.isNotEmpty()) {
            normal_course_list?.isVisible = true
            normal_course_empty?.isVisible = false
            adapter?.setLessonTasks(filterList)
            // The anchor indexes the full list, so it applies only to the unfiltered view on first
            // load. For example, with 5 lessons and anchor 3, the make-up view may hold only 2
            // rows.
            if (filterType == CourseListShowType.ALL && viewModel?.isFirstLoad == true) {
                smoothScroller.targetPosition = targetPosition
                normal_course_list?.layoutManager?.startSmoothScroll(smoothScroller)
            }
        } else {
            normal_course_list?.isVisible = false
            normal_course_empty?.isVisible = true
            img_empty?.setBackgroundResource(R.drawable.a2n)
            tv_empty?.text = "暂无课程"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
