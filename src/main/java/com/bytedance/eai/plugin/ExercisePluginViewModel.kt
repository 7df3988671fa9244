/*
 * Holds data for a single-exercise plugin and reports outcomes to the fragment through LiveData.
 * showExercise wraps incoming plugin data in ExerciseModel and publishes SHOW_EXERCISE.
 * buildFeedBackVideoItem reads that model to make a feedback video item unless the exercise is
 * already answered. submitExerciseAnswer sends answers through pluginContext in viewModelScope and
 * turns the response into coin events or a show-again dialog event. pluginContext is lateinit, so
 * it must be assigned before either of those two is used.
 */
package com.bytedance.eai.plugin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.api.ExerciseController
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.api.FeedbackVideoItem
import com.bytedance.eai.api.FeedBackVideoTitleBarStatus
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.mvvm.BaseAndroidViewModel
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.meituan.robust.ChangeQuickRedirect
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ExercisePluginViewModel(application: Application) : BaseAndroidViewModel(application) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "ExercisePluginViewModel"
    }


    lateinit var pluginContext: ExerciseController

    /**
     * Null until showExercise runs, and buildFeedBackVideoItem returns null while it is.
     */
    var exerciseData: ExerciseModel? = null

    var statusLiveData: MutableLiveData<ExerciseInStatus> = MutableLiveData()
    var showAgainLiveData: MutableLiveData<ExerciseShowAgainDialogEvent> = MutableLiveData()
    var rewardLiveData: MutableLiveData<AddCoinEvent> = MutableLiveData()
    var coinLiveData: MutableLiveData<RequstSuccessEvent> = MutableLiveData()

    //显示习题数据
    fun showExercise(model: ExercisePluginData) {
        // Setting LiveData.value directly requires the main thread, so this must be called there.
        exerciseData = ExerciseModel(model)
        statusLiveData.value = ExerciseInStatus.SHOW_EXERCISE
    }

    //构造FeedbackVideoItem
    fun buildFeedBackVideoItem(isExercise: Boolean, isTriggerByFeeling: Boolean): FeedbackVideoItem? {
        // Returns null when there is no model or no status info, and also when that exercise is
        // already answered, so the item's isAnswered argument is always false.
        return exerciseData?.statusInfo?.let { feedbackVideo ->
            val isAnswered = exerciseData?.isAnswered(feedbackVideo.exerciseId) ?: false
            if (isAnswered) return null
            val cover = feedbackVideo.firstFrame
            val videoId = feedbackVideo.vid
            val videoModel = feedbackVideo.videoModel
            val speedLableContent = feedbackVideo.firstFrame
            val durationMs = feedbackVideo.durationMs
            // A feeling-triggered video keeps the default title bar; any other trigger gets a
            // close button.
            val closeBtnSite = if (isTriggerByFeeling) {
                FeedBackVideoTitleBarStatus.DEFAULT
            } else {
                FeedBackVideoTitleBarStatus.CLOSE
            }
            Logger2.info(TAG, "FeedBackVideoFragment vid:$videoId   duration: ${feedbackVideo.durationMs}")
            // The vid is saved under the plugin's id each time an item is about to be returned.
            FeedbackVideoLocalDataUtil.saveFeedbackVideoVid(pluginContext.id, videoId, "ExercisePluginFragment#playFeedBackVideoItem()")
            FeedbackVideoItem(videoModel, cover, videoId,
                durationMs,
                feedbackVideo.exerciseId, closeBtnSite, speedLableContent, isAnswered, isExercise, exerciseData?.label, pluginContext.startTime)
        }
    }


    fun submitExerciseAnswer(vararg answerList: TestAnswerV2) {
        Logger2.debug(TAG, "submitExerciseAnswer")

        // viewModelScope runs on the main thread, so the LiveData values below can be set
        // directly; the job is cancelled when the view model is cleared.
        viewModelScope.launch {
            val respOfExerciseAnswer = try {
                pluginContext.submitAnswers(arrayOf(*answerList))
            } catch (e: ApiError) {
                Logger2.warn(TAG, "submitAnswer: ${e.mErrorTips}")
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.warn(TAG, "submitAnswer: ${e.message}")
                null
            }
            if (respOfExerciseAnswer != null) {
                //计算金币
                var rewardCoins = 0
                // Sums every reward entry: {a=2, b=3} gives 5; with no map the total stays 0 and
                // both events still fire.
                respOfExerciseAnswer.exerciseRewardCoins?.run {
                    entries.forEach { (_, value) -> rewardCoins += value }
                }
                // A negative total, possible only with negative entries, skips the reward event,
                // but coinLiveData still receives it.
                if (rewardCoins >= 0) {
                    rewardLiveData.value = AddCoinEvent(rewardCoins)
                }
                coinLiveData.value = RequstSuccessEvent(rewardCoins)
            } else {
                // Any caught error ends here and asks the user to try again.
                showAgainLiveData.value = ExerciseShowAgainDialogEvent()
            }
        }
    }
}
