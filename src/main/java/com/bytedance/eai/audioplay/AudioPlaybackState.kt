/*
 * Holds one process-wide Boolean flag, false until setPlaying stores a value.
 */
package com.bytedance.eai.audioplay

/**
 *
 * 音频播放全局状态
 */
object AudioPlaybackState {
  private var playing = false

  fun setPlaying(value: Boolean) {
    playing = value
  }

  fun isPlaying(): Boolean {
    return playing
  }

}
