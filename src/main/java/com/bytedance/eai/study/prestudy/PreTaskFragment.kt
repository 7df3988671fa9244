/*
 * Shows one subject card taken from a grandparent view model, either as a list of test and
 * appointment items or as a panel for a subject with no lesson, and lets the user book a trial
 * schedule. onViewCreated sets up the list adapter, reads the card at the "extra_position"
 * argument from MainStudyViewModel, then observes PreTaskViewModel's network status. Booking runs
 * in a loop: an appointment item opens TimeOptionDialog, cancelling it opens a wheel picker of
 * other times, and the picker's bottom extra reopens the dialog with the option last stored in
 * PreTaskViewModel. Either confirmation calls makeSchedule, and a successful result asks
 * MainStudyViewModel to refresh. onResume reports a page-enter event chosen by what the card
 * holds.
 */
package com.bytedance.eai.study.prestudy

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.guix.pickerView.OptionsPickerBuilder
import com.bytedance.eai.guix.pickerView.OptionsPickerView
import com.bytedance.eai.guix.pickerView.listener.OnOptionsSelectListener
import com.bytedance.eai.guix.pickerView.wheelView.interfaces.PickerItem
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.adapter.PreTaskAppointmentItem
import com.bytedance.eai.study.adapter.PreTaskTestItem
import com.bytedance.eai.study.home.MainStudyViewModel
import com.bytedance.eai.study.model.AppointmentItemInfo
import com.bytedance.eai.study.model.StudyItemInfo
import com.bytedance.eai.study.model.SubjectModel
import com.bytedance.eai.study.widget.TimeOptionDialog
import com.bytedance.eai.study.widget.TimeOptionListener
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.schema.SchemaHandler
import com.bytedance.eai.xspace.tab.BaseTabFragment
import com.bytedance.edu.campai.model.nano.NoLessonCell
import com.bytedance.edu.campai.model.nano.ScheduleTimeOption
import com.renrazo.campai.R
import me.drakeet.multitype.MultiTypeAdapter

class PreTaskFragment : BaseTabFragment() {
    /**
     * Index into mainStudyViewModel.subjectCards, read from the "extra_position" argument in
     * bindContent and defaulting to 0.
     */
    var position = 0
    private var currentItem: SubjectModel? = null
    private var adapter: MultiTypeAdapter? = null
    val idSet = HashSet<Int>()
    /**
     * Scoped to this fragment; carries the network status of makeSchedule and the time option last
     * picked in the dialog, which the picker hands back when returning to it.
     */
    val viewModel by lazy { ViewModelProvider(this).get(PreTaskViewModel::class.java) }
    // Shared with the grandparent fragment; null when this fragment is hosted elsewhere.
    private val mainStudyViewModel by lazy {
        // requireParentFragment throws when a level has no parent fragment, and the catch turns
        // that into null; being lazy, the lookup runs only once, on first access.
        try {
            ViewModelProvider(requireParentFragment().requireParentFragment()).get(
                MainStudyViewModel::class.java)
        } catch (e: Exception) {
            null
        }
    }
    override fun getContentViewLayoutId(): Int {
        return R.layout.jw
    }

    /**
     * initAdapter must run before bindContent, which fills the adapter it creates; observing needs
     * viewLifecycleOwner, so it has to happen here rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        bindContent()
        observeViewModel()
    }

    private fun initAdapter() {
        adapter = MultiTypeAdapter()
        requireView().findViewById<RecyclerView>(R.id.a__)?.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.a__)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Both item types are registered only when a context is attached, and both get
        // "trail_page" as their page name.
        context?.let {
            val studyItem = PreTaskTestItem(it, "trail_page")
            adapter?.register(StudyItemInfo::class.java, studyItem)

            val appointment = PreTaskAppointmentItem(it, "trail_page")
            appointment.timeOptionListener =
                object : PreTaskAppointmentItem.OnTimeOptionSelectedListener {
                    // Tapping a date reports the click, then opens the quick-choice dialog with no
                    // preselected option; index is carried through to become the picker's default
                    // row.
                    override fun onTimeOptionsSelected(time: Long, timeOptions: Array<ScheduleTimeOption>, otherTime: Array<ScheduleTimeOption>, index:Int) {
                        StudyEventTracker.reportTrailDateClick(currentItem?.subjectType)
                        showScheduleDialog(time, timeOptions, otherTime, null, index)
                    }
                }
            adapter?.register(AppointmentItemInfo::class.java, appointment)
        }
    }

    private fun bindContent() {
        position = arguments?.getInt("extra_position", 0) ?: 0
        // With no MainStudyViewModel the size counts as 0, so nothing is bound and currentItem
        // stays null; for example, position 3 with three cards also fails the check.
        if (position >= 0 && position < (mainStudyViewModel?.subjectCards?.size ?: 0)) {
            val item = mainStudyViewModel?.subjectCards?.get(position)
            currentItem = item
            currentItem?.let {item ->
                if (item.noLessonCell != null) {
                    requireView().findViewById<RecyclerView?>(R.id.a__)?.visibility = View.GONE
                    showNoLessonCell(noLesson = item.noLessonCell!!)
                } else {
                    requireView().findViewById<RecyclerView?>(R.id.a__)?.visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout?>(R.id.rh)?.visibility = View.GONE
                    adapter?.items = item.items
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showNoLessonCell(noLesson: NoLessonCell) {
        requireView().findViewById<ConstraintLayout?>(R.id.rh)?.visibility = View.VISIBLE
        // Fixed fallback texts are used when the cell leaves the title or the description null.
        requireView().findViewById<TextView?>(R.id.ai5)?.text = noLesson.title ?: "还没有报名课程呢！"
        requireView().findViewById<TextView?>(R.id.ai4)?.text = noLesson.description ?: "请爸爸妈妈来帮忙吧"
        // The image is loaded only when the view exists and the URL is non-empty; otherwise the
        // layout's own image stays.
        if (requireView().findViewById<EZImageView?>(R.id.wj) != null && noLesson.imgHolder?.imageUrl?.isNotEmpty() == true) {
            ImageLoaderUtils.loadImage(requireView().findViewById(R.id.wj),
                noLesson.imgHolder?.imageUrl)
        }
        if (noLesson.button != null) {
            requireView().findViewById<TextView?>(R.id.ai3)?.visibility = View.VISIBLE
            requireView().findViewById<TextView?>(R.id.ai3)?.text = noLesson.button?.text ?: "去选课"
            requireView().findViewById<TextView?>(R.id.ai3)
                ?.setOnClickListener(object : ThrottledClickListener() {
                    // The event is reported on every click. A non-empty toast takes priority over
                    // the schema, so with both set only the toast shows; with neither set, nothing
                    // else happens.
                    override fun onThrottledClick(v: View?) {
                        currentItem?.let {
                            StudyEventTracker.reportGoToChoose(it.subjectType)
                        }
                        if (noLesson.button?.toast?.isNotEmpty() == true) {
                            ToastUtils.showToast(context, noLesson.button?.toast)
                            return
                        } else if (noLesson.button?.schema?.isNotEmpty() == true) {
                            SchemaHandler.openSchema(context, noLesson.button?.schema)
                            return
                        }
                    }
                })
        } else {
            requireView().findViewById<TextView?>(R.id.ai3)?.visibility = View.GONE
        }
    }

    /**
     * defaultOption is null when opened from an appointment item, and the option stored in
     * viewModel when reopened from the picker.
     */
    fun showScheduleDialog(time:Long, timeOptions:Array<ScheduleTimeOption>,otherTime: Array<ScheduleTimeOption>, defaultOption:ScheduleTimeOption?, index:Int) {
        context?.let {
            val dialog = TimeOptionDialog(it)
            dialog.setOptions(timeOptions, defaultOption)
            dialog.listener = object : TimeOptionListener{
                // Cancelling does not end the flow; it switches to the wheel picker holding the
                // other times.
                override fun onCancel() {
                    showOtherTimePicker(time, timeOptions, otherTime, index)
                }

                override fun onConfirm(option: ScheduleTimeOption) {
                    // The outcome comes back through netStatus, handled in observeViewModel.
                    viewModel.makeSchedule(time, timeChoose = option)
                    StudyEventTracker.reportScheduleChosen(currentItem?.subjectType, "create_schedule", option.timeDesc)
                }

                // Each tap is stored so that leaving for the picker and coming back keeps this
                // choice.
                override fun onTimeSelected(option: ScheduleTimeOption) {
                    viewModel.selectTimeOption(option)
                }
            }
            dialog.show()
        }
    }

    private var pickerView: OptionsPickerView<PickerItem>? = null
    fun showOtherTimePicker(time: Long, timeOptions: Array<ScheduleTimeOption>,otherTime: Array<ScheduleTimeOption>, defaultIndex:Int){
        // Returns without showing anything when the fragment is not attached to an activity.
        if (activity == null)return
        val optionTimes = otherTime.map{ TimeSectionItem(it)}
        // An index at or beyond the list size falls back to the first row, e.g. index 5 with three
        // other times gives 0.
        var defaultOption = if (defaultIndex < optionTimes.size) defaultIndex else 0
        // options1 is the row in the first column; optionTimes is mapped from otherTime in the
        // same order, so it indexes otherTime directly.
        pickerView = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, option2, options3, v ->
            viewModel.makeSchedule(time, otherTime[options1])
            StudyEventTracker.reportScheduleChosen(currentItem?.subjectType, "create_schedule_comfirm", otherTime[options1].timeDesc)
        })
                .setSelectOptions(defaultOption)
                .isDialog(true)
                .setSubmitText("确认")
                .setIsClickDismiss(false)
                .setTypeFace(FontCache.instance.getTypeface(FontType.FONT_B_GB))
                .setBottomExt {
                    // Back to the quick-choice dialog, keeping the option chosen there.
                    showScheduleDialog(time, timeOptions, otherTime, viewModel.selectedTimeOption, defaultIndex)

                }
                .build()
        // pickerView is rebuilt and replaced on every call.
        pickerView?.setPicker(optionTimes)
        pickerView?.show()
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed and resume with a
        // new view.
        viewModel.netStatus.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOAD_SUCCESS -> {
                   // A successful booking makes the parent reload its subject cards.
                   mainStudyViewModel?.refreshData(false)
                }
                Status.LOAD_FAILED -> {
                    ToastUtils.showToast(context, it.msg)
                }
                else -> {
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reports on every resume; when binding was skipped, currentItem is null and no event is sent.
     */
    override fun onResume() {
        super.onResume()
        currentItem?.let {
            if (it.noLessonCell != null) {
                StudyEventTracker.reportPageEnter("go_to_choose", it.subjectType)
            } else {
                if (!it.items.isNullOrEmpty()) {
                    var hasAppointment = false
                    // Any AppointmentItemInfo in the list selects "trail_date"; a null or empty
                    // list sends no event at all.
                    for (item in it.items) {
                        if (item is AppointmentItemInfo){
                            hasAppointment = true
                        }
                    }
                    StudyEventTracker.reportPageEnter(if(hasAppointment) "trail_date" else "trail_page", it.subjectType)
                }
            }
        }

    }
}
