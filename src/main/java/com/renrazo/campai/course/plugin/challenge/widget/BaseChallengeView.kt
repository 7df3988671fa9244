package com.renrazo.campai.course.plugin.challenge.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.renrazo.campai.xspace.event.QuitDialogEvent

/**
 * One stage of the challenge screen (prepare, main, report). The fragment forwards its lifecycle
 * (onPause/onResume/onDestroy) and the quit-dialog events to the stage in front; a stage owns one
 * count-down timer, stopped while paused and for good once destroyed. A shown stage is activated.
 */
open class BaseChallengeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    protected var countDownTimer: CountDownTimer? = null

    /** Set while the host is paused or the quit dialog shows. */
    var pause = false

    val isPaused: Boolean
        get() = pause

    var isReleased = false
        private set

    /** A released stage takes no more lifecycle calls. */
    val isDisabled: Boolean
        get() = isReleased

    private var showQuitDialog = false

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        isActivated = visibility == View.VISIBLE
    }

    fun setShowQuitDialog(show: Boolean) {
        showQuitDialog = show
    }

    open fun onPause() {
        pause = true
        pausePlayback()
    }

    open fun onResume() {
        if (isReleased || showQuitDialog) return
        pause = false
        resumePlayback()
    }

    open fun onDestroy() {
        isReleased = true
        cancelCountDownTimer()
    }

    /** Stops the timer; a stage restarts its own sounds and timer in [resumePlayback]. */
    open fun pausePlayback() {
        cancelCountDownTimer()
    }

    open fun resumePlayback() {}

    /** The quit dialog opened (pause) or closed (resume). */
    open fun onEvent(event: QuitDialogEvent) {}

    open fun onQuitDialogEvent(event: QuitDialogEvent) {
        setShowQuitDialog(event.isShow)
    }

    fun onPageEvent(event: QuitDialogEvent) = onQuitDialogEvent(event)

    fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun cancelTimer() = cancelCountDownTimer()

    fun findChildView(id: Int): View? = findViewById(id)
}
