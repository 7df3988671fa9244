/*
 * Loads a mini game into a supplied view through a resource manager and relays the load and
 * download events to the caller's callback, logging each one. The caller sets id and gameView, and
 * optionally extraParams, before calling load. load records the id as the current game and starts
 * the game on a surface view wrapped around gameView. On success it keeps the returned game in the
 * inherited miniGame field, unless the host was destroyed meanwhile.
 */
package com.bytedance.xsgame.bridge

import android.content.ContextWrapper
import android.view.SurfaceHolder
import android.view.View
import com.bytedance.eai.arch.log.Logger2
import com.lanrotec.minigame.SimpleMiniGameResourceManager
import com.lanrotec.minigame.SurfaceMiniGameView
import com.lanrotec.minigame.base.IMiniGame
import com.lanrotec.minigame.base.IMiniGameResourceManager

internal class LiteHost(wrapper: ContextWrapper) : MiniGameHost(wrapper) {
    lateinit var id: String
    lateinit var gameView: View
    lateinit var surfaceHolder: SurfaceHolder
    var width : Int = 0
    var height : Int = 0
    var extraParams = mutableMapOf<String,Any>()
    init {
        resourceManager = SimpleMiniGameResourceManager(wrapper)
    }

    /**
     * Requires id and gameView to be assigned first; reading either lateinit property while it is
     * unset throws UninitializedPropertyAccessException. The result arrives only through callBack,
     * never as a return value.
     */
    override fun load(callBack: IMiniGameResourceManager.GameLoadCallback<IMiniGame>) {
        currentGameId = id
        // resourceManager is assigned in init, which is why the !! is expected to hold here.
        // extraParams is passed to startGame as it stands, so any entries added before this call
        // go with the request.
        resourceManager!!.startGame(currentGameId, SurfaceMiniGameView(gameView), object :
            IMiniGameResourceManager.GameLoadCallback<IMiniGame> {
            override fun onGameLoadSuccess(gameId: String?, iMiniGame: IMiniGame?) {
                Logger2.info("SimpleGame", "onGameLoadSuccess")
                // A load that completes after the host is destroyed becomes an error, and the game
                // is destroyed, never stored in miniGame.
                if (destroyed) {
                    iMiniGame?.destroy()
                    callBack.onGameLoadError(gameId, "host is destroyed", IllegalStateException("host is destroyed"))
                    return
                }
                // The game is stored before forwarding, so the host already holds it when the
                // caller's success handler runs.
                miniGame = iMiniGame
                callBack.onGameLoadSuccess(gameId, miniGame)
            }

            override fun onGameLoadError(gameId: String?, message: String?, error: Throwable?) {
                error?.printStackTrace()
                Logger2.info("SimpleGame", "onGameLoadError")
                // Reports currentGameId, the id recorded at the start of load, rather than the
                // gameId the resource manager passed in.
                callBack.onGameLoadError(currentGameId, message, error)
            }

            override fun onDownloadStart(gameId: String?, iGamePreloadTask: IMiniGameResourceManager.IGamePreloadTask?) {
                Logger2.info("SimpleGame", "onDownloadStart")
                callBack.onDownloadStart(gameId, iGamePreloadTask)
            }

            override fun onDownloadingProgress(gameId: String?, progress: Int) {
                Logger2.info("SimpleGame", "onDownloadingProgress $progress")
                callBack.onDownloadingProgress(gameId, progress)
            }

            override fun onDownloadSuccess(gameId: String?) {
                Logger2.info("SimpleGame", "onDownloadSuccess")
                callBack.onDownloadSuccess(gameId)
            }

            override fun onDownloadError(gameId: String?, message: String?, error: Throwable?) {
                error?.printStackTrace()
                Logger2.info("SimpleGame", "onDownloadError")
                callBack.onDownloadError(gameId, message, error)
            }

            override fun onDownloadCancel(gameId: String?) {
                Logger2.info("SimpleGame", "onDownloadCancel")
                callBack.onDownloadCancel(gameId)
            }
        }, extraParams)
    }
}
