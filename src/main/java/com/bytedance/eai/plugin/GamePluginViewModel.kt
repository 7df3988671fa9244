/*
 * Drives one hosted mini game from launch to result submission. loadGame waits for
 * GameTaskScheduler to report the game ready, records startTime and publishes the launch
 * parameters through gameLaunchData. submit sends gameData through the controller and reports the
 * outcome through the LiveData fields and optional callbacks. gamePluginContext must be assigned
 * before gameId is first read or either method runs. reportGameLaunch forwards load metrics tagged
 * with the same gameId.
 */
package com.bytedance.eai.plugin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bytedance.eai.api.GamePluginData
import com.bytedance.eai.api.MiniGameController
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.plugin.messagehandler.BizError
import com.bytedance.eai.plugin.model.GameParams
import com.bytedance.eai.xspace.user.UserEntity
import com.bytedance.news.common.service.manager.a
import com.ss.android.common.applog.TeaAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class GamePluginViewModel(application: Application, var savedStateHandle: SavedStateHandle)
    : AndroidViewModel(application) {

    /**
     * Resolved on first read and cached after that. The read throws if gamePluginContext is still
     * unassigned or if its data is not a GamePluginData.
     */
    val gameId: String by lazy { (gamePluginContext.data as GamePluginData).gameId }
    lateinit var gamePluginContext: MiniGameController
    /**
     * Read once at construction; a null lookup counts as false.
     */
    val usingTestVersion: Boolean =
        a.a(ProjectModeApi::class)?.usingXSGameTestVersion() ?: false

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    val errorTips: MutableLiveData<String> = MutableLiveData()
    val submitting = MutableLiveData<Boolean>()
    val miniGameCoins = MutableLiveData<Int>()

    val submitSucceeded = MutableLiveData<Boolean>()

    val extraInfo = MutableLiveData<String>()
    val pendingState = MutableLiveData<String>()

    val gameLaunchData = MutableLiveData<GameParams>()

    val errorMessage = MutableLiveData<String>()

    /**
     * Stays -1 until loadGame passes the readiness wait.
     */
    var startTime : Long = -1
    /**
     * Sent unchanged by submit, so it must be filled in before submit is called.
     */
    var gameData: String = ""

    fun loadGame() {
        // On the main thread, Main.immediate runs the block at once up to its first suspension
        // instead of posting it.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            Logger2.info(GamePluginViewModel.TAG, "startGame before canLaunchSync gameId = $gameId")
            GameTaskScheduler.awaitReady(gameId)
            Logger2.info(GamePluginViewModel.TAG, "startGame after canLaunchSync")
            // Taken after awaitReady returns, so the time spent waiting is not counted.
            startTime = System.currentTimeMillis()
            gameLaunchData.setValue(GameParams(
                (gamePluginContext.data as GamePluginData).gameId,
                mapOf("debug" to usingTestVersion, "schema" to "sslocal://microgame?app_id=" + gameId + "&version_type=" + if (usingTestVersion) "latest" else "current"),
                JSONObject().apply {
                    put("clientType" , "android")
                    put("versionName" , AppContext2.getVersionName())
                    put("versionCode" , "${AppContext2.getVersionCode()}")
                    // Empty when no user is logged in or the user is not a UserEntity.
                    put("uid" , (a.a(AccountApi::class)?.getLoginUser() as? UserEntity)?.userId.orEmpty())
                    put("did" , TeaAgent.getServerDeviceId())
                    put("miniGameId" , gameId)
                    put("miniGameType" , (gamePluginContext.data as GamePluginData).gameType)
                    put("startTime" , startTime)
                }
            ))
        }
    }

    fun submit(onSuccess: (() -> Unit)? = null, onError: ((Int, String) -> Unit)? = null) {
        // viewModelScope runs on the main dispatcher by default, so the LiveData value setters
        // below are called on the main thread.
        viewModelScope.launch {
            submitting.value = true
            Logger2.info(GamePluginViewModel.TAG, "submit game data: $gameData")
            try {
                var respOfReportMiniGameResult = gamePluginContext.submitResult(gameData)
                if (respOfReportMiniGameResult != null) {
                    // Only errNo 0 counts as success. Any other code is passed to onError as
                    // SERVERERROR together with the server's errTips.
                    if (respOfReportMiniGameResult.errNo == 0) {
                        Logger2.info(GamePluginViewModel.TAG, "submit game succeed")
                        miniGameCoins.value = respOfReportMiniGameResult.miniGameCoins
                        submitSucceeded.value = true
                        onSuccess?.invoke()
                    } else {
                        errorTips.value = respOfReportMiniGameResult.errTips
                        errorMessage.value = respOfReportMiniGameResult.errTips
                        Logger2.info(GamePluginViewModel.TAG, "submit game failed errTips: ${respOfReportMiniGameResult.errTips}")
                        onError?.invoke(BizError.SERVERERROR.value, respOfReportMiniGameResult.errTips)
                    }
                } else {
                    // A null response updates errorMessage but leaves errorTips unchanged.
                    errorMessage.value = "服务器异常"
                    onError?.invoke(BizError.SERVERERROR.value, "服务器异常")
                }

            } catch (throwable: Throwable) {
                // ApiError and every other throwable are both reported as NETWORKERROR. Null tips
                // or messages reach onError as an empty string.
                if (throwable is ApiError) {
                    throwable.printStackTrace()
                    errorMessage.value = throwable.mErrorTips
                    onError?.invoke(BizError.NETWORKERROR.value, throwable.mErrorTips ?: "")
                } else {
                    errorMessage.value = throwable.message ?: ""
                    onError?.invoke(BizError.NETWORKERROR.value, throwable.message ?: "")
                }
            } finally {
                // Clears the flag on every path, including after an exception.
                submitting.value = false
            }
        }

    }

    fun debugLog(msg: String) {
        // Only queries the debug mode; the message itself is not shown.
        a.a(ProjectModeApi::class)?.isDebugMode()
    }

    fun reportGameLaunch(success: Boolean, duration: Long, cached:Boolean) {
        // Uses the lazily resolved gameId, so gamePluginContext must already be set.
        GameLoadReporter.reportGameLoadResult(
            success,
            duration,
            cached,
            gameId
        )
    }

    companion object {
        const val TAG = "GamePluginViewModel"
    }
}
