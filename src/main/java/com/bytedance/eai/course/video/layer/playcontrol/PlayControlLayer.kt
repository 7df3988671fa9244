/*
 * Drives a video player's play-control overlay. When not embedded, it creates a PlayControlView,
 * feeds it progress, status and visibility from player events, and turns the widget's callbacks
 * into player commands and analytics reports. When embedded, it shows no view of its own and
 * reposts each player event on the message bus as a LayerEventDelegate. Message 1001 is queued
 * with a 5-second delay by play() and cancelled by pause(); when it fires, handleMsg returns the
 * controls to the hidden, unpaused state. Seeks take two steps: setSpeed sends command 209 and
 * sets seekPending, and the next 208 event sends command 207 and clears it.
 */
package com.bytedance.eai.course.video.layer.playcontrol

import android.content.Context
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.course.analytics.CourseEventReporter
import com.bytedance.eai.course.dialog.LessonDebugEvent
import com.bytedance.eai.course.dialog.LessonDebugEventType
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.video.layer.playcontrol.widget.PlayControlContract
import com.bytedance.eai.course.video.layer.playcontrol.widget.PlayControlView
import com.bytedance.eai.course.widget.LayerEventDelegate
import com.bytedance.eai.ttvideo.SpeedSetting
import com.bytedance.eai.ttvideo.SupportVideoSpeed
import com.bytedance.eai.ttvideo.layer.VideoLayerTypes
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.ss.android.videoshop.api.i
import com.ss.android.videoshop.d.g

/**
 * embedded is read on every event and callback, so changing it after attach switches the layer
 * between its two modes; vid and lessonId go into every analytics report.
 */
class PlayControlLayer(private val videoModel: LessonModel?, originVid: String, var embedded: Boolean=true, fragment: Fragment? = null, val lessonId: Long=0) : com.ss.android.videoshop.e.a.a_2(fragment), PlayControlContract.Callback {
    /**
     * Set when setSpeed sends a seek command and cleared when the following 208 event sends 207;
     * this step runs even in embedded mode.
     */
    private var seekPending: Boolean = false

    /**
     * Copied from originVid in init and used only in log lines and analytics reports.
     */
    private var vid:String =""

    private val codeList = ReservedEventCodes()

    init {
        vid = originVid
    }

    companion object {

    }

    /**
     * True while the controls show the paused state; event 304 flips it.
     */
    var paused=false
    val videoLayerHost: PlayControl = object : PlayControl {}
    var playControlWidget: PlayControlContract.ControlView? = null
    override fun c(): i? = videoLayerHost

    /**
     * Last position from event 200, sent with the pause and speed-change reports.
     */
    private var progressPosition: Long = 0L //毫秒
    /**
     * Set by event 200 and 0 until one arrives; setSpeed uses it to cap seek targets.
     */
    private var duration: Long = 0L

    /**
     * Returns null and skips bus registration when either argument is null. The widget is built
     * once and only when not embedded, so a later attach reuses it. In embedded mode the single
     * pair carries a null view with full-size params.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View?, RelativeLayout.LayoutParams>>? {
        if (context != null && inflater!=null) {
            BusProvider.register(this)
            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
            if (!embedded && playControlWidget == null) {
                playControlWidget = PlayControlView(context)
                playControlWidget?.setLoading(showProgressBar)
                playControlWidget?.setCallback(this)
            }
            return if (embedded) {
                listOf(Pair(null, params))
            } else {
                listOf(Pair(playControlWidget as View?,params))
            }

        }
        return null
    }

    /**
     * Stops bus delivery of debug events and, when not embedded, detaches the widget callback so
     * taps no longer reach this layer; the widget is kept for reuse.
     */
    override fun a(ctx: com.ss.android.videoshop.e.b?) {
        BusProvider.unregister(this)
        super.a(ctx)
        if (!embedded) {
            playControlWidget?.setCallback(null)
        }

    }

    override fun a(): Int = VideoLayerTypes.PLAY_CONTROL
    /**
     * Loading flag given to a newly created widget; FORCE_DRAG sets it to true.
     */
    private var showProgressBar=true


    override fun b(): ArrayList<Int> = codeList

    private fun setControlVisible(visible: Boolean) {
        playControlWidget?.setVisible(visible)
    }

    private fun refreshControls() {
        playControlWidget?.show()
    }

    /**
     * A locked widget cannot leave the paused state, so neither the timer nor events can hide it.
     * The paused state shows the controls and the unpaused state hides them. After that, b
     * receives 1000 for paused and 1001 otherwise.
     */
    private fun setPausedState(isPausedState: Boolean) {
        if (playControlWidget?.isLocked == true && !isPausedState) return
        paused = isPausedState
        playControlWidget?.setVisible(isPausedState)

        if (isPausedState) {
            // Picks play() or pause() from c() of r()'s result; when r() returns null, neither
            // runs.
            r()?.run {
                if (c()) {
                    play()
                } else {
                    pause()
                }
            }
        }
        b(com.ss.android.videoshop.d.c(if (isPausedState) 1000 else 1001))
    }

    fun setPlayEnabled(enabled:Boolean) {
        playControlWidget?.setPlayBtnEnabled(enabled)
    }

    private fun setWidgetState(state: Int) {

        playControlWidget?.setStatus(state)
    }

    /**
     * 1001 comes from the delayed queue that play() fills five seconds ahead and clears the paused
     * state; 1002 enters it.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
            1001 -> setPausedState(false)
            1002 -> setPausedState(true)
            else -> {}
        }
    }

    /**
     * Most codes act only when not embedded, but 208 is handled in both modes. Codes 108, 200 and
     * 300 cast the event to a fixed class, so an event of another class with one of those codes
     * throws.
     */
    override fun a(gevent: g?): Boolean {
        gevent?.let { event ->
            when (event.b()) {
                101 -> {
                    if (!embedded) {
                        setPausedState(false)
                    }
                }
                102 -> {
                    if (!embedded) {
                        setPausedState(false)
                    }
                }
                // 104 and 105 show the controls and restart the 5-second hide timer; 106 cancels
                // the timer before showing them.
                104 -> {
                    if (!embedded) {
                        refreshControls()
                        play()
                    }
                }
                105 -> {
                    if (!embedded) {
                        refreshControls()
                        play()
                    }
                }
                106 -> {
                    if (!embedded) {
                        pause()
                        refreshControls()
                    }
                }
                107 -> {
                    if (!embedded) {
                        setPausedState(false)
                    }

                }
                1004, 1005, 1006, 1007 -> {
                    if (!embedded) {
                        setPausedState(false)
                    }
                }
                108 -> {
                    if (!embedded) {
                        setWidgetState((event as com.ss.android.videoshop.d.b).a)
                    }
                }
                200 -> {
                    if (!embedded) {
                        val progressEvent = event as com.ss.android.videoshop.d.k
                        updateProgress(progressEvent.a, progressEvent.b)
                        Logger2.info("PlayControlLayer", "VIDEO_LAYER_EVENT_PROGRESS_CHANGE()  vid: $vid   position:${progressEvent.a}   duration:${progressEvent.b}")
                    }
                }
                300 -> {
                    if (!embedded) {
                        setControlVisible((event as com.ss.android.videoshop.d.f).a)
                    }

                }
                // Flips the paused state, but only when r() has a result.
                304 -> {
                    if (!embedded && r()!=null) {
                        setPausedState(!paused)
                    }
                }
                208 -> {
                        if (seekPending) {
                            a(com.ss.android.videoshop.a.a_2(207))
                            seekPending = false
                        }

                }else -> {
                    return@let
                }
            }
        }

        // Forwards every event, including codes the branches above ignored, to bus subscribers; a
        // null event throws here from !!.
        if (embedded){
            BusProvider.post(LayerEventDelegate(layerEvent = gevent!!, enabled = embedded))
        }

       return super.a(gevent)
    }
    /**
     * Delivered only between register in a(context, inflater) and unregister in a(ctx). FORCE_DRAG
     * sets the loading flag on both the field and the widget, and only when not embedded;
     * FORCE_SHOW_PROGRESS hides the widget in either mode.
     */
    @Subscriber
    private fun onDebugEvent(event: LessonDebugEvent) {
        when(event.type) {
            LessonDebugEventType.FORCE_DRAG -> {
                if (!embedded) {
                    playControlWidget?.run {
                        showProgressBar= true
                        playControlWidget?.setLoading(true)
                        setLoading(true)
                    }
                }
            }
            LessonDebugEventType.FORCE_SHOW_PROGRESS -> {
                playControlWidget?.hide()
            }
            else -> {}
        }
    }

    /**
     * Stores both values for seek capping and reports, then passes them to the widget.
     */
    private fun updateProgress(position: Long, duration: Long) {
        progressPosition = position
        this.duration = duration
        playControlWidget?.updateProgress(position, duration)
    }



    override fun setProgress(percent: Float) {

    }

    /**
     * Restarts the auto-hide timer. Removing any pending 1001 first means only the newest one
     * fires, 5000 ms after the last call. When l is null, nothing is scheduled.
     */
    override fun play() {
        if (l != null) {
            l.removeMessages(1001)
            val msg = l.obtainMessage(1001)
            l.sendMessageDelayed(msg, 5000)
        }
    }

    override fun pause() {
        if (l != null) {
            l.removeMessages(1001)
        }
    }

    /**
     * Sends command 208 and reports nothing.
     */
    override fun enterFullscreen() {
        a(com.ss.android.videoshop.a.a_2(208))
    }

    /**
     * Seeks rather than setting a speed: toTimeMillis turns percent into a time, capped 200 ms
     * before the stored duration. For example, 100 percent of a 60000 ms duration gives 60000,
     * which is capped to 59800. While the stored duration is 0, no cap applies.
     */
    override fun setSpeed(percent: Float) {
        var seekTo = toTimeMillis(percent)
        if (duration > 0 && seekTo > duration - 200) {
            seekTo = duration-200
        }
        Logger2.info("PlayControlLayer", "onStopTrackingTouch()  vid:$vid  seekPos:$seekTo   duration:$duration")

        seekPending = true
        a(com.ss.android.videoshop.a.a_2(209, seekTo))

    }

    /**
     * Branches on d() of r()'s result. When true, it sends 207, reports "play" and leaves the
     * paused state; otherwise it sends 208 and reports a pause with the last position. When r()
     * returns null, nothing happens.
     */
    override fun exitFullscreen() {
        r()?.let { state ->
            if (state.d()) {
                a(com.ss.android.videoshop.a.a_2(207))
                CourseEventReporter.reportVideoButtonClick("explain_video", "play", vid,lessonId)

                setPausedState(false)

            } else {
                a(com.ss.android.videoshop.a.a_2(208))
                CourseEventReporter.reportVideoButtonClick("explain_video", "pause", vid,lessonId)
                CourseEventReporter.reportVideoOver("explain_video", "video_pause",videoModel?.playbackRate, vid,progressPosition ,lessonId)
            }
        }
    }

    /**
     * percent runs from 0 to 100 of the duration taken from r()?.a(); for example, 25 of 200000
     * gives 50000. Returns 0 when no duration is known.
     */
    override fun toTimeMillis(percent: Float): Long {
        val duration: Long = r()?.a()?.toLong() ?: 0
        return if (duration > 0)
            (percent * duration * 1.0f / 100).toLong() else 0
    }

    /**
     * Falls back to 1.0 when the model or its rate is null.
     */
    override fun getSpeedMode(): SupportVideoSpeed {
        return SupportVideoSpeed.fromValue(videoModel?.playbackRate?: 1.0f)
    }

    /**
     * Only posts the request on the bus; videoModel's playbackRate is not changed here, so the
     * "change_speed" report carries the rate the model already holds.
     */
    override fun setSpeedMode(speed: SupportVideoSpeed) {
        BusProvider.post(SpeedSetting(speed))
        CourseEventReporter.reportVideoButtonClick("explain_video", speed.value.toString(), vid,lessonId)
        CourseEventReporter.reportVideoOver("explain_video", "change_speed",videoModel?.playbackRate, vid,progressPosition,lessonId)
    }

    /**
     * False when r() has no result.
     */
    override fun isPlaying(): Boolean {
        return r()?.run {
            c()
        }?:false
    }

    override fun getSpeedIndex() = r()?.a() ?: 0
}
