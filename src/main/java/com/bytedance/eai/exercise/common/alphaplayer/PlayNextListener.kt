/*
 * Relays the player's events to the request's listener. On each pause it counts a finished pass,
 * then replays or advances through the owning BaseAlphaPlayer.
 */
package com.bytedance.eai.exercise.common.alphaplayer

import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayRequest
import com.bytedance.eai.exercise.common.alphaplayer.bean.PlayNextMode

class PlayNextListener(
  private val entity: AlphaPlayRequest,
  private val activity: BaseAlphaPlayer,
  private val isResume: Boolean
) :
  AlphaPlayerListener {
  override fun onStart() {
    entity.listener?.onStart()
  }

  // Replays until the play count is reached, then moves on in AUTO mode.
  override fun onPause() {
    entity.listener?.onPause()
    entity.currentFrame++
    if (entity.currentFrame < entity.playCount) {
      activity.play()
    } else {
      when (entity.playNextMode) {
        PlayNextMode.AUTO -> {
          if (activity.hasNext()) {
            activity.setCurrentIndex(activity.currentIndex + 1)
            activity.play()
          } else {
            Logger2.debug("BaseAlphaPlayer", "alphaPlayer list finished ")
          }
        }
        else -> return
      }
    }
  }

  override fun onStop() {
    entity.listener?.onStop()
  }
}
