/*
 * Loads the study home screen from one network call and turns the response into state for either a
 * pre-study tab page or a week-based lesson calendar. requestMainStudyData picks a week timestamp
 * from the current page style and calendar window, awaits myStudyHome, then on the main thread
 * hands the response to showStudyHome and reports progress through netStatus. showStudyHome
 * handles each study cell by type: pre-study cells rebuild subjectTabs and subjectCards and switch
 * pageStyle to PRE_STUDY, while calendar cells update a sliding list of schedule cards and publish
 * a ScheduleHomeState. The calendar list grows by one response at either end and is trimmed by 35
 * cards once it reaches 140; currentDayIndex, a public field not assigned here, decides which card
 * is selected after each load.
 */
package com.bytedance.eai.study.home

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.study.model.AppointmentItemInfo
import com.bytedance.eai.study.model.PreTaskType
import com.bytedance.eai.study.model.ScheduleHomeState
import com.bytedance.eai.study.model.StudyItemInfo
import com.bytedance.eai.study.model.SubjectModel
import com.bytedance.eai.study.model.TabModel
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.eai.xspace.network.viewModelApiCall
import com.bytedance.edu.campai.model.nano.AppointmentCell
import com.bytedance.edu.campai.model.nano.DateItem
import com.bytedance.edu.campai.model.nano.LessonCalendarCell
import com.bytedance.edu.campai.model.nano.LevelTestCell
import com.bytedance.edu.campai.model.nano.NoLessonCell
import com.bytedance.edu.campai.model.nano.RespOfStudyHome
import com.bytedance.edu.campai.model.nano.ScheduleCard
import com.bytedance.edu.campai.model.nano.StudyCell
import com.renrazo.campai.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 主页面VM
 */
class MainStudyViewModel : BaseViewModel() {

    /**
     * Switching to CALENDAR or PRE_STUDY is the signal for a first load; this value also decides
     * whether a week timestamp is sent on the next request.
     */
    var pageStyle = MutableLiveData<StudyMainPageStyle>()
    var subjectTabs = arrayListOf<TabModel>()
    /**
     * Rebuilt on every response; several entries can share one tab index, since each appointment
     * card gets its own SubjectModel.
     */
    var subjectCards = ArrayList<SubjectModel>()
    var calendarLiveData = MutableLiveData<ScheduleHomeState>()
    private var hasCache = false
    private val pageTag = "home"
    /**
     * Becomes true after the first successful response, which stops later first loads from posting
     * LOAD_START and lets them send the selected day's timestamp.
     */
    var hasLoaded = false
    /**
     * Set inside the request block and cleared on each exit path; while true, further requests are
     * dropped rather than queued.
     */
    var isLoading = false
    var calendarState: ScheduleHomeState? = null
    var currentDayIndex = 0
    /**
     * Sliding window of calendar day cards; may be replaced by a trimmed copy, so the list held in
     * calendarState.cards is reassigned on each calendar update.
     */
    private var scheduleCards = mutableListOf<ScheduleCard>()
    /**
     * When the window reaches this size after loading more, 35 cards are cut from the far end.
     */
    private var maxScheduleCards = 140
    private var weekSize = 7
    var noLessonLiveData = MutableLiveData<Boolean>()

    /**
     * Every intent triggers a fresh first load.
     */
    override fun handleIntent(intent: Intent?, savedInstanceState: Bundle?) {
        requestFirstLoad()
    }

    private fun requestFirstLoad() {
        requestMainStudyData(LoadStatus.FIRST_LOAD, null)
    }

    /**
     * Returns null for any position outside the current card window instead of throwing.
     */
    fun getDateItem(selectedPosition: Int): DateItem? {
        return if (selectedPosition in scheduleCards.indices) scheduleCards[selectedPosition].dateItem else null
    }

    fun refreshData(fromEvent: Boolean) {
        requestMainStudyData(LoadStatus.FIRST_LOAD, null, fromEvent)
    }

    /**
     * loadStatus picks both the week to request and how the returned calendar cards merge with the
     * current window; type only matters for left and right loads.
     */
    fun requestMainStudyData(loadStatus: LoadStatus, type: LoadingMoreType? = null, isCache: Boolean = false) {
        Logger2.info(
            "main_study",
            "requestMainStudyData loadStatus $loadStatus isLoading $isLoading hasCache $hasCache isInit $hasLoaded"
        )
        if (isLoading) {
            return
        }
        // Only the very first load with nothing shown shows a start state; refreshes keep the
        // current content on screen.
        if (loadStatus == LoadStatus.FIRST_LOAD && !hasCache && !hasLoaded) {
            netStatus.value = NetStatus(
                status = Status.LOAD_START,
                isFirsLoad = loadStatus == LoadStatus.FIRST_LOAD
            )
        }
        viewModelApiCall {
            request {
                isLoading = true
                // Read before the call, so the timestamp reflects the page style from the previous
                // response, or 0 when nothing has loaded yet.
                val targetWeekTimestamp = getTargetWeekTimestamp(loadStatus, pageStyle.value)
                Logger2.info("main_study", "requestMainStudyData call targetWeekTimestamp $targetWeekTimestamp")
                val callRsp = ApiFactory.newClientApi.myStudyHome(targetWeekTimestamp).await()
                isLoading = false
                // A null response or any nonzero errNo is reported as a generic server error
                // message; the screen state is left untouched.
                if (callRsp == null || callRsp.errNo != 0) {
                    Logger2.info("main_study", "requestMainStudyData LOAD_FAILED errNo ${callRsp?.errNo}")
                    netStatus.postValue(
                        NetStatus(
                            status = Status.LOAD_FAILED,
                            msg = AppContextManager.getContext().getString(R.string.network_server_error),
                            isFirsLoad = loadStatus == LoadStatus.FIRST_LOAD
                        )
                    )
                    return@request
                }
                Logger2.info("main_study", "requestMainStudyData LOAD_SUCCESS")
                // showStudyHome writes LiveData with setValue, so it must run on the main thread.
                withContext(Dispatchers.Main) {
                    showStudyHome(callRsp, loadStatus, targetWeekTimestamp, type, false)
                }
                // Set only after the response has been applied, so a failed first attempt still
                // counts as uninitialised.
                hasLoaded = true
                netStatus.postValue(
                    NetStatus(
                        status = Status.LOAD_SUCCESS,
                        isFirsLoad = loadStatus == LoadStatus.FIRST_LOAD
                    )
                )
            }
            // Transport-level failures land here; the callback's error message is passed through
            // as the failure text.
            failure { errorCode, errorMsg ->
                isLoading = false
                Logger2.info("main_study", "requestMainStudyData withFailureCallback errorMsg $errorMsg")
                netStatus.postValue(
                    NetStatus(
                        status = Status.LOAD_FAILED,
                        msg = errorMsg,
                        isFirsLoad = loadStatus == LoadStatus.FIRST_LOAD
                    )
                )
            }
        }
    }

    /**
     * Tabs and cards are cleared first, so a response with no pre-study cell leaves them empty.
     */
    fun showStudyHome(data: RespOfStudyHome, loadStatus: LoadStatus, timestamp: Long, type: LoadingMoreType?, isCache: Boolean) {
        Logger2.info("main_study", "show isCache $isCache")
        subjectTabs.clear()
        subjectCards.clear()
        // A null or empty cell list marks the page as having no lessons.
        data.studyCells?.let {
            if (it.isEmpty()) {
                noLessonLiveData.postValue(true)
            } else {
                it.forEachIndexed { _, cell ->
                    when (cell.cellType) {
                        // A pre-study cell with no tabs also counts as having no lessons.
                        2 -> {
                            // 预学页 tab
                            if (cell.tabGroup?.tabList.isNullOrEmpty()) {
                                noLessonLiveData.postValue(true)
                            } else {
                                showPreStudyCells(cell)
                            }
                        }
                        // Calendar cells carry their own schedule data; loadStatus and timestamp
                        // decide how it merges with the existing window.
                        3 -> {
                            // 日历
                            showCalendar(cell.calendarCell, loadStatus, timestamp, type, isCache)
                        }
                        else -> {
                            noLessonLiveData.postValue(true)
                        }
                    }
                }
            }
        } ?: run {
            noLessonLiveData.postValue(true)
        }
    }

    /**
     * Tab cell types 2 and 10 both produce a no-lesson card; unknown types add an empty
     * placeholder model so that tab still has content.
     */
    private fun showPreStudyCells(cell: StudyCell) {
        cell.tabGroup?.tabList?.forEachIndexed { index, tab ->
            subjectTabs.add(TabModel(tab.tableName, false, tab.subjectType))
            when (tab.cellType) {
                2 -> {
                    // 无课提示
                    addNoLessonCard(index, tab.noLesson, tab.subjectType)
                }
                10 -> {
                    addNoLessonCard(index, tab.noLesson, tab.subjectType)
                }
                11 -> {
                    // 预约
                    addAppointmentCards(index, tab.appointmentCell, tab.subjectType)
                }
                12 -> {
                    // 水平测试
                    addLevelTestCards(index, tab.levelTestCell, tab.subjectType)
                }
                else -> {
                    // 增加一个空的列表占位
                    subjectCards.add(SubjectModel(index))
                }
            }
        }
        // Set after all tabs and cards are built, so observers see the finished lists.
        pageStyle.value = StudyMainPageStyle.PRE_STUDY
    }

    /**
     * Returns 0 on every path outside the calendar, or when no reference card exists; 0 makes
     * showCalendar use the server's showIdx on a first load.
     */
    fun getTargetWeekTimestamp(loadStatus: LoadStatus, pageStyle: StudyMainPageStyle?): Long {
        if (pageStyle != StudyMainPageStyle.CALENDAR) {
            return 0
        }
        val nextWeekTimestamp = when (loadStatus) {
            // A repeat first load asks for the week of the selected day, so the same day stays on
            // screen after a refresh.
            LoadStatus.FIRST_LOAD -> if (hasLoaded && currentDayIndex in scheduleCards.indices) {
                // 第一次不传源于哪一天, 后续根据切换天传递
                scheduleCards[currentDayIndex].dateItem?.dateTime ?: 0
            } else {
                0
            }
            // Steps one week past the last loaded card: the offset is 7 * 24 * 3600 = 604800,
            // which is one week if dateTime counts seconds.
            LoadStatus.RIGHT_LOAD_MORE -> {
                (scheduleCards.lastOrNull()?.dateItem?.dateTime)?.plus(7 * 24 * 3600)
            }
            // Mirrors the right load: the first card's dateTime minus 604800.
            LoadStatus.LEFT_LOAD_MORE -> {
                scheduleCards.firstOrNull()?.dateItem?.dateTime?.minus(7 * 24 * 3600)
            }
            else -> {
                0
            }
        }

        return nextWeekTimestamp ?: 0
    }

    /**
     * Builds a new ScheduleHomeState on each call; cardCount receives the index to select,
     * computed per load direction from currentDayIndex and the window size.
     */
    private fun showCalendar(
            cell: LessonCalendarCell,
            loadStatus: LoadStatus,
            timestamp: Long,
            type: LoadingMoreType?,
            isCache: Boolean
    ) {
        calendarState = ScheduleHomeState()
        calendarState?.loading = isCache
        calendarState?.tips = cell.scheduleToast
        calendarState?.secondaryButton = cell.guideButton
        if (cell.scheduleCard?.isNotEmpty() == true) {
            // Starts from the current selection, so any loadStatus outside the three handled cases
            // keeps it.
            var newCardCount = currentDayIndex
            when (loadStatus) {
                LoadStatus.FIRST_LOAD -> {
                    scheduleCards.clear()
                    scheduleCards.addAll(cell.scheduleCard)
                    // After a timestamp-based reload only one week is returned, so the day keeps
                    // its weekday: currentDayIndex 10 becomes 10 % 7 = 3.
                    newCardCount = if (timestamp != 0L) {
                        // 切换学情时, 显示星期中选中日期的课表
                        currentDayIndex % 7
                    } else {
                        cell.showIdx
                    }
                    calendarState?.firstPage = cell.leftHasMore
                    calendarState?.lastPage = cell.rightHasMore
                }
                LoadStatus.LEFT_LOAD_MORE -> {
                    // For a non-calendar left load, selection moves to index 6, the last day of
                    // the prepended week.
                    newCardCount = if (type == LoadingMoreType.CALENDAR) {
                        currentDayIndex
                    } else {
                        weekSize - 1
                    }
                    scheduleCards.addAll(0, cell.scheduleCard.asList())
                    // The oldest side is kept here; the newest 35 cards are cut and lastPage is
                    // forced true so the right edge can load again.
                    if (scheduleCards.size >= maxScheduleCards) {
                        // 超过上限，移除末尾数据
                        scheduleCards = scheduleCards.dropLast(35).toMutableList()
                        calendarState?.lastPage = true
                    }
                    calendarState?.firstPage = cell.leftHasMore
                }
                LoadStatus.RIGHT_LOAD_MORE -> {
                    // A calendar-type right load moves the selection one week forward; otherwise
                    // it jumps to the first new card, whose index equals the old size.
                    newCardCount = if (type == LoadingMoreType.CALENDAR) {
                        currentDayIndex + weekSize
                    } else {
                        scheduleCards.size
                    }
                    scheduleCards.addAll(cell.scheduleCard)
                    // 超过上限，移除开头数据
                    if (scheduleCards.size >= maxScheduleCards) {
                        // Example: size 133 plus 7 reaches 140, the first 35 are dropped leaving
                        // 105, and a selection of 133 shifts to 98.
                        scheduleCards = scheduleCards.drop(35).toMutableList()
                        newCardCount -= 35
                        calendarState?.firstPage = true
                    }
                    calendarState?.lastPage = cell.rightHasMore
                }
                else -> {
                }
            }
            // Written only when cards arrived; with an empty response cardCount is left at its
            // default in the new state.
            calendarState?.cardCount = newCardCount
        } else {
            // 空数据, 说明是切换学情, 否则是选择日历更新日历状态
            if (loadStatus == LoadStatus.FIRST_LOAD) {
                // An empty first-load response empties the window, while empty left or right loads
                // keep it.
                scheduleCards.clear()
            }
        }
        calendarState?.primaryButton = cell.scheduleButton
        calendarState?.offset = cell.makeupLessonNum
        calendarState?.cards = scheduleCards

        // First loads signal through pageStyle and observers read calendarState; left and right
        // loads push the state through calendarLiveData.
        if (loadStatus == LoadStatus.FIRST_LOAD) {
            pageStyle.value = StudyMainPageStyle.CALENDAR
        } else {
            calendarLiveData.value = calendarState
        }
    }

    /**
     * All level-test groups of one tab go into a single SubjectModel, followed by the optional
     * button; the model is added even if it ends up with no items.
     */
    private fun addLevelTestCards(index: Int, levelTest: LevelTestCell, subjectType: Int) {
        val subjectModel = SubjectModel(index, subjectType)
        levelTest.lessonCards?.forEachIndexed { cardIndex, card ->
            card.cards?.forEachIndexed { index, lessonCard ->
                val cardGroupName = if (index == 0) card.cardGroupName else ""
                // Items carry their group index and group count, and only a group's first item
                // gets the group name.
                val itemInfo = StudyItemInfo(cardGroupName, cardIndex, levelTest.lessonCards.size, index)
                itemInfo.subjectType = subjectType
                itemInfo.expanded = lessonCard.isHighlight
                when (lessonCard.type) {
                    1 -> {
                        // 水平测试
                        itemInfo.bindLevelTestCard(lessonCard.testCardMeta)
                    }
                    2 -> {
                        // 课节任务
                        itemInfo.bindLessonTask(lessonCard.lessonMeta)
                    }
                    3 -> {
                        // 学情报告
                        itemInfo.bindReportCard(lessonCard.reportCardMeta)
                    }
                }
                // An item is kept only when taskType is non-null after the type switch.
                if (itemInfo.taskType != null) {
                    subjectModel.items.add(itemInfo)
                }
            }
        }
        levelTest.button?.let {
            subjectModel.items.add(it)
        }
        subjectCards.add(subjectModel)
    }

    /**
     * Each appointment card becomes its own SubjectModel with one item, so a null list adds
     * nothing for this tab.
     */
    private fun addAppointmentCards(index: Int, appointmentCell: AppointmentCell, subjectType: Int) {
        appointmentCell.appointmentCards?.forEachIndexed { cardIndex, appointmentCard ->
            val subjectModel = SubjectModel(index, subjectType)
            // Every appointment item uses position 0 of a group of size 1, with cardIndex as its
            // last argument.
            val itemInfo = AppointmentItemInfo(appointmentCell.cellName, 0, 1, cardIndex)
            itemInfo.itemType = subjectType
            itemInfo.taskType = PreTaskType.APPOINTMENT
            itemInfo.expInfo = appointmentCard.expInfo
            subjectModel.items.add(itemInfo)
            subjectCards.add(subjectModel)
        }
    }

    /**
     * One model per tab that holds only the no-lesson data, with no items.
     */
    private fun addNoLessonCard(index: Int, noLessonCell: NoLessonCell, subjectType: Int) {
        val subjectModel = SubjectModel(index, subjectType)
        subjectModel.noLessonCell = noLessonCell
        subjectCards.add(subjectModel)
    }
}
