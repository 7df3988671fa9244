/*
 * Runs a landing flow: it fetches the user's landing record, reports loading progress through
 * netStatus, and then either signals that the flow is finished or walks the server-provided step
 * list one entry per call. loadLanding stores the record in userLanding, and nextStep reads its
 * step list and advances stepIndex. Results reach observers only through finishLiveData,
 * skipLiveData and scheduleLiveData, all set with postValue.
 */
package com.bytedance.eai.entrance.landing

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.eai.xspace.network.viewModelApiCall
import com.bytedance.edu.campai.model.nano.LessonScheduleLanding
import com.bytedance.edu.campai.model.nano.RespOfUserLanding
import com.renrazo.campai.R

class LandingViewModel: BaseViewModel() {

    var userLanding: RespOfUserLanding? = null
    /**
     * Position in userLanding.step of the next step to emit; it only ever increases and
     * loadLanding does not reset it, so a reload continues from the current position.
     */
    private var stepIndex = 0

    val finishLiveData = MutableLiveData<Boolean>()
    val skipLiveData = MutableLiveData<Boolean>()
    val scheduleLiveData = MutableLiveData<LessonScheduleLanding>()

    override fun handleIntent(intent: Intent?, savedInstanceState: Bundle?) {
        loadLanding()
    }

    fun loadLanding() {
        viewModelApiCall {
            onSuccess {
                netStatus.postValue(
                    NetStatus(
                        Status.LOAD_START
                    )
                )
                val api = ApiFactory.newClientApi.getUserLanding(1)
                val resp = api.await()
                // Only errNo 0 counts as success; a null response or any other code reports
                // LOAD_FAILED with the server error string.
                if (resp?.errNo == 0) {
                    netStatus.postValue(
                        NetStatus(
                            Status.LOAD_SUCCESS
                        )
                    )
                    // Stored before branching because nextStep reads the step list from this
                    // field.
                    userLanding = resp
                    Logger2.info("landing", "landing load success isFinishLanding ${userLanding?.isFinishLanding} step ${userLanding?.step}")
                    if (userLanding?.isFinishLanding == true) {
                        finishLiveData.postValue(true)
                    } else {
                        val step = userLanding?.step
                        // A present but empty step list finishes right away; a null list falls
                        // through to nextStep, which then finishes too.
                        if (step != null && step.isEmpty()) {
                            finishLiveData.postValue(true)
                        } else {
                            nextStep()
                        }
                    }
                } else {
                    netStatus.postValue(
                        NetStatus(
                            Status.LOAD_FAILED, AppContextManager.context.getString(R.string.network_server_error)
                        )
                    )
                }
            }
            // Transport errors report the same failure message as a non-zero errNo.
            onError { _, _ ->
                netStatus.postValue(
                    NetStatus(
                        Status.LOAD_FAILED, AppContextManager.context.getString(R.string.network_server_error)
                    )
                )
            }
        }
    }

    fun nextStep() {
        val step = userLanding?.step
        // A missing list or an out-of-range index ends the flow; for steps [10, 20], the first
        // call posts skip, the second posts the schedule, and the third finishes.
        if (step == null || step.isEmpty() || stepIndex >= step.size || stepIndex < 0) {
            finishLiveData.postValue(true)
            return
        }

        Logger2.info("landing", "nextStep ${step[stepIndex]}")
        // Step codes: 10 posts the skip event, 20 posts the schedule landing, anything else finishes
        when(step[stepIndex]) {
            10 -> {
                skipLiveData.postValue(true)
            }
            20 -> {
                // With no schedule landing in the record, code 20 posts nothing, yet the index
                // still advances.
                userLanding?.scheduleLanding?.let {
                    scheduleLiveData.postValue(it)
                }
            }
            else -> {
                finishLiveData.postValue(true)
            }
        }

        // Advanced after every step, including the finishing else branch, so repeated calls keep
        // moving toward the end check.
        stepIndex++
    }

    fun logout() {
        // The safe calls skip logout and gotoLogin2 when the lookup returns null; logout runs
        // before the login screen is requested with withClean set.
        com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.logout("user_logout")
        com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.gotoLogin2(
            application = AppContextManager.getApplication(),
            source = "exit",
            withClean = true
        )
    }
}
