/*
 * Builds the trial-lesson card list for one subject and one course tab, reading the subject index
 * and tab position from the fragment arguments and the schedule data from a StudyScheduleViewModel
 * shared at activity scope. Each card in the tab's lesson groups becomes a StudyItemInfo or an
 * AppointmentItemInfo, which a MultiTypeAdapter renders; an empty result shows a placeholder view
 * instead. Tapping an appointment card opens TimeOptionDialog, whose cancel leads to a wheel
 * picker of other times, and that picker's cancel leads back to the dialog. Confirming in either
 * calls makeSchedule on the fragment-scoped PreTaskViewModel, and its successful netStatus
 * triggers a reload of the shared schedule data.
 */
package com.bytedance.eai.study.schedule

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.pickerView.OptionsPickerBuilder
import com.bytedance.eai.guix.pickerView.OptionsPickerView
import com.bytedance.eai.guix.pickerView.listener.OnOptionsSelectListener
import com.bytedance.eai.guix.pickerView.wheelView.interfaces.PickerItem
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.study.StudyEventTracker
import com.bytedance.eai.study.adapter.PreTaskAppointmentItem
import com.bytedance.eai.study.adapter.PreTaskTestItem
import com.bytedance.eai.study.model.AppointmentItemInfo
import com.bytedance.eai.study.model.PreTaskType
import com.bytedance.eai.study.model.StudyItemInfo
import com.bytedance.eai.study.prestudy.PreTaskViewModel
import com.bytedance.eai.study.prestudy.TimeSectionItem
import com.bytedance.eai.study.widget.TimeOptionDialog
import com.bytedance.eai.study.widget.TimeOptionListener
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.utils.FontCache
import com.bytedance.eai.uikit.utils.FontType
import com.bytedance.eai.xspace.mvvm.BaseFragment
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.edu.campai.model.nano.ScheduleTimeOption
import com.renrazo.campai.R
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 试学Fragment
 *
 */
class ScheduleTrailFragment : BaseFragment() {
    /**
     * Index into the shared subjects list, taken from the "EXTRA_SUBJECT_INDEX" argument on each
     * list rebuild.
     */
    private var subjectIndex:Int = 0
    /**
     * Set to the chosen subject's subjectType, or 0 when no subject is found, and sent with every
     * tracking event from this fragment.
     */
    var tabId = 0
    /**
     * Holds the most recent other-time picker; each opening builds a new one and replaces it.
     */
    private var pickerView: OptionsPickerView<PickerItem>? = null

    /**
     * Created and given its item delegates in setupRecyclerView, before updateCardList hands it
     * any items.
     */
    private var adapter: MultiTypeAdapter? = null

    var lessonPosition:Int=0

    /**
     * Reused for every rebuild: cleared first, then filled and passed to the adapter.
     */
    private val items = ArrayList<Any>()

    /**
     * Scoped to the parent fragment's activity so that sibling fragments read the same schedule
     * data; any exception, for example when there is no parent fragment, yields null, and callers
     * then treat the data as absent.
     */
    private val studyScheduleViewModelLazy: Lazy<StudyScheduleViewModel?> = lazy {
        try {
            ViewModelProvider(requireParentFragment().requireActivity()).get(StudyScheduleViewModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Scoped to this fragment, so its scheduling state and netStatus are separate for each tab
     * instance.
     */
    private val preTaskViewModelLazy: Lazy<PreTaskViewModel> = lazy {
        ViewModelProvider(this).get(PreTaskViewModel::class.java)
    }


    /**
     * The adapter must exist and have its delegates registered before the cards are built, and the
     * observer is attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        updateCardList()
        observeViewState()
    }

    private fun setupRecyclerView() {
        adapter = MultiTypeAdapter()
        view?.findViewById<RecyclerView>(R.id.a__)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.a__)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.a__)?.setPadding(0, 16.toPx(), 0, 0)

        // Both card delegates are registered only when a context is available; without them the
        // adapter cannot bind either item class.
        context?.let { ctx ->
            val testItem = PreTaskTestItem(ctx, "my_schedule")
            adapter?.register(StudyItemInfo::class.java, testItem)

            val appointmentItem = PreTaskAppointmentItem(ctx, "my_schedule")
            appointmentItem.timeOptionListener = object : PreTaskAppointmentItem.OnTimeOptionSelectedListener {
                override fun onTimeOptionsSelected(taskId: Long, timeOptions: Array<ScheduleTimeOption>, otherTime: Array<ScheduleTimeOption>, selectedIndex: Int) {
                    // 点击时间安排日历
                    StudyEventTracker.reportTrailDateClick(tabId)
                    // The first opening passes null as the selected option; only a return from the
                    // other-time picker passes the view model's recorded selection.
                    showTimePicker(taskId, timeOptions, otherTime, null, selectedIndex)
                }
            }
            adapter?.register(AppointmentItemInfo::class.java, appointmentItem)
        }
    }

    private fun updateCardList() {
        // Both arguments default to 0 when missing, which selects the first subject and the first
        // course tab.
        subjectIndex = arguments?.getInt("EXTRA_SUBJECT_INDEX", 0) ?: 0
        lessonPosition = arguments?.getInt("extra_position",0) ?: 0
        items.clear()
        // Null when the shared view model could not be obtained or its schedule data has not
        // loaded, which leads to the empty state below.
        val subject = getStudyScheduleViewModel()?.let { viewModel ->
            viewModel.scheduleData.value?.subjects?.get(subjectIndex)
        }
        tabId = subject?.subjectType ?: 0
        // Only the expTab of the chosen course tab supplies cards.
        subject?.courseTabs?.get(lessonPosition)?.expTab?.let {
            var cardGroupIndex: Int

            it.lessonCards?.let { lessonCards ->

                cardGroupIndex = 0
                // Groups are numbered from 0 by post-increment, and max is the number of groups,
                // not the number of cards in a group. With groups of 3 and 1 cards, the (group,
                // max, index) values are (0,2,0), (0,2,1), (0,2,2) and (1,2,0).
                lessonCards.forEach { expLessonCards ->
                    val cardGroupIndexMax = cardGroupIndex ++
                    var indexInGroup = 0
                    expLessonCards.cards?.forEach { card ->
                        // 组名只显示在每组的第一张卡片上
                        val tag = if (indexInGroup == 0) expLessonCards.cardGroupName else ""
                        val max = lessonCards.size
                        // The position counter advances before the type check, so a card of an
                        // unknown type still uses up an index and leaves a gap.
                        val indexMax = indexInGroup++
                        val studyItemInfo = StudyItemInfo(tag, cardGroupIndexMax, max, indexMax)
                        // Highlighted cards start expanded.
                        studyItemInfo.expanded = card.isHighlight
                        studyItemInfo.subjectType = subject.subjectType
                        // Types 1 to 3 bind different metadata onto the same StudyItemInfo; any
                        // other type is dropped without an item.
                        when (card.type) {
                            1 -> {
                                studyItemInfo.bindLevelTestCard(card.testCardMeta)
                                items.add(studyItemInfo)
                            }
                            2 -> {
                                studyItemInfo.bindLessonTask(card.lessonMeta)
                                items.add(studyItemInfo)
                            }
                            3 -> {
                                studyItemInfo.bindReportCard(card.reportCardMeta)
                                items.add(studyItemInfo)
                            }
                            4 -> {
                                // An appointment card carries the same group and position values
                                // as the other cards, with its own type tags and the appointment
                                // metadata.
                                AppointmentItemInfo(tag, cardGroupIndexMax, max, indexMax).apply {
                                    itemType = subject.subjectType
                                    taskType = PreTaskType.APPOINTMENT
                                    expInfo = card.appointmentExpMeta
                                    items.add(this)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached both when the tab has no cards and when no schedule data was available.
        if (items.isEmpty()) {
            view?.findViewById<RecyclerView>(R.id.a__)?.visibility = View.GONE
            view?.findViewById<View>(R.id.rj)?.visibility = View.VISIBLE
            view?.findViewById<EZImageView>(R.id.w1)?.setBackgroundResource(R.drawable.a2n)
            view?.findViewById<TextView>(R.id.aiq)?.text = "暂无课程"
        }else{
            view?.findViewById<RecyclerView>(R.id.a__)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.rj)?.visibility = View.GONE
            // The whole list is replaced and fully redrawn on each rebuild.
            adapter?.setItems(items)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun observeViewState() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        getPreTaskViewModel().netStatus.observe(viewLifecycleOwner, Observer(this::handleNetStatus))
    }

    private fun handleNetStatus(netStatus: NetStatus) {
        when (netStatus.status) {
            // A successful schedule request reloads the shared schedule; failures show the message
            // as a toast, and other statuses are ignored.
            Status.LOAD_SUCCESS -> {
                getStudyScheduleViewModel()?.loadData()
            }
            Status.LOAD_FAILED -> {
                ToastUtils.showToast(context, netStatus.msg)
            }
            else -> {
            }
        }
    }

    /**
     * 显示安排预学时间的弹窗
     */
    private fun showTimePicker(taskId: Long,
                               timeOptions: Array<ScheduleTimeOption>,
                               otherTime: Array<ScheduleTimeOption>,
                               selectedOption: ScheduleTimeOption?,
                               selectedIndex: Int) {
        context?.let { ctx ->
            val dialog = TimeOptionDialog(ctx)
            dialog.setOptions(timeOptions, selectedOption)
            dialog.listener = object : TimeOptionListener {
                override fun onTimeSelected(option: ScheduleTimeOption) {
                    // Selecting only records the option in the view model; nothing is scheduled
                    // until confirm.
                    getPreTaskViewModel().selectTimeOption(option)
                }

                override fun onCancel() {
                    // 弹出选其他日期
                    showOtherTimePicker(taskId, timeOptions, otherTime, selectedIndex)
                }

                override fun onConfirm(option: ScheduleTimeOption) {
                    getPreTaskViewModel().makeSchedule(taskId, option)
                    StudyEventTracker.reportScheduleChosen(tabId, "create_schedule", option.timeDesc)
                }
            }
            dialog.show()
        }
    }

    /**
     * 其他时间选择
     */
    private fun showOtherTimePicker(taskId: Long,
                                    timeOptions: Array<ScheduleTimeOption>,
                                    otherTime: Array<ScheduleTimeOption>,
                                    selectedIndex: Int) {
        // The picker builder needs the activity, so nothing opens once the fragment is detached.
        if (activity == null) return
        val optionsList = otherTime.map {
            TimeSectionItem(it)
        }
        // The picker takes PickerItem entries, so the TimeSectionItem list is handed over as that
        // type.
        val list = optionsList as List<PickerItem>
        // A stored index past the end of the list falls back to 0; for example, index 5 with 3
        // other times preselects the first one.
        val index = if (selectedIndex < list.size) {
            selectedIndex
        } else {
            0
        }
        pickerView = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, _, _, _ ->
            getPreTaskViewModel().makeSchedule(taskId, otherTime[options1])
            StudyEventTracker.reportScheduleChosen(tabId, "create_schedule_comfirm", otherTime[options1].timeDesc)
        })
                .setDefaultSelectedIndex(index)
                .setLabelCenter(true)
                .setSubmitText("确认")
                .setSubmitButtonEnable(false)
                .setTypeface(FontCache.instance.getTypeface(FontType.FONT_B_GB))
                .setCancelClickListener(View.OnClickListener {
                    // Cancelling the picker reopens the first dialog with whatever option the view
                    // model last recorded as selected.
                    showTimePicker(taskId, timeOptions, otherTime, getPreTaskViewModel().selectedTimeOption, selectedIndex)
                })
                .build<PickerItem>()
        pickerView?.setData(list)
        pickerView?.show()
    }

    private fun getPreTaskViewModel(): PreTaskViewModel {
        return preTaskViewModelLazy.value
    }

    /**
     * May return null; see the lazy initializer above.
     */
    private fun getStudyScheduleViewModel(): StudyScheduleViewModel? {
        return studyScheduleViewModelLazy.value
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.jy
    }
}
