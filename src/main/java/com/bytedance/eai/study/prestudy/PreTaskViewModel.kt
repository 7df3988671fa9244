/*
 * Stores the user's chosen schedule time option and submits a schedule request, reporting the
 * result through the inherited netStatus as LOAD_SUCCESS or LOAD_FAILED. makeSchedule uses only
 * its arguments, not the stored selection.
 */
package com.bytedance.eai.study.prestudy

import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.eai.xspace.network.viewModelApiCall
import com.bytedance.edu.campai.model.nano.ReqOfSetUserExpSchedule
import com.bytedance.edu.campai.model.nano.ScheduleTimeOption
import com.renrazo.campai.R

class PreTaskViewModel : BaseViewModel() {

    var selectedTimeOption: ScheduleTimeOption? = null

    fun selectTimeOption(timeChosen: ScheduleTimeOption) {
        selectedTimeOption = timeChosen
    }

    fun makeSchedule(sourceId: Long, timeChoose: ScheduleTimeOption) {
        viewModelApiCall {
            exe {
                val data = ApiFactory.newClientApi.setUserExpSchedule(ReqOfSetUserExpSchedule().apply {
                    this.sourceId = sourceId
                    this.timeOption = timeChoose
                }).await()
                // The request succeeds only when a response arrives and its errNo is 0. A null
                // response or any other errNo posts a fixed localized message.
                if (data != null && data.errNo == 0) {
                    netStatus.postValue(NetStatus(Status.LOAD_SUCCESS))
                } else {
                    val errMsg = AppContextManager.getContext().getString(R.string.n5)
                    netStatus.postValue(NetStatus(Status.LOAD_FAILED, errMsg))
                }
            }
            // Errors raised by the call itself end here and post the message they carry.
            failed { code, msg ->
                netStatus.postValue(NetStatus(Status.LOAD_FAILED, msg))
            }
        }
    }
}
