/*
 * Plays a LiveStreamGame's audio on its own thread. run() starts a streaming AudioTrack, then
 * keeps asking the game to fill a shared direct buffer, copies that buffer into a short array and
 * writes it to the track. This goes on until requestStop() clears running, and then the track is
 * released.
 */
package com.bytedance.xsgame.bridge

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.lanrotec.livegame.LiveStreamGame
import com.lanrotec.livegame.SharedAudioBuffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

class AudioThread(private val streamGame: LiveStreamGame) : Thread() {
  @Volatile
  private var running = true
  /**
   * Minimum track buffer size in bytes. The direct buffer uses the same byte size, and samples
   * holds half as many 16-bit values.
   */
  private var bufferSize = AudioTrack.getMinBufferSize(
    44100,
    AudioFormat.CHANNEL_OUT_STEREO,
    AudioFormat.ENCODING_PCM_16BIT
  )
  private val audioTrack = AudioTrack(
    AudioManager.STREAM_MUSIC,
    44100,
    AudioFormat.CHANNEL_OUT_STEREO,
    AudioFormat.ENCODING_PCM_16BIT,
    bufferSize,
    AudioTrack.MODE_STREAM
  )
  private val audioBuffer = SharedAudioBuffer()
  private val samples: ShortArray

  init {
    val buffer = ByteBuffer.allocateDirect(bufferSize)
    buffer.order(ByteOrder.LITTLE_ENDIAN)
    samples = ShortArray(bufferSize / 2)
    audioBuffer.audioBuffer = buffer
    audioBuffer.channel = 2 // stereo
    audioBuffer.samplePerChannel = 1024
    audioBuffer.sampleRate = 44100
    audioBuffer.timestamp = 0
  }

  override fun run() {
    audioTrack.play()
    while (running) {
      try {
        val writeSamples = streamGame.getAudioBuffer(audioBuffer, bufferSize / 2)
        // The short view takes the little-endian order set in init, and get() fills the whole
        // samples array from the buffer's position, while only writeSamples of them reach the
        // track.
        audioBuffer.audioBuffer.asShortBuffer().get(samples)
        audioTrack.write(samples, 0, writeSamples)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    audioTrack.release()
  }

  fun requestStop() {
    running = false
  }

  companion object
}
