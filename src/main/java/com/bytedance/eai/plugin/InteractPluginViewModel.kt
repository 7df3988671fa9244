/*
 * Runs an interactive exercise plugin. It builds a data helper from the plugin's data and forwards
 * each answer event to the event reporter, then submits the finished result. The outcome is
 * published as either a reward event or a retry-dialog event through the two LiveData fields. The
 * lateinit reporters must be assigned before initInteractor, and initInteractor must run before
 * submitInteractResult, because both use interactor with a non-null assertion.
 */
package com.bytedance.eai.plugin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.api.EventReporter
import com.bytedance.eai.api.InteractPluginData
import com.bytedance.eai.api.InteractReporter
import com.bytedance.eai.api.PluginLauncher
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.h5.AnswerReporter
import com.bytedance.eai.h5.InteractDataHelper
import com.bytedance.eai.network.ApiError
import com.bytedance.edu.campai.model.nano.InteractiveInfo
import com.bytedance.edu.campai.model.nano.RespReportInteractiveComponentData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class InteractPluginViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "InteractPluginViewModel"
    }
    lateinit var interactSettings: PluginLauncher

    lateinit var interactPluginContext: InteractReporter
    lateinit var interactEventTrack: EventReporter
    var interactor: InteractDataHelper? = null
    var interactiveInfo: InteractiveInfo? = null
    var stateLiveData = MutableLiveData<InteractShowAgainDialogEvent>()
    var rewardLiveData = MutableLiveData<RequestSuccessEvent>()

    fun initInteractor() {
        // The plugin data is cast to InteractPluginData here and again below, so any other data
        // type throws a ClassCastException.
        interactor = InteractDataHelper((interactPluginContext.data as InteractPluginData).slideBase, object : AnswerReporter {
            override fun reportAnswer(quizId: String, quizType: String, exerciseId: String, answer: Long, power: Boolean, correct: Boolean, nextTime: Float, totalTime: Float) {
                // The last parameter of the tracking call keeps its default value
                interactEventTrack.sendEventInteractSubmitExercise(quizId, quizType, exerciseId, answer, power, correct, nextTime)
            }

            override fun reportAnswerStatus(quizId: String, quizType: String, exerciseId: String, status: Boolean) {
                interactEventTrack.sendEventExerciseResult(quizId, quizType, exerciseId, status)
            }
        })
        interactiveInfo = (interactPluginContext.data as InteractPluginData).interactiveInfo
        // Fails with a NullPointerException if the plugin data carries no interactiveInfo.
        interactor!!.startInteraction(interactiveInfo!!, false)
    }

    fun submitInteractResult() {
        Logger2.info(TAG, "submitInteractResult")
        viewModelScope.launch {
            var interactResultData: RespReportInteractiveComponentData? = null
            try {
                // finishAndGetResult is evaluated before reportResult is called.
                interactResultData = interactPluginContext.reportResult(interactPluginContext.data as InteractPluginData, interactor!!.finishAndGetResult())
            } catch (e: ApiError) {
                Logger2.warn(TAG, "submitAnswer: ${e.mErrorTips}")
                // viewModelScope runs on the main dispatcher, so the value can be set directly
                // rather than posted.
                stateLiveData.value = InteractShowAgainDialogEvent()
                return@launch
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.warn(TAG, "submitAnswer: ${e.message}")
                stateLiveData.value = InteractShowAgainDialogEvent()
                return@launch
            }
            // A null response is treated like a failure and also triggers the retry dialog.
            if (interactResultData != null) {
                rewardLiveData.value = RequestSuccessEvent(interactResultData.rewardCoins)
            } else {
                stateLiveData.value = InteractShowAgainDialogEvent()
            }
        }
    }
}
