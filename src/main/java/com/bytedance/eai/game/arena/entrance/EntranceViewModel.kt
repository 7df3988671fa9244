/*
 * Moves a knowledge-race entrance screen through the stages of a stage LiveData. It loads
 * start-page info for the rank stage, matches a rival, then fetches the race's exercises and moves
 * on to the PK and battle stages. Each network step runs inside viewModelApiCall and reads taskId
 * from the shared repository; if there is no taskId, it posts FINISH instead of calling the
 * network. The PK stage is posted only once the user has asked for it and exercises are stored,
 * whichever happens last. A failed exercise load calls cancelArena, and the cancelled flag makes a
 * late exercise response be ignored.
 */
package com.bytedance.eai.game.arena.entrance

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.game.arena.ArenaEventTracker
import com.bytedance.eai.game.arena.repository.RoundState
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.eai.xspace.network.viewModelApiCall
import com.bytedance.edu.campai.model.nano.ReqOfStartKnowledgeRace
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceMatchPlayers
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceStartPageInfo
import com.renrazo.campai.R

class EntranceViewModel : BaseViewModel() {

    /**
     * Shared with the rest of the race; each network method posts FINISH while it or its taskId is
     * null.
     */
    var repository: RoundState? = null

    var startPageInfo: RespOfGetKnowledgeRaceStartPageInfo? = null
    var matchResult: RespOfGetKnowledgeRaceMatchPlayers? = null
    /**
     * Set by cancelArena and cleared after a successful match; loadArenaExercises checks it after
     * its await.
     */
    var cancelled: Boolean = false
    /**
     * Records a PK tap that arrived before exercises were stored, so loadArenaExercises can show
     * PK itself.
     */
    var pkRequested: Boolean = false

    val stage = MutableLiveData<EntranceStage>()
    /**
     * Written by showRank just before RANK is posted, so the RANK stage can read whether to
     * animate; cancelArena passes false.
     */
    var animateRank: Boolean = true

    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    fun onEnter(intent: Intent?, savedInstanceState: Bundle?) {
        loadArena(true)
    }

    fun loadArena(needAnim: Boolean) {
        viewModelApiCall {
            onSuccess {
                if (repository?.taskId == null) {
                    stage.postValue(EntranceStage.FINISH)
                    return@onSuccess
                }
                // Posts a loading status only when no page info is held yet, so a reload after
                // cancelArena doesn't post LOAD_START over the page already shown.
                if (startPageInfo == null) {
                    netStatus.postValue(NetStatus(Status.LOAD_START))
                }
                val request = ApiFactory.newClientApi.getKnowledgeRaceStartPageInfo(repository!!.taskId!!)
                val response = request.await()
                // Success means a non-null response with errNo 0; anything else falls through to
                // the error hint below.
                if (response != null && response.errNo == 0) {
                    netStatus.postValue(NetStatus(Status.LOAD_SUCCESS))
                    Logger2.info("arenaLog", "loadArena success")

                    startPageInfo = response

                    showRank(needAnim)

                    return@onSuccess
                }

                // Uses the server's errTips when it is non-empty, otherwise the generic
                // network_server_error string.
                val errorHint = if (response != null && !response.errTips.isNullOrEmpty()) {
                    response.errTips
                } else {
                    AppContextManager.getContext().getString(R.string.network_server_error)
                }
                netStatus.postValue(NetStatus(Status.LOAD_FAILED, errorHint))
                Logger2.error("arenaLog", "loadArena onFailure ${errorHint}")
            }

            onFailure { code, errorMsg ->
                Logger2.error("arenaLog", "loadArena onFailure ${errorMsg}")
                netStatus.postValue(NetStatus(Status.LOAD_FAILED, errorMsg))
            }
        }
    }

    // 开始匹配对手
    private fun matchPlayers() {
        loading.postValue(true)
        // Clears the earlier PK tap and match result before the call, so a new match starts
        // without stale state.
        pkRequested = false
        matchResult = null
        viewModelApiCall {
            onSuccess {
                if (repository?.taskId == null) {
                    stage.postValue(EntranceStage.FINISH)
                    return@onSuccess
                }
                val request = ApiFactory.newClientApi.getKnowledgeRaceMatchPlayers(repository!!.taskId!!)
                val response = request.await()
                // Loading is cleared after the await, on both the success and the error-response
                // paths.
                loading.postValue(false)
                if (response != null && response.errNo == 0) {
                    // 保存结果
                    matchResult = response
                    repository?.myInfo = matchResult?.myMatchInfo?.userBaseInfo
                    repository?.rivalInfo = matchResult?.chosenCompetitor?.userBaseInfo
                    Logger2.info("arenaLog", "matchPlayers success")

                    stage.postValue(EntranceStage.MATCH)
                    // Cleared before loadArenaExercises runs, so that call's response is not
                    // dropped by the cancelled check.
                    cancelled = false
                    // 进行下一步
                    loadArenaExercises()
                    return@onSuccess
                }

                val errorHint = if (response != null && !response.errTips.isNullOrEmpty()) {
                    response.errTips
                } else {
                    AppContextManager.getContext().getString(R.string.network_server_error)
                }
                errorMessage.postValue(errorHint)
                Logger2.error("arenaLog", "matchPlayers onFailure $errorHint")
            }

            onFailure { code, errorMsg ->
                Logger2.error("arenaLog", "matchPlayers onFailure")
                loading.postValue(false)
                errorMessage.postValue(errorMsg)
            }
        }
    }

    // 加载题目
    fun loadArenaExercises() {
        viewModelApiCall {
            onSuccess {
                if (repository?.taskId == null) {
                    stage.postValue(EntranceStage.FINISH)
                    return@onSuccess
                }
                val req = ReqOfStartKnowledgeRace()
                // Race time is sent in whole seconds; for example, 12,345,678 ms becomes 12,345.
                req.raceTime = System.currentTimeMillis() / 1000
                req.taskId = repository!!.taskId!!
                // Sends 0 when no rival was stored by matchPlayers.
                req.chosenCompetitorId = repository?.rivalInfo?.userId ?: 0L

                val request = ApiFactory.newClientApi.startKnowledgeRace(req)
                val response = request.await()

                // Drops the response if cancelArena ran while the request was pending, so a
                // cancelled race keeps no exercises.
                if (cancelled) {
                    return@onSuccess
                }
                if (response != null && response.errNo == 0) {
                    // 保存结果
                    Logger2.info("arenaLog", "ArenaPushExercises success")
                    repository?.exercises = response.exercisePartList
                    repository?.raceId = response.raceId
                    // 如果此时已经点击PK按钮，则显示PK页
                    if (pkRequested) {
                        showPk()
                    }
                    return@onSuccess
                }

                // Cancels before posting the error, which resets the repository and returns to the
                // rank page.
                cancelArena()

                val errorHint = if (response != null && !response.errTips.isNullOrEmpty()) {
                    response.errTips
                } else {
                    AppContextManager.getContext().getString(R.string.network_server_error)
                }
                errorMessage.postValue(errorHint)
                Logger2.error("arenaLog", "ArenaPushExercises onFailure $errorHint")
            }

            onFailure { code, errorMsg ->
                Logger2.error("arenaLog", "ArenaPushExercises onFailure $errorMsg")
                cancelArena()

                errorMessage.postValue(errorMsg)
            }
        }
    }

    fun retryMatch() {
        matchPlayers()
    }

    /**
     * Sets cancelled first, so that a pending exercise response is dropped. It then clears the
     * repository and shows the rank page without animation, then reloads the start-page info.
     */
    fun cancelArena() {
        cancelled = true
        loading.postValue(false)
        repository?.reset()
        showRank(false)
        loadArena(false)
    }

    fun showRank(needAnim: Boolean) {
        animateRank = needAnim
        stage.postValue(EntranceStage.RANK)
        // Logs taskId 0 when the repository or its taskId is null.
        ArenaEventTracker.logStartPage(repository?.taskId ?: 0L, getStatusText())
    }

    fun reportExit(finished: Boolean) {
        // A finished exit is logged as "finish"; otherwise the label comes from the current task
        // status.
        ArenaEventTracker.logStartClick(repository?.taskId ?: 0L, if (finished) "finish" else getStatusText())
    }

    // Maps the task status of the start page to its tracking label
    private fun getStatusText(): String {
        // With no page info loaded, or any other status, the label is the empty string.
        return when (startPageInfo?.taskStatus) {
            1 -> "open"
            2 -> "finish"
            3 -> "unlock"
            else -> ""
        }
    }

    /**
     * If exercises are not stored yet, only the flag is set and loadArenaExercises shows PK once
     * they arrive.
     */
    fun requestPk() {
        pkRequested = true
        if (repository?.hasExercises() == true) {
            showPk()
        }
    }

    fun showPk() {
        stage.postValue(EntranceStage.PK)
    }

    /**
     * Posts BATTLE directly without checking the repository, match or exercises.
     */
    fun showBattle() {
        stage.postValue(EntranceStage.BATTLE)
    }
}
