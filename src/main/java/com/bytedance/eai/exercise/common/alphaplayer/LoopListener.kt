/*
 * Relays start, pause and stop events to the request's listener. On pause it also calls
 * playLoop(true), replaying the same video while this listener stays registered.
 */
package com.bytedance.eai.exercise.common.alphaplayer

import com.bytedance.eai.alphaplayer.AlphaPlayerListener
import com.bytedance.eai.exercise.common.alphaplayer.bean.AlphaPlayRequest

class LoopListener(
  private val entity: AlphaPlayRequest,
  private val activity: BaseAlphaPlayer,
  private val isResume: Boolean
) :
  AlphaPlayerListener {
  override fun onStart() {
    entity.listener?.onStart()
  }

  // Restarts playback without registering the listeners again.
  override fun onPause() {
    entity.listener?.onPause()
    activity.playLoop(true)
  }

  override fun onStop() {
    entity.listener?.onStop()
  }
}
