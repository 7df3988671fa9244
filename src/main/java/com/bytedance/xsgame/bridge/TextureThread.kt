/*
 * Polls about every 32 ms. While the render thread reports a nonzero texture id, or no render
 * thread was given, it borrows a shared texture for that id from its pool and immediately refs and
 * unrefs it. requestStop() ends the loop, after which the game, renderer and pool references are
 * dropped.
 */
package com.bytedance.xsgame.bridge

import com.lanrotec.livegame.LiveStreamGame
import com.lanrotec.livegame.SharedTexturePool

class TextureThread(private var streamGame: LiveStreamGame?, private var renderThread: GlRenderThread?) : Thread() {
  private var texturePool: SharedTexturePool? = SharedTexturePool()
  @Volatile
  private var running = true

  override fun run() {
    while (running) {
      if (renderThread == null || renderThread!!.getRtcTextureId() != 0) {
        val simpleSharedTexture = texturePool!!.borrowTexture(100, 100, renderThread?.getRtcTextureId() ?: 0, false)
        if (simpleSharedTexture != null) {
          simpleSharedTexture.ref()
          simpleSharedTexture.unref()
        }
      }
      try {
        sleep(32L)
      } catch (e: InterruptedException) {
        e.printStackTrace()
      }
    }
    streamGame = null
    renderThread = null
    texturePool = null
  }

  fun requestStop() {
    running = false
  }
}
