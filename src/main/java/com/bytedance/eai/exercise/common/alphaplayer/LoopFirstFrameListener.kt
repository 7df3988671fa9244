/*
 * Forwards the first-frame callback unchanged to the wrapped listener; playLoop registers it.
 */
package com.bytedance.eai.exercise.common.alphaplayer

import com.bytedance.eai.alphaplayer.FinishListener

class LoopFirstFrameListener(private val listener: FinishListener) : FinishListener {
  override fun onFinish() {
    listener.onFinish()
  }
}
