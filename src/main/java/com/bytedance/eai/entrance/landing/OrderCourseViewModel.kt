/*
 * Holds the state of a course booking screen: the lesson schedule on display and the index of the
 * chosen time option, both as LiveData. The screen fills them through updateSchedule and
 * selectTimeOption; submitSchedule then reads their current values. It builds a request with every
 * lesson id from the schedule and the time option at the chosen index. Progress goes out through
 * netStatus, as a start and then a success or a failure. Analytics events tag the page as
 * book_course.
 */
package com.bytedance.eai.entrance.landing

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.arch.io.SafeJson
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.eai.xspace.network.viewModelApiCall
import com.bytedance.edu.campai.model.nano.LessonScheduleLanding
import com.bytedance.edu.campai.model.nano.ReqOfSetUserLandingSchedule
import com.renrazo.campai.R
import com.ss.android.common.event.EventReporter.eventV3

class OrderCourseViewModel : BaseViewModel() {

    /**
     * This is an index into landingSchedule.timeOptions. It stays null until the user picks an
     * option, and submitSchedule treats a negative value the same as no choice.
     */
    val timeOptionIndex = MutableLiveData<Int>()
    val scheduleData = MutableLiveData<LessonScheduleLanding>()

    /**
     * postValue updates the value later on the main thread, so reading .value right after this
     * call may still return the old schedule.
     */
    fun updateSchedule(scheduleData:LessonScheduleLanding){
        this.scheduleData.postValue(scheduleData)
    }

    override fun trackPageEnter(intent: Intent?, bundle: Bundle?){
        val param = SafeJson.parseJsonObject(null)
        param.put("page_name", "book_course")
        eventV3("enter_page", param)
    }

    fun selectTimeOption(index:Int){
        timeOptionIndex.postValue(index)
    }



    fun submitSchedule(){
        // 如果用户没选时间，点击时则弹出提示
        if(timeOptionIndex.value == null || timeOptionIndex.value!! < 0){
            ToastUtils.showToast(AppContextManager.getContext(),"请选择课程预约时间")
            return
        }

        // The click is logged before the request, so it counts every attempt, whether or not the
        // submission succeeds.
        trackButtonClick("confirm")
        // 调服务端接口
        viewModelApiCall {
            request {
                // 发起提交请求
                netStatus.postValue(NetStatus(Status.LOAD_START))
                val req = ReqOfSetUserLandingSchedule()

                // 选定的课程id列表
                val selectedCourseIds = ArrayList<Long>()
                // Every lesson in the card is sent, not a user selection: lessons with ids 11 and
                // 12 give lessonIds [11, 12]. If the schedule or its lessonCard is null, the array
                // is empty.
                scheduleData.value?.lessonCard?.lessons?.forEach {
                    selectedCourseIds.add(it.lessonId)
                }
                req.lessonIds = selectedCourseIds.toLongArray()

                // 选定的时间
                timeOptionIndex.value?.let {
                    val landingSchedule = scheduleData.value?.landingSchedule
                    // The index picks the option by position, so index 1 sends the second time
                    // option. A null schedule leaves timeOption set to null.
                    req.timeOption = landingSchedule?.timeOptions?.get(it)
                }

                // 发请求
                val call = ApiFactory.newClientApi.setUserLandingSchedule(req)
                val resp = call.await()
                // Only errNo 0 counts as success. A null response or any other errNo falls through
                // to the failure status with string resource n5.
                if (resp?.errNo == 0) {
                    netStatus.postValue(NetStatus(Status.LOAD_SUCCESS))
                    // return@request leaves just the request block, so the failure post below is
                    // skipped.
                    return@request
                }
                netStatus.postValue(NetStatus(Status.LOAD_FAILED, AppContextManager.getContext().getString(R.string.n5)))
            }
            // This posts the same LOAD_FAILED message as a nonzero errNo, so observers cannot tell
            // the two failures apart.
            onError { e, errorStr ->
                netStatus.postValue(NetStatus(Status.LOAD_FAILED, AppContextManager.getContext().getString(R.string.n5)))
            }
        }
    }

    /**
     * This method is public so the screen can log other buttons under the same page name;
     * submitSchedule passes "confirm".
     */
    public fun trackButtonClick(buttonType:String){
        val param = SafeJson.parseJsonObject(null)
        param.put("page_name", "book_course")
        param.put("button_type", buttonType)
        eventV3("click_button", param)
    }
}
