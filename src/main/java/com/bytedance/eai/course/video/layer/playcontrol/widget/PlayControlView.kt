/*
 * Shows a video play-control overlay that inflates a layout, wires a play button, a seek bar,
 * three speed options and a speed label, and forwards user actions to `callback`. `setCallback`
 * should come before speed clicks, since it seeds the highlighted speed. Seek-bar touches set the
 * shared `dragging` flag, which stops `updateProgress` from moving the bar or the time labels
 * while a finger is down. `setVisible` fades the whole view with alpha animators. All child
 * lookups go through `findCachedView`, which keeps one result per id.
 */
package com.bytedance.eai.course.video.layer.playcontrol.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.m
import com.bytedance.eai.guix.lesson.LessonSeekBar
import com.bytedance.eai.ttvideo.SupportVideoSpeed
import com.renrazo.campai.R
import com.ss.android.videoshop.i.b
import java.util.HashMap

class PlayControlView(context: Context) : RelativeLayout(context), View.OnClickListener,
    PlayControlContract.ControlView {

  /**
   * Last seek-bar value seen by the listener, stored as a float copy of the integer progress.
   */
  var progress: Float = 0.0f
  private var speedPickerOpen: Boolean = false
  /**
   * True between `onStartTrackingTouch` and `onStopTrackingTouch`; `updateProgress` skips its
   * writes while it is set, and `isLocked` reports it.
   */
  var dragging: Boolean = false
  @JvmField
  var callback: PlayControlContract.Callback? = null

  /**
   * Lazy, so the animator is built on first use and then reused; both fades last 160 ms.
   */
  private val showAnimator: ObjectAnimator by lazy {
    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(160L)
  }
  /**
   * When the fade-out finishes, the view is passed with `View.GONE` to `m.a`. `showControls`
   * cancels this animator first so that a late end callback does not run after a show.
   */
  private val dismissAnimator: ObjectAnimator by lazy {
    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
      setDuration(160L).addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          m.a(this@PlayControlView, View.GONE)
        }
      })
    }
  }
  private val seekBarListener: SeekBar.OnSeekBarChangeListener =
      object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, seekProgress: Int, fromUser: Boolean) {
          // Accepts user moves at any time, but accepts programmatic moves only when no drag is in
          // progress.
          if (!dragging || fromUser) {
            progress = seekProgress.toFloat()
            if (callback != null) {
                callback?.toTimeMillis(progress)
                callback?.getSpeedIndex()
                // Only a user drag pushes the position to the callback and pauses playback.
                if (fromUser && dragging) {
                    callback?.setProgress(progress)
                    callback?.pause()
                }
            }
          }
        }

        // A drag pauses playback and asks the callback to enter fullscreen.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
          dragging = true
          callback?.pause()
          callback?.enterFullscreen()
        }

        // Playback resumes only when both the seek bar and a callback exist.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
          dragging = false
          if (seekBar != null && callback != null) {
            callback?.play()
            callback?.setSpeed(seekBar.progress.toFloat())
          }
        }
      }

  /**
   * Created on first lookup by `findCachedView`.
   */
  private var viewCache: HashMap<Int, View?>? = null

  init {
    initViews()
  }

  override fun setLoading(canDrag: Boolean?) {
    // Passing null throws a `NullPointerException` because of the `!!`.
    this.setSeekBarCanDrag(canDrag!!)
  }

  private fun initViews() {
    RelativeLayout.inflate(context, R.layout.video_play_control, this)
    (findCachedView(R.id.a4p) as ImageView).setOnClickListener(this)
    (findCachedView(R.id.aa9) as LessonSeekBar).setOnSeekBarChangeListener(
        seekBarListener)
    (findCachedView(R.id.ain) as TextView).setOnClickListener(object :
        View.OnClickListener {
      override fun onClick(v: View) {
        callback?.setSpeedMode(SupportVideoSpeed.SPEED_80)
        setSpeed(SupportVideoSpeed.SPEED_80)
      }
    })
    (findCachedView(R.id.ail) as TextView).setOnClickListener(object :
        View.OnClickListener {
      override fun onClick(v: View) {
        callback?.setSpeedMode(SupportVideoSpeed.SPEED_100)
        setSpeed(SupportVideoSpeed.SPEED_100)
      }
    })
    (findCachedView(R.id.aim) as TextView).setOnClickListener(object :
        View.OnClickListener {
      override fun onClick(v: View) {
        callback?.setSpeedMode(SupportVideoSpeed.SPEED_125)
        setSpeed(SupportVideoSpeed.SPEED_125)
      }
    })
    (findCachedView(R.id.ah2) as TextView).setOnClickListener(object :
        View.OnClickListener {
      override fun onClick(v: View) {
        showSpeedPicker()
      }
    })
    // The overlay starts in the `GONE` state until `setVisible(true)`.
    m.a(this, View.GONE)
  }

  override fun setPlayBtnEnabled(isEnabled: Boolean) {
    (findCachedView(R.id.a4p) as ImageView).setEnabled(isEnabled)
  }

  override fun setCallback(newCallback: PlayControlContract.Callback?) {
    callback = newCallback
    // With no callback set, the display falls back to `SPEED_100`.
    setSpeed(callback?.getSpeedMode() ?: SupportVideoSpeed.SPEED_100)
  }

  /**
   * `true` refreshes the play icon and fades in. `false` fades out only if the view is currently
   * `VISIBLE`.
   */
  override fun setVisible(visible: Boolean) {
    if (visible) {
      show()
    }
    if (visible) {
      showControls()
    } else {
      hideControls()
    }
  }

  override fun show() {
    val isPlaying = callback?.isPlaying() ?: false

    //根据播放状态更新播放按钮图标
    findCachedView(R.id.a4p).takeIf { it is ImageView}?. let {
      (it as ImageView).setImageResource(
        if (isPlaying) {
          R.drawable.v6 //pause
        } else {
          R.drawable.v7  //play
        }
      )
    }
  }

  override fun updateProgress(currentPosition: Long, duration: Long) {
    // `b.a(currentPosition, duration)` supplies the seek-bar value. Nothing changes while the user
    // drags.
    if (findCachedView(R.id.aa9) is LessonSeekBar && !dragging) {
      (findCachedView(R.id.aa9) as LessonSeekBar).setProgress(
          b.a(
              currentPosition,
              duration))
    }
    // The time labels are refreshed only while the time bar is shown, so hiding it also freezes
    // its text.
    if ((findCachedView(R.id.adi) as LinearLayout).visibility == View.VISIBLE &&
        !dragging) {
      (findCachedView(R.id.ajh) as TextView).text =
          b.a(currentPosition)
      (findCachedView(R.id.ak8) as TextView).text =
          b.a(duration)
    }
  }

  override fun setLocked(locked: Boolean) {
    if (locked) {
      m.a(
          findCachedView(R.id.a4p) as ImageView,
          View.GONE)
    } else {
      m.a(
          findCachedView(R.id.a4p) as ImageView,
          View.VISIBLE)
    }
  }

  override fun isLocked(): Boolean {
    return dragging
  }

  override fun setStatus(status: Int) {
  }

  fun setSeekBarCanDrag(isLive: Boolean) {
    if (findCachedView(R.id.aa9) != null) {
      (findCachedView(R.id.aa9) as LessonSeekBar).canDrag = isLive
    }
  }

  //切换时间栏与进度条的显隐
  override fun hide() {
    // Acts as a toggle. If the time bar is visible, both it and the seek bar become `GONE`;
    // otherwise both become `VISIBLE`.
    if (findCachedView(R.id.adi) != null &&
        (findCachedView(R.id.adi) as LinearLayout).visibility == View.VISIBLE) {
      if (findCachedView(R.id.adi) != null) {
        (findCachedView(R.id.adi) as LinearLayout).visibility = View.GONE
      }
      if (findCachedView(R.id.aa9) != null) {
        (findCachedView(R.id.aa9) as LessonSeekBar).visibility = View.GONE
      }
    } else {
      if (findCachedView(R.id.adi) != null) {
        (findCachedView(R.id.adi) as LinearLayout).visibility = View.VISIBLE
      }
      if (findCachedView(R.id.aa9) != null) {
        (findCachedView(R.id.aa9) as LessonSeekBar).visibility = View.VISIBLE
      }
    }
  }

    /**
     * Only the play button is registered with this listener, and it asks the callback to exit
     * fullscreen.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.a4p) {
            callback?.exitFullscreen()
        }
    }

  /**
   * Cancelling first stops a running fade-out from reaching its end listener and hiding the view
   * again.
   */
  private fun showControls() {
    dismissAnimator.cancel()
    m.a(this, View.VISIBLE)
    showAnimator.start()
  }

  private fun hideControls() {
    // Skipping the fade when the view is not visible avoids replaying it on an already hidden
    // view.
    if (visibility == View.VISIBLE) {
      dismissAnimator.start()
    }
  }

    /**
     * Updates only the display. The speed-option click handlers notify the callback themselves
     * before calling this.
     */
    fun setSpeed(speed: SupportVideoSpeed) {

    val options = arrayOf(
        findCachedView(R.id.ain) as TextView,
        findCachedView(R.id.ail) as TextView,
        findCachedView(R.id.aim) as TextView)

    // (1) set default colors for all options
    for (view in options) {
      // Resets every option to the default colour first, so only the chosen speed stays
      // highlighted.
      view.setTextColor(ContextCompat.getColor(context, R.color.rl))
    }

    // (2) highlight the selected option
    when (speed) {
      SupportVideoSpeed.SPEED_80 ->
        // (2.1) highlight speed 80.
        (findCachedView(R.id.ain) as TextView).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.ak))
      SupportVideoSpeed.SPEED_100 ->
        // (2.2) highlight speed 100.
        (findCachedView(R.id.ail) as TextView).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.ak))
      SupportVideoSpeed.SPEED_125 ->
        // (2.3) highlight speed 125.
        (findCachedView(R.id.aim) as TextView).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.ak))
      else -> {
      }
    }

    // (3) change the widget text
    val widget = findCachedView(R.id.ah2) as TextView
    // The label shows the speed's own text; speeds outside the three options change only this
    // label.
    widget.text = speed.text

    // (4) change the widget visibility
    hideSpeedPicker()
  }

  /**
   * Shows the speed options and hides the current speed label.
   */
  fun showSpeedPicker() {
    arrayOf(
        findCachedView(R.id.ain) as TextView,
        findCachedView(R.id.ail) as TextView,
        findCachedView(R.id.aim) as TextView)
        .forEach { it.visibility = View.VISIBLE }
    val widget = findCachedView(R.id.ah2) as TextView
    widget.visibility = View.GONE
    // `speedPickerOpen` tracks whether the options are expanded, and `hideSpeedPicker` clears it.
    speedPickerOpen = true
  }

  private fun hideSpeedPicker() {
    arrayOf(
        findCachedView(R.id.ain) as TextView,
        findCachedView(R.id.ail) as TextView,
        findCachedView(R.id.aim) as TextView)
        .forEach { it.visibility = View.GONE }
    val widget = findCachedView(R.id.ah2) as TextView
    widget.visibility = View.VISIBLE
    speedPickerOpen = false
  }

  /**
   * Caches each `findViewById` result by id. A null result is stored but still counts as a miss,
   * so an id that is absent is searched again on every call. For example, the first call with
   * `R.id.aa9` searches the hierarchy and later calls return the stored view.
   */
  fun findCachedView(id: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }

    var view: View? = viewCache!![id]
    if (view == null) {
      view = findViewById(id)
      viewCache!![id] = view
    }

    return view
  }


}
