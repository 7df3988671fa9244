/*
 * Puts a plugin controller, a tracking callback and an exercise listener behind one ViewModel, so
 * views call simple methods that forward to them. The owner must set the three lateinit
 * collaborators and the nullable data manager before any method uses them, or that call throws.
 * Pendant results go out through a suspend call. Its failures become a VideoShowAgainDialogEvent
 * on resultLiveData instead of an exception reaching the caller.
 */
package com.bytedance.eai.plugin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.eai.api.ExerciseListener
import com.bytedance.eai.api.PluginController
import com.bytedance.eai.api.VideoPluginCallback
import com.bytedance.eai.network.ApiError
import com.bytedance.edu.campai.model.nano.PendantResultData
import com.bytedance.eai.plugin.model.VideoPluginDataManager
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject

class VideoDataViewModel : ViewModel() {
    lateinit var videoEventTrack: VideoPluginCallback
    lateinit var videoPluginContext: PluginController
    var videoDataManager: VideoPluginDataManager? = null
    lateinit var audioEffectAction: ExerciseListener

    // 视频内结果提示
    var resultLiveData = MutableLiveData<VideoShowAgainDialogEvent>()
    var messageLiveData = MutableLiveData<String>()

    /**
     * Returns the controller's pluginType as it is, with no conversion here.
     */
    fun getVideoPosition(): Int {
        return videoPluginContext.pluginType
    }

    fun isPluginReady(): Boolean{
        return videoPluginContext.show()
    }

    /**
     * Passes time and the exercise flag unchanged to setPendantState.
     */
    fun seekVideo(time: Int, isExercise: Boolean = false){
        videoPluginContext.setPendantState(time, isExercise)
    }

    /**
     * Passes the mute flag straight to setVisible.
     */
    fun setPlayerMuted(mute: Boolean){
        videoPluginContext.setVisible(mute)
    }

    // 上报积分。。。?
    suspend fun submitPendantData(datas: Array<PendantResultData>): Int {
        // The result stays -1 whenever no reward count is read, which happens on a null response
        // or on any exception other than cancellation.
        var sumHotValue = -1
        try {
            // If videoDataManager is still null, the !! throws here, and the Throwable branch
            // below turns that into the dialog event with a result of -1.
            val data = videoPluginContext.reportPendantResult(videoDataManager!!.data, datas)
            if (data == null) {
                // LiveData value is set directly here, so this must resume on the main thread.
                resultLiveData.value = VideoShowAgainDialogEvent()
            } else {
                sumHotValue = data.rewardCoins
            }
        } catch (e: ApiError) {
            resultLiveData.value = VideoShowAgainDialogEvent()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of posting the dialog
            // event.
            throw e
        } catch (e: Throwable) {
            resultLiveData.value = VideoShowAgainDialogEvent()
        }
        return sumHotValue
    }

    // 音频特效
    fun playAudioEffect() {
        audioEffectAction.onStart()
    }

    fun pauseAudioEffect() {
        audioEffectAction.onPause()
    }

    fun stopAudioEffect() {
        audioEffectAction.onFinish()
    }

    // 上报事件
    fun trackQuizEvent(quizId: String, quizType: String, exerciseId: String, needLineCheck: Boolean){
        // The tracking methods pass every argument through to videoEventTrack unchanged.
        videoEventTrack.logStatusEvent(quizId, quizType, exerciseId, needLineCheck)
    }

    fun trackQuizResult(quizId: String, quizType: String, exerciseId: String, isLocal: Boolean, isSuccess: Boolean){
        videoEventTrack.logExerciseStatus(quizId, quizType, exerciseId, isLocal, isSuccess)
    }

    fun trackQuizTiming(quizId: String, quizType: String, exerciseId: String, duration: Long, isLocal: Boolean, isSuccess: Boolean, beginTime: Float, endTime: Float){
        videoEventTrack.logInteractEvent(quizId, quizType, exerciseId, duration, isLocal, isSuccess, beginTime, endTime)
    }

    /**
     * Declares the checked JSONException for Java callers, and nothing in this method catches it.
     */
    @Throws(JSONException::class)
    fun trackEvent(eventName: String, extra: JSONObject){
        videoEventTrack.logExtraData(eventName, extra)
    }

    companion object
}
