/*
 * Hosts a live-stream mini game on a SurfaceHolder and view given by the caller. The GL render
 * thread starts at construction, so load() can hand its EGL context to the game view. load()
 * registers surface callbacks that forward size and teardown to that thread and starts the game
 * through the resource manager. Once the game is adopted on the main thread, it also starts the
 * audio and texture threads. The id, view and holder setters must run before load(), which reads
 * those lateinit fields, and exit() unregisters, stops the threads and then lets the base class
 * destroy the game.
 */
package com.bytedance.xsgame.bridge

import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import com.bytedance.eai.arch.log.Logger2
import com.lanrotec.livegame.LiveGameResourceManager
import com.lanrotec.livegame.LiveStreamGame
import com.lanrotec.minigame.SharedEGLGameView
import com.lanrotec.minigame.base.IMiniGame
import com.lanrotec.minigame.base.IMiniGameResourceManager

/**
 * live stream host
 */
internal class LiveStreamHost(context: ContextWrapper) : MiniGameHost(context) {
  private var textureThread: TextureThread? = null
  private lateinit var id: String
  private var gameOptions: Map<String, Any?> = mutableMapOf()
  private lateinit var gameView: View
  private lateinit var surfaceHolder: SurfaceHolder
  private var glRenderer: GlRenderThread? = null
  private var audioThread: AudioThread? = null

  /**
   * Starts the renderer at construction; load() later reads its eglContext and its handler.
   */
  init {
    resourceManager = LiveGameResourceManager(context)
    glRenderer = GlRenderThread()
    glRenderer!!.start()
  }

  fun setGameId(id: String) {
    this.id = id
  }

  fun setGameView(view: View) {
    this.gameView = view
  }

  fun setSurfaceHolder(holder: SurfaceHolder) {
    this.surfaceHolder = holder
  }

  fun getSurfaceHolder(): SurfaceHolder {
    return this.surfaceHolder
  }

  fun setGameOptions(options: Map<String, Any?>) {
    this.gameOptions = options
  }

  /**
   * Besides resuming the game, this creates the audio and texture threads only when none exists
   * yet, so a repeated start() does not spawn duplicates. Before a game is loaded it only calls
   * the base start().
   */
  override fun start() {
    super.start()
    if (miniGame != null) {
      miniGame!!.resume()
      // 本地音频渲染线程
      if (audioThread == null) {
        audioThread = AudioThread(miniGame as LiveStreamGame)
        audioThread!!.start()
      }
      // 纹理分发线程
      if (textureThread == null) {
        textureThread = TextureThread(miniGame as LiveStreamGame, glRenderer)
        textureThread!!.start()
      }
    }
  }


  /**
   * The surface callback is removed first so no new renderer work is posted. Then the renderer is
   * shut down and nulled, which turns runnables already posted into no-ops through their ?. reads.
   * The audio and texture threads only get their stop flag and end after their current loop pass.
   * Last, super.exit() marks the host destroyed and destroys the game.
   */
  override fun exit() {
    Logger2.debug("minigame", "onDestroy===== $currentGameId")
    if (surfaceCallback != null) {
      surfaceHolder.removeCallback(surfaceCallback)
      surfaceCallback = null
    }
    if (surfaceView != null) {
      surfaceView = null
    }
    if (glRenderer != null) {
      glRenderer!!.shutdown()
      glRenderer = null
    }
    if (audioThread != null) {
      audioThread!!.requestStop()
      audioThread = null
    }
    if (textureThread != null) {
      textureThread!!.requestStop()
    }
    if (miniGame != null) {
      miniGame!!.messageChannel = null
      miniGame!!.miniGameView = null
    }
    super.exit()
  }

  /**
   * Needs setGameId and setSurfaceHolder first. It records the id as currentGameId, which exit()
   * and load errors then use.
   */
  override fun load(callBack: IMiniGameResourceManager.GameLoadCallback<IMiniGame>) {
    currentGameId = id
    surfaceCallback = object : SurfaceHolder.Callback {
      override fun surfaceCreated(surfaceHolder: SurfaceHolder) {

      }

      override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Posted to the renderer's handler so the GL surface work runs on the render thread rather
        // than the caller's thread.
        glRenderer?.handler?.post(object : Runnable {
          override fun run() {
            glRenderer?.onSurfaceChanged(surfaceHolder.surface, width, height)
          }
        })
      }

      override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        glRenderer?.handler?.post(object : Runnable {
          override fun run() {
            glRenderer?.onSurfaceDestroyed(surfaceHolder.surface)
          }
        })
      }

    }
    surfaceHolder!!.addCallback(surfaceCallback!!)

    // the game view shares the renderer's EGL context
    resourceManager!!.startGame(id, SharedEGLGameView.Builder(contextWrapper)
      .setEGLContextPointer(glRenderer!!.eglContext.nativeHandle)
      .setSurfaceHolder(surfaceHolder)
      .build(), object : IMiniGameResourceManager.GameLoadCallback<IMiniGame> {
      // Adoption of the game is posted to the main thread. There destroyed is checked, so a game
      // loaded after exit() gets no threads, is destroyed and is reported as an error.
      override fun onGameLoadSuccess(gameId: String, iMiniGame: IMiniGame) {
        val miniGame = iMiniGame as LiveStreamGame
        mainHandler.post(object : Runnable {
          override fun run() {
            if (destroyed) {
              miniGame.destroy()
              callBack.onGameLoadError(gameId, "host is destroyed",
                IllegalStateException("host is destroyed"))
              return
            }
            this@LiveStreamHost.miniGame = miniGame
            miniGame.gameHost = glRenderer
            // 本地音频渲染线程
            audioThread = AudioThread(miniGame)
            audioThread!!.start()
            // 纹理分发线程
            textureThread = TextureThread(miniGame, glRenderer)
            textureThread!!.start()
            callBack.onGameLoadSuccess(gameId, miniGame)
          }
        })
      }

      // Reports the failure under currentGameId rather than the id passed in by the resource
      // manager.
      override fun onGameLoadError(msf: String, message: String, error: Throwable) {
        callBack.onGameLoadError(currentGameId, message, error)
      }

      override fun onDownloadStart(gameId: String, task: IMiniGameResourceManager.IGamePreloadTask) {
        callBack.onDownloadStart(gameId, task)
      }

      override fun onDownloadingProgress(gameId: String, progress: Int) {
        callBack.onDownloadingProgress(gameId, progress)
      }

      override fun onDownloadSuccess(gameId: String) {
        callBack.onDownloadSuccess(gameId)
      }

      override fun onDownloadError(gameId: String, message: String, error: Throwable) {
        callBack.onDownloadError(gameId, message, error)
      }

      override fun onDownloadCancel(gameId: String) {
        callBack.onDownloadCancel(gameId)
      }
    }, gameOptions)
    // Touches are forwarded to the game's view once a game with a view exists; until then they are
    // not consumed.
    gameView.setOnTouchListener(object : View.OnTouchListener {
      override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (miniGame != null && miniGame!!.miniGameView != null) {
          return miniGame!!.miniGameView!!.onTouch(view, event)
        }
        return false
      }
    })
    // If a size was set before load(), the renderer gets the current surface and that size right
    // away instead of waiting for surfaceChanged.
    if (viewWidth > 0 && viewHeight > 0) {
      if (glRenderer != null) {
        glRenderer!!.handler!!.post(object : Runnable {
          override fun run() {
            if (glRenderer != null) {
              glRenderer!!.onSurfaceChanged(getSurfaceHolder().surface, viewWidth, viewHeight)
            }
          }
        })
      }
    }
  }

  /**
   * Set by callers. Zero means unknown and skips the early surface sizing in load().
   */
  var viewWidth = 0
  var viewHeight = 0
  private var surfaceCallback: SurfaceHolder.Callback? = null

  companion object Companion
}
