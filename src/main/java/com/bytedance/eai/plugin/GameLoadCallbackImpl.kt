/*
 * Receives download and load events from the mini-game resource manager and moves each onto the
 * fragment's lifecycle coroutine scope, where a matching handler runs.
 * GameParamsObserver.startGame creates it with that observer, the game parameters and the time
 * just before load was called. Handlers reach the fragment and its view model through the
 * observer. Only the game-load error path is written out here in full: it logs, writes a debug
 * line, sets the pending state and reports a failed launch.
 */
package com.bytedance.eai.plugin

import androidx.lifecycle.lifecycleScope
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.plugin.model.GameParams
import com.lanrotec.minigame.base.IMiniGame
import com.lanrotec.minigame.base.IMiniGameResourceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.launch

/**
 * Gives this class a second name, so other code can refer to it as the download observer.
 */
typealias GamePluginDownloadObserver = GameLoadCallbackImpl

class GameLoadCallbackImpl(
    val observer: GameParamsObserver,
    val params: GameParams,
    val startTime: Long
) : IMiniGameResourceManager.GameLoadCallback<IMiniGame> {
    override fun onDownloadStart(
        gameId: String?,
        task: IMiniGameResourceManager.IGamePreloadTask?
    ) {
        // Each override first asks Robust whether a patch replaces it, and returns early if one
        // does.
        if (PatchProxy.proxy(
                arrayOf(gameId, task),
                this,
                changeQuickRedirect,
                false,
                13946
            ).isSupported
        ) {
            return
        }
        // Launching in the fragment's lifecycleScope runs the handler on the main dispatcher and
        // cancels it once that lifecycle is destroyed, so a late callback does not act on a
        // destroyed fragment.
        observer.fragment.lifecycleScope.launch { onDownloadStart() }
    }

    override fun onDownloadingProgress(
        gameId: String?,
        progress: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(gameId, progress),
                this,
                changeQuickRedirect,
                false,
                13950
            ).isSupported
        ) {
            return
        }
        // progress is passed through unchanged, and no range is checked here.
        observer.fragment.lifecycleScope.launch { onDownloadProgress(progress) }
    }

    override fun onDownloadSuccess(gameId: String?) {
        if (PatchProxy.proxy(arrayOf(gameId), this, changeQuickRedirect, false, 13951).isSupported) {
            return
        }
        observer.fragment.lifecycleScope.launch { onDownloadSuccess() }
    }

    override fun onDownloadError(
        gameId: String?,
        errorMsg: String?,
        error: Throwable?
    ) {
        if (PatchProxy.proxy(
                arrayOf(gameId, errorMsg, error),
                this,
                changeQuickRedirect,
                false,
                13952
            ).isSupported
        ) {
            return
        }
        // Only errorMsg reaches the handler; gameId and the Throwable are dropped on this path.
        observer.fragment.lifecycleScope.launch { onLoadError(errorMsg) }
    }

    override fun onDownloadCancel(gameId: String?) {
        if (PatchProxy.proxy(arrayOf(gameId), this, changeQuickRedirect, false, 13947).isSupported) {
            return
        }
        observer.fragment.lifecycleScope.launch { onLoadCancelled() }
    }

    override fun onGameLoadSuccess(
        gameId: String?,
        game: IMiniGame?
    ) {
        if (PatchProxy.proxy(
                arrayOf(gameId, game),
                this,
                changeQuickRedirect,
                false,
                13948
            ).isSupported
        ) {
            return
        }
        observer.fragment.lifecycleScope.launch { onLoadSuccess() }
    }

    override fun onGameLoadError(
        gameId: String?,
        errorMsg: String?,
        error: Throwable?
    ) {
        if (PatchProxy.proxy(
                arrayOf(gameId, errorMsg, error),
                this,
                changeQuickRedirect,
                false,
                13949
            ).isSupported
        ) {
            return
        }
        observer.fragment.lifecycleScope.launch {
            // The coroutine body has its own patch check, with the coroutine scope as the
            // receiver.
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13943).isSupported) {
                return@launch
            }
            val fragment = observer.fragment
            // Both the callback's message and the Throwable's message are logged, and either one
            // may print as null.
            Logger2.info("GamePluginFragment", "startGame: load errorMsg = $errorMsg")
            Logger2.info("GamePluginFragment", "startGame: load error.message = ${error?.message}")
            // When params.gameId is empty, the debug text shows an empty-id message in place of
            // errorMsg, so the loader's own message is not shown in that case.
            fragment.viewModel.debugLog(
                "游戏加载错误：${
                    if (params.gameId.isEmpty()) {
                        "游戏id为空"
                    } else {
                        errorMsg
                    }
                }"
            )
            // The pending state is set to a load-failed message before the launch is reported.
            fragment.viewModel.pendingState.value = "游戏加载失败"
            // status is always false, as the game failed to load. delay runs from the
            // lastEventTime set in startGame, not from startTime. For example, a value set at 1000
            // ms with a failure at 3500 ms reports 2500.
            fragment.viewModel.reportGameLaunch(
                success = false,
                duration = System.currentTimeMillis() - fragment.lastEventTime,
                cached = false
            )
        }
    }

    // The download observer's view of this callback (OnDownload*.kt, OnLoad*.kt).
    val fragment: GamePluginFragment get() = observer.fragment
    /**
     * Returns the same object as params, under a second name.
     */
    val gameInfo: GameParams get() = params

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
