/*
 * Implements a video control bar: a seek bar, current and total time texts, a play button, speed
 * choices and marks laid along the bar. The seek bar runs from 0 to 1000 and is scaled onto
 * totalProcess, and user actions go out through onProgressBarListener. Video state is read through
 * the media view that onGetMainMediaViewListener provides. While attached, the view takes layer
 * and debug events from the message bus. Those events drive its alpha fades, the play icon and a
 * five-second auto-hide timer sent through handler as message 1.
 */
package com.bytedance.eai.course.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.bytedance.common.utility.m
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.course.dialog.LessonDebugEvent
import com.bytedance.eai.course.dialog.LessonDebugEventType
import com.bytedance.eai.ttvideo.SupportVideoSpeed
import com.bytedance.eai.uikit.utils.DisplayUtils
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.ss.android.videoshop.a.a_2
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.e.b
import kotlinx.android.synthetic.main.hk.view.*

class LessonVideoToolBarLayout: RelativeLayout, WeakHandler.IHandler {


    // Receives seek, progress, play, pause, stop and speed calls; while it is null, user actions
    // change only this view.
    var onProgressBarListener: VideoControl ?= null
    // While null, getVideoStateInquirer and layerHost return null, and every branch that depends
    // on video state is skipped.
    var onGetMainMediaViewListener: MediaViewProvider ?= null
    // True from onStartTrackingTouch to onStopTrackingTouch; meanwhile the progress setter ignores
    // updates and updateVisibility refuses to hide the bar.
    var tracking = false
    // Posts message 1, the auto-hide timer, which handleMsg turns into a hide.
    var handler: WeakHandler

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    // Inflating with attach set to true puts the layout's views inside this one, so the synthetic
    // view properties used below resolve.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.hk, this, true)
        // Progress is kept in thousandths of totalProcess, so this range links every conversion
        // between bar and time.
        seek_bar.max = 1000
        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The time text waits until the length is known; with totalProcess 90000 and bar
                // 400, formatTime gets 90000*400/1000 = 36000.
                if (totalProcess > 0) {
                    Logger2.info("LessonVideoTBarLayout", "onProgressChanged()  progress : $progress  totalProcess:$totalProcess")
                    val text = TimeFormatter.formatTime(totalProcess * progress / 1000)
                    if (tv_current_time.text != text) {
                        tv_current_time.setText(text)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

                // Whole thousandths are used: totalProcess 120500 and bar 500 give 120*500 =
                // 60000.
                onProgressBarListener?.seekTo((totalProcess / 1000L) * seekBar!!.progress)
                tracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Uses the same scaling as onStartTrackingTouch, applied to the bar position at
                // release.
                onProgressBarListener?.setProgress((totalProcess / 1000L) * seekBar!!.progress)
                tracking = false
            }
        })
        setPlayBtnEnabled(true)
        play_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Logger2.info("LessonVideoTBarLayout", "play_btn clicked isPaused:${getVideoStateInquirer()?.d()}")
                if (getVideoStateInquirer()?.d() == true) {
                    onProgressBarListener?.pause()
                } else {
                    onProgressBarListener?.stop()
                }
                togglePlayPause()
            }
        })
        // These three clicks only forward the speed; the highlight and the closing of the options
        // happen in setSpeed, reached through layer event 209.
        mTvSpeed80.setOnClickListener {
            onProgressBarListener?.setSpeed(SupportVideoSpeed.SPEED_80)
            Logger2.info("LessonVideoTBarLayout", "speed changed 80")
        }
        mTvSpeed100.setOnClickListener {
            onProgressBarListener?.setSpeed(SupportVideoSpeed.SPEED_100)
            Logger2.info("LessonVideoTBarLayout", "speed changed 100")
        }
        mTvSpeed125.setOnClickListener {
            onProgressBarListener?.setSpeed(SupportVideoSpeed.SPEED_125)
            Logger2.info("LessonVideoTBarLayout", "speed changed 125")
        }
        tvCurrentSpeed.setOnClickListener {
            showSpeedOptions()
        }
        handler = WeakHandler(Looper.getMainLooper(), this)
    }

    fun setPlayBtnEnabled(isEnabled: Boolean) {
        play_btn.isEnabled = isEnabled
    }

    private var speedOptionsVisible = false

    // Forwards to the seek bar's own canDrag; only the FORCE_DRAG debug event sets it, and only to
    // true.
    private var canDrag: Boolean
        get() = seek_bar.canDrag
        set(canDrag) {
            seek_bar.canDrag = canDrag
        }


    fun getVideoStateInquirer(): o? {
        // Resolves through the whole chain on each call, so a replaced media view is picked up at
        // once.
        return onGetMainMediaViewListener?.getMediaView()?.layerHostMediaLayout?.videoStateInquirer
    }

    private val layerHost: b?
        get(): b? {
            return onGetMainMediaViewListener?.getMediaView()?.layerHostMediaLayout?.layerHost as b?
        }
    
    // Marks are rebuilt from scratch and read totalProcess at that moment; changing totalProcess
    // later doesn't move them. With marginRange 1000, position 30000 and totalProcess 120000, the
    // start margin is 250.
    private fun updateToolBarMarks() {
        layout_mark.removeAllViews()
        toolBarMarkInfo?.markInfoList?.forEach { markInfo ->
            val layoutParams = if (markInfo.isOpen) {
                LayoutParams(24.toPx(context), 24.toPx(context))
            } else {
                LayoutParams(25.toPx(context), 21.toPx(context))
            }
            layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE)
            layoutParams.setMarginStart((marginRange * (markInfo.position.toFloat() / totalProcess)).toInt())
            layout_mark.addView(createMarkView(markInfo), layoutParams)
        }
    }

    // Computed once on first use, from the screen width less 80 passed through toPx.
    private val marginRange by lazy {
        DisplayUtils.instance.getScreenWidthOf(context) - 80.toPx(context)
    }

    private  fun createMarkView(markInfo: MarkInfo): ImageView {
        return ImageView(context).apply {
            // Uses drawable vt for open marks and vu for the rest.
            setImageResource(if (markInfo.isOpen) R.drawable.vt else R.drawable.vu )
        }
    }

    // Each assignment clears and redraws layout_mark.
    private var toolBarMarkInfo: ToolBarMarkInfo? = null
        set(value) {
            field = value
            updateToolBarMarks()
        }

    // Refreshes both time texts but neither the seek bar position nor the marks.
    var totalProcess: Long = 0
        set(value) {
            field = value
            updateTimeTexts()
        }

    // Updates made while tracking are dropped whole, with no stored field, so progress keeps its
    // pre-drag value. A value of 30000 out of 120000 sets the bar to 250; if totalProcess is 0,
    // the bar is set to 0.
    var progress: Long = 0
        set(value: Long) {
            if (tracking) return
            if (totalProcess == 0L) {
                seek_bar.progress = 0;
            }else {
                seek_bar.progress = (1000 * (value.toFloat()/totalProcess.toFloat())).toInt()
            }
            field = value
            updateTimeTexts()
        }

    private fun updatePlayBtnIcon() {
        // Returns with no change when no video state is reachable; a c() of true selects drawable
        // v6, otherwise v7.
        val isPlaying = getVideoStateInquirer()?.c() ?: return
        play_btn ?: return
        play_btn.setImageResource(if (isPlaying) R.drawable.v6 else R.drawable.v7)
    }

    fun togglePlayPause() {
        // When d() is true the layer host gets a_2(207) and the bar hides; otherwise it gets
        // a_2(208). Without video state nothing happens.
        getVideoStateInquirer()?.let { states ->
            if (states.d()) {
                layerHost?.a(a_2(207))
                hideToolBar()
            }else {
                layerHost?.a(
                    a_2(
                        208
                    )
                )
            }
        }
    }

    fun showToolBar() {
        // The icon is refreshed on each call, even when the bar is already visible.
        updatePlayBtnIcon()
        // Only a GONE bar fades in; a running dismiss fade is cancelled first, so its end sets
        // GONE before the check and the bar fades in again.
        mDismissAnimator.cancel()
        if (visibility == View.GONE) {
            m.a(this, View.VISIBLE)
            mShowAnimator.start()
        }
    }

    fun hideToolBar() {
        // A bar already GONE is left alone, so the dismiss listener won't fire for it.
        if (visibility == VISIBLE) {
            mDismissAnimator.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration only while attached keeps bus events from reaching a detached view.
        BusProvider.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.unregister(this)
    }

    private fun updateVisibility(show: Boolean) {
        // A hide while the user drags is ignored; a show is always allowed.
        if (tracking && !show) return
        if (show) {
            showToolBar()
            // After a show the timer is armed if c() is true, else cancelled, so the bar stays up
            // when c() is false.
            getVideoStateInquirer()?.let {
                if (it.c()) {
                    scheduleAutoHide()
                } else {
                    cancelAutoHide()
                }
            }
        } else {
            hideToolBar()
        }
    }

    private fun scheduleAutoHide() {
        // Removing first keeps one pending timer; each call starts a fresh 5000 ms window.
        handler?.let {
            it.removeMessages(1)
            val msg = it.obtainMessage(1)
            it.sendMessageDelayed(msg, 5000)
        }
    }

    private fun cancelAutoHide() {
        handler?.removeMessages(1)
    }

    @Subscriber
    private fun onDebugEvent(event: LessonDebugEvent) {
        when (event.type) {
            LessonDebugEventType.FORCE_DRAG -> {
                canDrag = true
            }
            LessonDebugEventType.FORCE_SHOW_PROGRESS -> {
                // The seek bar and time layout toggle together, keyed on the seek bar's current
                // visibility.
                if (seek_bar.visibility == View.VISIBLE) {
                    seek_bar.visibility = View.GONE
                    time_layout.visibility = View.GONE
                } else {
                    seek_bar.visibility = View.VISIBLE
                    time_layout.visibility = View.VISIBLE
                }
            }
            // The debug panel's -3 s / +3 s move the lesson video from where it plays, within the video.
            LessonDebugEventType.PRE_3_SECOND -> onProgressBarListener?.setProgress(maxOf((getVideoStateInquirer()?.b()?.toLong() ?: progress) - 3000, 0))
            // Falls back to the progress field when b() is unavailable. Step clamping: at 2000 ms
            // a step back gives max(-1000, 0) = 0, and a step forward is capped at totalProcess.
            LessonDebugEventType.NEXT_3_SECOND -> onProgressBarListener?.setProgress(minOf((getVideoStateInquirer()?.b()?.toLong() ?: progress) + 3000, totalProcess))
            else -> {
            }
        }
    }

    @Subscriber
    fun onVideoLayerEvent(event: LayerEventDelegate) {
        // Disabled events are dropped before logging or dispatch.
        if (!event.enabled) {
            return
        }
        // eventNames serves only for logging; codes missing from it are still dispatched below.
        eventNames[event.b()]?.let{
            Logger2.info("LessonVideoTBarLayout", "VIDEOEVENT $it")
        }
        when (event.b()) {
            // 视频释放
            101 -> {
                updateVisibility(false)
            }
            // 播放完成
            102 -> {
                updateVisibility(false)
            }
            // 播放
            104,
            105 -> {
                // The icon refreshes and the timer restarts without showing the bar.
                updatePlayBtnIcon()
                scheduleAutoHide()
            }
            // 暂停
            106 -> {
                // Cancelling the timer keeps a shown bar on screen.
                cancelAutoHide()
                updatePlayBtnIcon()
            }
            //练习题出现
            1005 -> {
                updateVisibility(false)
            }
            //奖励出现
            1006 -> {
                updateVisibility(false)
            }
            //题目加载失败
            1007 -> {
                updateVisibility(false)
            }
            //隐藏Toolbar
            1004 -> {
                updateVisibility(false)
            }
            //播放缓冲中
            107 -> {
                updateVisibility(false)
            }
            // These codes are accepted and do nothing.
            108 -> {}
            200 -> {}
            300 -> {}
            304 -> {
                getVideoStateInquirer()?.let { states ->
                    onProgressBarListener?.play()
                    Logger2.info("LessonVideoTBarLayout", "EVENT MEDIAVIEW_CLICK visibility = ${if (visibility == VISIBLE) "VISIBLE" else "GONE"}" +
                            ",  isPlaying = ${states.c()}")
                    if (states.c()) {
                        if (visibility == VISIBLE) updateVisibility(false) else updateVisibility(true)
                    }else{
                        updateVisibility(true)
                    }
                }
            }
            209 -> {
                // Only a Float payload changes speed; payloads of other types are ignored.
                if (event.currentLayerEvent.a() is Float) {
                    setSpeed(event.currentLayerEvent.a() as Float)
                }
            }
        }
    }

    private val mShowAnimator: Animator by lazy {
        // Both fades take 160 ms and are built on first use.
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(160)
    }

    private val mDismissAnimator: Animator by lazy {
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(160).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Setting GONE at the end lets showToolBar's visibility check start the next
                    // fade-in.
                    m.a(this@LessonVideoToolBarLayout, View.GONE)
                }
            })
        }
    }

    private fun updateTimeTexts() {
        tv_sum_time.setText(TimeFormatter.formatTime(totalProcess))
        // Shows the stored progress field, which lags during a drag because the setter returns
        // early.
        tv_current_time.setText(TimeFormatter.formatTime(progress))
    }


    override fun handleMsg(msg: Message?) {
        // What 1 is the only message handled; it hides the bar through updateVisibility, so a drag
        // in progress still blocks the hide.
        when (msg!!.what) {
            1 -> {
                updateVisibility(false)
            }
        }
    }

    fun setSpeed(speedNumber: Float) {
        var speed: SupportVideoSpeed? = null
        // Exact float matches: 0.8, 1.0, 1.25 and 3.0. For 3.0 there is no option view to
        // highlight, but the label still changes.
        if (speedNumber == 0.8f) {
            speed = SupportVideoSpeed.SPEED_80
        }else if (speedNumber == 1.0f) {
            speed = SupportVideoSpeed.SPEED_100
        }else if (speedNumber == 1.25f) {
            speed = SupportVideoSpeed.SPEED_125
        }else if (speedNumber == 3.0f) {
            speed = SupportVideoSpeed.SPEED_300
        }
        // Every option is first reset to color rl, so at most one ends in color ak.
        for (tvSpeed in arrayOf(mTvSpeed80, mTvSpeed100, mTvSpeed125)) {
            tvSpeed.setTextColor(ContextCompat.getColor(context, R.color.rl))
        }
        if (speed != null) {
            when (speed) {
                SupportVideoSpeed.SPEED_80 -> {
                    mTvSpeed80.setTextColor(ContextCompat.getColor(context, R.color.ak))
                }
                SupportVideoSpeed.SPEED_100 -> {
                    mTvSpeed100.setTextColor(ContextCompat.getColor(context, R.color.ak))
                }
                SupportVideoSpeed.SPEED_125 -> {
                    mTvSpeed125.setTextColor(ContextCompat.getColor(context, R.color.ak))
                }
                else -> {}
            }
        }
        tvCurrentSpeed.text = speed!!.text
        // Each speed change closes the options and shows the current-speed label again.
        hideSpeedOptions()
    }

    fun showSpeedOptions() {
        for (tvSpeed in arrayOf(mTvSpeed80, mTvSpeed100, mTvSpeed125)) {
            // The options replace the current-speed label, and speedOptionsVisible records that
            // swap.
            tvSpeed.visibility = VISIBLE
        }
        tvCurrentSpeed.visibility = GONE
        speedOptionsVisible = true
    }

    private fun hideSpeedOptions() {
        for (tvSpeed in arrayOf(mTvSpeed80, mTvSpeed100, mTvSpeed125)) {
            tvSpeed.visibility = GONE
        }
        tvCurrentSpeed.visibility = VISIBLE
        speedOptionsVisible = false
    }
    companion object{
        /**
         * Names keyed by layer event code, for onVideoLayerEvent's log line.
         */
        private val eventNames = mapOf(106 to "VIDEO_LAYER_EVENT_PLAY_PAUSE",
            104 to "VIDEO_LAYER_EVENT_PLAY_START",
            105 to "VIDEO_LAYER_EVENT_PLAY_PLAYING",
            304 to "VIDEO_LAYER_EVENT_MEDIAVIEW_CLICK",
            101 to "VIDEO_LAYER_EVENT_VIDEO_RELEASE",
            1005 to "EXERCISE_SHOW",
            1006 to "REWARD_SHOW",
            1007 to "LOAD_FAILED_SHOW",
            1004 to "TOGGLE_TOOLBAR_HIDE",
            102 to "VIDEO_LAYER_EVENT_PLAY_COMPLETE",
            107 to "VIDEO_LAYER_EVENT_BUFFER_START"
            )
    }

}
