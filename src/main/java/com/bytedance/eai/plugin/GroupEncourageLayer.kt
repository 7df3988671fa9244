/*
 * Full-screen overlay that runs an encouragement sequence. start() shows a loading view while the
 * alpha-video files are preloaded. It then plays the first video with one audio clip and waits for
 * the video to end. Next it fades in an accept button over a looping second video and suspends
 * until the click wait returns. The lifecycle callbacks share the isStarted, isEncourageShown and
 * isResumed flags with this sequence: pausing halts video and audio, and resuming either continues
 * them or starts a first video that was held back while paused.
 */
package com.bytedance.eai.plugin

import android.animation.ObjectAnimator
import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.eai.alphaplayer.AlphaPlayerFilesLoader
import com.bytedance.eai.alphaplayer.preloadFilesSuspend
import com.bytedance.eai.alphaplayer.widget.AlphaPlayerView
import com.bytedance.eai.audioplay.AudioPlayback
import com.bytedance.eai.audioplay.entity.AudioEntity
import com.bytedance.eai.audioplay.entity.AudioPlaySource
import com.bytedance.eai.guix.widget.WindmillsLoadingView
import com.bytedance.eai.uikit.widget.BlurView
import com.renrazo.campai.R
import kotlinx.coroutines.delay

class GroupEncourageLayer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
  
  private val alphaKeys = mutableListOf("encourage1", "encourage2")
  private val endPageBlur: BlurView
  private val alphaPlayerView: AlphaPlayerView
  private val acceptButton: View
  
  private var isStarted = false
  private var isEncourageShown = false
  private var isResumed = false
  
  private val audioPaths = mutableListOf(
    "audio/encourage_audio_1.mp3",
    "audio/encourage_audio_2.mp3",
    "audio/encourage_audio_3.mp3",
    "audio/encourage_audio_4.mp3"
  )
  /**
   * The index is uptime modulo the list size, so it falls in 0..3; for example, 10002 ms picks
   * index 2, the third file. It is chosen once per instance, so every replay uses the same clip.
   */
  private val encourageAudio: AudioEntity = AudioEntity(audioPaths[(SystemClock.uptimeMillis() % audioPaths.size).toInt()], AudioPlaySource.ASSET)
  /**
   * The player is created on first access of audioPlayer, and onPause and onDestroy count as
   * access too.
   */
  private val audioPlayerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    AudioPlayback(context)
  }
  private val audioPlayer: AudioPlayback?
    get() = audioPlayerLazy.value
  
  // layout
  init {
    LayoutInflater.from(context).inflate(R.layout.dm, this, true)
    endPageBlur = findViewById(R.id.r5)
    alphaPlayerView = rootView.findViewById(R.id.cq)
    acceptButton = rootView.findViewById(R.id.fg)
    alphaPlayerView.init()
    // Being clickable makes the overlay consume touches instead of passing them to views beneath
    // it.
    isClickable = true
  }
  
  fun setBlurView(blurView: View) {
    endPageBlur.setBlurredView(blurView)
  }
  
  suspend fun start() {
    isStarted = true
    showLoading()
    val context = context
    val loaded = AlphaPlayerFilesLoader.preloadFilesSuspend(context, "alphaplayer/encourage", alphaKeys)
    hideLoading()
    // If preloading fails, the sequence ends here with nothing shown, yet isStarted stays true for
    // the lifecycle callbacks.
    if (!loaded) return
    // 鼓励语
    awaitEncourage()
    // 等待点击
    awaitClick()
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    isResumed = false
    if (isStarted) {
      alphaPlayerView.pause()
      if (audioPlayer?.isPlaying() == true) {
        audioPlayer?.pause()
      }
    }
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    isResumed = true
    // The first branch resumes media that showEncourage already started. The second branch covers
    // a start while paused, where awaitEncourage skipped showEncourage.
    if (isStarted && isEncourageShown) {
      alphaPlayerView.resume()
      if (audioPlayer?.isPaused() == true) {
        playEncourageAudio()
      }
    } else if (isStarted && !isEncourageShown) {
      showEncourage()
    }
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    if (isStarted) {
      releasePlayer()
      audioPlayer?.stop()
    }
  }
  
  internal suspend fun awaitEncourage() {
    // When paused, starting the video is left to onResume, while awaitEnd still suspends until the
    // video ends.
    if (isResumed) {
      showEncourage()
    }
    // 等待动画结束
    alphaPlayerView.awaitEnd()
    // 停止音频
    audioPlayer?.stop()
  }
  
  private fun showEncourage() {
    AlphaPlayerFilesLoader.getConfig("encourage1")?.let {
      alphaPlayerView.setVideoSource(it.model, it.mp4Path)
    }
    isEncourageShown = true
    alphaPlayerView.start()
    playEncourageAudio()
  }
  
  private fun playEncourageAudio() {
    // This guard keeps a repeat call, such as one from onResume, from starting overlapping
    // playback.
    if (audioPlayer?.isPlaying() == true) return
    audioPlayer?.playEntity(encourageAudio, AudioManager.STREAM_MUSIC)
  }
  
  internal suspend fun awaitClick() {
    // 显示按钮，开始播放
    ObjectAnimator.ofFloat(acceptButton, "alpha", 0f, 1f).apply {
      duration = 200
      start()
    }
    acceptButton.visibility = View.VISIBLE
    // The first video is stopped before the looping second source replaces it.
    alphaPlayerView.stop()
    AlphaPlayerFilesLoader.getConfig("encourage2")?.let {
      alphaPlayerView.setVideoSource(it.model, it.mp4Path)
      alphaPlayerView.setLoop(true)
    }
    alphaPlayerView.start()
    
    // 等待点击
    awaitClick(acceptButton)
    alphaPlayerView.stop()
    releasePlayer()
    
    ObjectAnimator.ofFloat(acceptButton, "alpha", 1f, 0f).apply {
      duration = 200
      start()
    }
    // wait for fade out animation
    delay(200)
  }
  
  private fun releasePlayer() {
    alphaPlayerView.release()
  }
  
  private fun showLoading() {
    // The lookup is null-safe, so a missing loading view is silently skipped.
    findViewById<WindmillsLoadingView>(R.id.zl)?.visibility = View.VISIBLE
  }
  
  private fun hideLoading() {
    findViewById<WindmillsLoadingView>(R.id.zl)?.visibility = View.GONE
  }
}
