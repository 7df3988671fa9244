/*
 * Plays a keyed list of alpha-channel video requests one at a time on an AlphaPlayerView. init
 * stores the map, records its keys and selects index 0. play then chooses looped or counted
 * playback for the current request. Each playback call stops the view, sets the source, registers
 * listeners and then starts. Those listeners call back into playLoop, play, hasNext and
 * setCurrentIndex, so the index and the current request are state shared with them.
 */
package com.bytedance.eai.exercise.common.alphaplayer

import android.content.Context
import com.bytedance.eai.alphaplayer.widget.AlphaPlayerView
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayRequest
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayerAudioPlayMode
import com.bytedance.eai.exercise.common.alphaplayer.widget.AlphaPlayerAudio

open class BaseAlphaPlayer {
  companion object {
    private const val TAG = "BaseAlphaPlayer"
  }

  lateinit var mAudioPlayer: AlphaPlayerAudio
  lateinit var mAlphaPlayer: AlphaPlayerView
  var currentEntity: AlphaPlayRequest? = null
  /**
   * Keys of entityMap in the map's iteration order; position n here is what index n refers to.
   */
  private var playKeys = mutableListOf<String>()
  var entityMap: Map<String, AlphaPlayRequest> = mutableMapOf()
  var currentIndex: Int = 0
  /**
   * init must run before any playback call because mAlphaPlayer is lateinit and any other mode
   * returns early without setting it. Only PLUGIN_AUDIO_MODE creates mAudioPlayer.
   */
  fun init(context: Context, mode: AlphaPlayerAudioPlayMode, map: Map<String, AlphaPlayRequest>) {
    when (mode) {
      AlphaPlayerAudioPlayMode.ORIGIN_MODE -> {
        Logger2.debug(TAG, "init $mode")
        mAlphaPlayer = AlphaPlayerView(context)
        mAlphaPlayer.init()
        setEntityMap(map)
        setCurrentIndex(0)
      }
      AlphaPlayerAudioPlayMode.PLUGIN_AUDIO_MODE -> {
        Logger2.debug(TAG, "init $mode")
        mAudioPlayer = AlphaPlayerAudio(context)
        mAlphaPlayer = AlphaPlayerView(context)
        mAlphaPlayer.init()
        setEntityMap(map)
        setCurrentIndex(0)
      }
      else -> return
    }
  }

  // Hook for subclasses; does nothing here.
  open fun playAudio(isAutoComplete: Boolean) {
  }

  // Hook for subclasses; does nothing here.
  open fun playWithDefinedAudio(index: Int, isAutoComplete: Boolean = false) {
  }
  open fun getCurrentPosition() = 0

  private fun addKey(key: String) {
    playKeys.add(key)
  }

  /**
   * JvmName avoids a JVM signature clash with the generated setter of entityMap; keys are
   * appended, so indexes follow the map's iteration order.
   */
  @JvmName("applyEntityMap") private fun setEntityMap(map: Map<String, AlphaPlayRequest>) {
    entityMap = map
    map.entries.forEach {
      addKey(it.key)
    }
  }

  /**
   * JvmName avoids a clash with the generated setter of currentIndex. This method and
   * selectCurrentEntity both lock the instance, so listener callbacks and callers do not
   * interleave; the nested call re-enters the same lock.
   */
  @Synchronized
  @JvmName("selectIndex") fun setCurrentIndex(index: Int) {
    // Accepts 0 to size-1: with three entries, 3 is rejected and only logged. An empty map rejects
    // 0, which leaves currentEntity null, so play does nothing.
    if (index in 0 until entityMap.size) {
      currentIndex = index
      selectCurrentEntity()
    } else {
      Logger2.debug(TAG, "set index out of bound")
    }
  }

  /**
   * With three entries and currentIndex 2, 3 < 3 is false, so there is no next request.
   */
  fun hasNext() = currentIndex + 1 < entityMap.size

  @Synchronized
  fun selectCurrentEntity() {
    // Called directly with no keys loaded, playKeys[0] throws.
    val tempEntity = entityMap[playKeys[currentIndex]]
    if (tempEntity != null) {
      currentEntity = tempEntity
      // Resetting the counter restarts the pass count that PlayNextListener compares against
      // playCount.
      currentEntity?.currentFrame = 0
      Logger2.debug(TAG, "mCurrentIndex $currentIndex set done")
    }
  }

  open fun play() {
    currentEntity?.let {
      Logger2.debug(TAG, "play invoked")
      // Requests with withAudio set loop through LoopListener; others go through
      // PlayNextListener's counted replays.
      if (it.withAudio) {
        playLoop()
        return
      }
      playDefinedTimes()
    }
  }

  open fun playLoop(isResume: Boolean = false) {
    currentEntity?.let {
      mAlphaPlayer.stop()
      mAlphaPlayer.setVideoSource(it.alphaConfig, it.mp4Path)
      // A resume call keeps the listeners from the earlier call and only reloads and restarts the
      // source.
      if (!isResume) {
        mAlphaPlayer.clearVideoActionListener()
        mAlphaPlayer.startProgressUpdates()
        mAlphaPlayer.setVideoActionListener(LoopListener(it, this, isResume))
        it.frameListener?.let { listener ->
          mAlphaPlayer.setFirstFrameListener(LoopFirstFrameListener(listener))
        }
        mAlphaPlayer.setVideoProgressListener {
          it.onComplete.invoke()
        }
      }
      Logger2.debug(TAG, "playLoop invoked")
      mAlphaPlayer.start()
    }
  }

  open fun playDefinedTimes(isResume: Boolean = false) {
    currentEntity?.let {
      mAlphaPlayer.stop()
      mAlphaPlayer.setVideoSource(it.alphaConfig, it.mp4Path)
      // Same steps as playLoop, but registers PlayNextListener so that each finished pass counts
      // toward playCount.
      if (!isResume) {
        mAlphaPlayer.clearVideoActionListener()
        mAlphaPlayer.startProgressUpdates()
        mAlphaPlayer.setVideoActionListener(PlayNextListener(it, this, isResume))
        it.frameListener?.let { listener ->
          mAlphaPlayer.setFirstFrameListener(DefinedTimesFirstFrameListener(listener))
        }
        mAlphaPlayer.setVideoProgressListener {
          it.onComplete.invoke()
        }
      }
      Logger2.debug(TAG, "playDefinedTimes invoked")
      mAlphaPlayer.start()
    }
  }

  open fun clearVideoActionListener() {
    mAlphaPlayer.clearVideoActionListener()
  }

  open fun clearFirstFrameListener() {
    mAlphaPlayer.clearFirstFrameListener()
  }

  open fun clearProgressListener() {
    mAlphaPlayer.startProgressUpdates()
  }

  open fun pause() {
    Logger2.debug(TAG, "pause invoked")
    mAlphaPlayer.pause()
  }

  open fun resume() {
    Logger2.debug(TAG, "resume invoked")
    mAlphaPlayer.resume()
  }

  open fun stop() {
    Logger2.debug(TAG, "stop invoked")
    mAlphaPlayer.stop()
  }

  /**
   * Listeners are cleared first, so the callbacks registered by the play methods are detached
   * before the view is stopped and released.
   */
  open fun release() {
    Logger2.debug(TAG, "release invoked")
    clearAllListeners()
    mAlphaPlayer.stop()
    mAlphaPlayer.release()
  }

  open fun clearAllListeners() {
    Logger2.debug(TAG, "clearAllListeners invoked")
    clearVideoActionListener()
    clearFirstFrameListener()
    clearProgressListener()
  }
}
