/*
 * Fetches the lesson schedule, publishes it through scheduleData and loading/failure states
 * through netStatus, and derives per-tab selection state from the response. parseArguments should
 * run before loadData, because the tab loop reads subject, lessonType and makeUpSwitch. The sparse
 * arrays are keyed by top-level tab index.
 */
package com.bytedance.eai.study.schedule

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.study.model.ScheduleModel
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.apiCall
import com.bytedance.eai.xspace.network.await
import com.bytedance.router.i
import com.renrazo.campai.R

class StudyScheduleViewModel : BaseViewModel() {
    val scheduleData = MutableLiveData<ScheduleModel>()
    val showTypes = SparseArray<CourseListShowType>()
    val subTabIndices = SparseIntArray()
    val anchorIndices = SparseIntArray()
    var selectedTabIndex = 0
    var isFirstLoad = true
    var makeUpSwitch = 0
    var lessonType = 0
    var subject = 0

    fun loadData() {
        initData()
    }

    private fun initData() {
        this.apiCall {
            loading {
                // LOAD_START is posted only while no schedule exists, so a reload keeps the shown
                // content instead of switching to a loading state.
                if (scheduleData.value == null) {
                    netStatus.postValue(NetStatus(Status.LOAD_START))
                }
                val result = ApiFactory.newClientApi.myLessonScheduleV3("1").await()
                if (result != null && result.errNo == 0) {
                    netStatus.postValue(NetStatus(Status.LOAD_SUCCESS))
                    val scheduleModel = ScheduleModel(result.title).parseSchedule(result)
                    // Read before the postValue below, so it is true only when no earlier model
                    // has been set.
                    isFirstLoad = scheduleData.value == null
                    // If several tabs match subject, the last one wins; if none match,
                    // selectedTabIndex keeps its previous value.
                    result.lessonTabs?.forEachIndexed { i, tabL1 ->
                        if (subject == tabL1.subject) {
                            selectedTabIndex = i
                        }
                        // Every top tab gets the same type: MAKE_UP when makeUpSwitch is 2,
                        // otherwise ALL.
                        showTypes.put(i, if (makeUpSwitch == 2) CourseListShowType.MAKE_UP else CourseListShowType.ALL)
                        tabL1.subTabs?.forEachIndexed { j, tabL2 ->
                            if (tabL2.showType == lessonType) {
                                // Tabs with no sub-tab matching lessonType get no entry.
                                subTabIndices.put(i, j)
                            }
                            if (tabL2.showType == 1) {
                                anchorIndices.put(i, tabL2.anchorIdx)
                            }
                        }
                    }
                    // Posted after the index maps are filled, so observers reading them see the
                    // values for this response.
                    scheduleData.postValue(scheduleModel)
                } else {
                    // A null result or non-zero errNo shows the generic server error; thrown
                    // errors go to onError with their own message.
                    netStatus.postValue(NetStatus(Status.LOAD_FAILED, AppContext2.getContext().getString(R.string.network_server_error)))
                }
            }
            onError = { _, message ->
                netStatus.postValue(NetStatus(Status.LOAD_FAILED, message))
            }
        }
    }

    fun parseArguments(intent: Intent?, bundle: Bundle?) {
        val parser = i.a(intent?.extras)
        // Each value falls back to 0 when the parser or the key yields null.
        makeUpSwitch = parser?.b("makeup_switch") ?: 0
        lessonType = parser?.b("lesson_type") ?: 0
        subject = parser?.b("subject") ?: 0
    }
}
