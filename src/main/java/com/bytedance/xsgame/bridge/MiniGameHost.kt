/*
 * Base host holding the loaded game, its resource manager and a main-thread handler. Lifecycle
 * calls are forwarded to the game through safe calls, so each is a no-op before a game is loaded.
 */
package com.bytedance.xsgame.bridge

import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import com.bytedance.xsgame.GameHost
import com.lanrotec.game.IGameMessageChannel
import com.lanrotec.minigame.base.IMiniGame
import com.lanrotec.minigame.base.IMiniGameResourceManager
import com.lanrotec.minigame.base.IMiniGameView

/**
 * mini game host
 */
internal abstract class MiniGameHost(context: ContextWrapper) : GameHost {
  protected var currentGameId: String? = null
  protected var miniGame: IMiniGame? = null
  protected var surfaceView: SurfaceView? = null
  protected var resourceManager: IMiniGameResourceManager<IMiniGame, IMiniGameView>? = null
  protected var contextWrapper = context
  protected var mainHandler = Handler(Looper.getMainLooper())
  /**
   * Volatile because exit() sets it while runnables posted to the main handler read it when a load
   * completes.
   */
  @Volatile
  protected var destroyed: Boolean = false

  override fun start() {
    miniGame?.resume()
  }

  override fun pause() {
    miniGame?.pause()
  }

  override fun resume() {
    miniGame?.miniGameView?.onHide()
  }

  override fun destroy() {
    miniGame?.miniGameView?.onShow()
  }


  override fun exit() {
    // Set before the game is destroyed, so a load that finishes later is rejected instead of
    // adopted.
    destroyed = true
    miniGame?.destroy()
    resourceManager?.clearGameResource(currentGameId)
  }

  override fun getMessageChannel(): IGameMessageChannel? {
    return miniGame?.messageChannel
  }
}
