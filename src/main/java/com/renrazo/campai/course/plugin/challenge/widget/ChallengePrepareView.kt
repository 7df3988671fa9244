/*
 * Shows the preparation step before a challenge: bindData plays an optional tips audio, then
 * counts down seconds on the start button, and either the timer finishing or a tap on that button
 * ends preparation and calls the supplied start listener. prepareStatus records the phase (INIT,
 * AUDIO, COUNT_DOWN, END). pausePlayback and resumePlayback switch on it, so a pause stops the
 * audio of the current phase and a resume replays the tips audio or restarts the countdown. In
 * this class the inherited countDownTimer field is only assigned by buildCountDownTimer, which
 * cancels the previous timer first.
 */
package com.renrazo.campai.course.plugin.challenge.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.campai.course.plugin.challenge.ChallengeAudioManager
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.ChallengeExercisePlugin
import com.renrazo.campai.xspace.audio.AudioPlayEntity
import com.renrazo.campai.xspace.audio.AudioPlayListener
import com.renrazo.campai.xspace.audio.AudioPlaySource
import com.renrazo.campai.xspace.audio.AudioView
import com.renrazo.campai.xspace.event.QuitDialogEvent
import com.renrazo.doraemon.utility.JsonUtils
import com.ss.android.agilelogger.Logger
import com.ss.android.common.event.AppLogger

class ChallengePrepareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseChallengeView(context, attrs, defStyleAttr) {

    private var onStartClickListener: View.OnClickListener? = null
    private var challengeData: ChallengeExercisePlugin? = null
    /**
     * Length used whenever the timer is rebuilt after the tips audio ends or fails, or on resume.
     * bindData sets it from the server value.
     */
    private var countDownSeconds = 5
    /**
     * Phase flag read by pausePlayback and resumePlayback. Once onChallengeEnd sets END, both of
     * them fall through to the empty branch.
     */
    private var prepareStatus = PrepareStatus.INIT


    init {
        LayoutInflater.from(context).inflate(R.layout.rz_d3, this, true)
    }

    companion object {
        private const val TAG = "ChallengePrepareView"

        private const val COUNT_DOWN_INTERVAL: Long = 1000
        private const val RATIO_TOP_START_ICON = 0.11083744f
        private const val RATIO_BOTTOM_AUDIO = 0.10837439f

        private const val PROPORTION_WIDTH_AVATAR = 0.6933333f
        private const val PROPORTION_HEIGHT_AVATAR = 0.8f
    }

    /**
     * In AUDIO it stops the tips AudioView, and in COUNT_DOWN it stops the countdown AudioView.
     * The timer itself is not cancelled here.
     */
    override fun pausePlayback() {
        super.pausePlayback()
        when (prepareStatus) {
            PrepareStatus.AUDIO -> {
                findViewById<AudioView>(R.id.dx).stopAudio()
            }
            PrepareStatus.COUNT_DOWN -> {
                findViewById<AudioView>(R.id.dw).stopAudio()
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing after release. In COUNT_DOWN it builds a new timer of the full
     * countDownSeconds, so time already counted before the pause is not kept; for example, a pause
     * at 2 s left resumes at 5 s.
     */
    override fun resumePlayback() {
        if (isReleased) return
        super.resumePlayback()
        when (prepareStatus) {
            PrepareStatus.AUDIO -> {
                findViewById<AudioView>(R.id.dx).playAudio()
            }
            PrepareStatus.COUNT_DOWN -> {
                buildCountDownTimer(countDownSeconds)
                startCountDown()
            }
            else -> {
            }
        }
    }

    /**
     * A shown quit dialog pauses the current phase, and a hidden one resumes it.
     */
    override fun onEvent(event: QuitDialogEvent) {
        super.onEvent(event)
        setShowQuitDialog(event.showQuitDialog)
        if (event.showQuitDialog) {
            pausePlayback()
        } else {
            resumePlayback()
        }
    }

    /**
     * Resets the phase to INIT and sets the label and timer length. It then either starts the tips
     * audio, leaving the countdown to stemListener, or starts the countdown at once.
     */
    fun bindData(data: ChallengeExercisePlugin, onStartClickListener: View.OnClickListener?) {
        this.challengeData = data
        this.onStartClickListener = onStartClickListener
        adjustLayoutMargins()
        prepareStatus = PrepareStatus.INIT
        val subTitle = findViewById<TextView>(R.id.a6k)
        subTitle.text = challengeData?.subTitle ?: ""
        //取服务端的倒数秒。如果没值，则默认5秒
        var countDown = challengeData?.countdown
        // A missing or non-positive server value falls back to 5: null or 0 gives 5, while 3 stays
        // 3.
        if (countDown == null || countDown < 1) {
            countDown = 5
        }
        val btnStart = findViewById<TextView>(R.id.g2)
        // Dimmed until startCountDown sets alpha 1 and attaches the click listener. Before that,
        // this code gives the button no listener.
        btnStart?.alpha = 0.5f
        btnStart?.text = "立即开始 ${countDown} s"
        countDownSeconds = countDown
        // The timer is only built here; it runs once startCountDown calls start.
        buildCountDownTimer(countDown)
        val audioTips = data.audioTips
        //1. 优先播放音频
        if (audioTips?.vid != null) {
            prepareStatus = PrepareStatus.AUDIO
            findViewById<AudioView>(R.id.dx).needResume = false
            findViewById<AudioView>(R.id.dx).setAudioPlayEntity(AudioPlayEntity(audioTips.vid
                    ?: "", AudioPlaySource.VID), stemListener)
            findViewById<AudioView>(R.id.dx).playAudio()

            Logger.d(TAG
                    , "bindData " + " vid:" + (data.audioTips?.vid))

            //2. 播放完音频之后再显示倒计时
        } else {
            // 没有音频则直接倒计时
            startCountDown()
        }

    }

    /**
     * Bridges the tips audio to the countdown. The end and error callbacks both start a fresh
     * timer of countDownSeconds, unless the view has been released.
     */
    private val stemListener = object : AudioPlayListener {
        override fun onPlayStateChanged(playEntity: AudioPlayEntity?, playing: Boolean) {}
        override fun onPlayEnd(playEntity: AudioPlayEntity?) {
            Logger.d(TAG, "mStemListener --> onCompletion()  playEntity: ${playEntity?.vid}")
            // The status changes before the release check, so a released view still leaves the
            // AUDIO phase.
            prepareStatus = PrepareStatus.COUNT_DOWN
            if (isReleased) return
            buildCountDownTimer(countDownSeconds)
            startCountDown()
        }

        // A failed tips audio still leads into the countdown, so the challenge is not blocked;
        // startCountDown sets COUNT_DOWN.
        override fun onPlayError(playEntity: AudioPlayEntity?, info: String?) {
            Logger.d(TAG, "mStemListener --> onError()  playEntity: ${playEntity?.vid}")
            if (isReleased) return
            buildCountDownTimer(countDownSeconds)
            startCountDown()
        }

    }

    /**
     * Margins scale with screen width; for a width of 1080 the top margin is (1080 ×
     * 0.11083744).toInt() = 119 and the bottom margin is 117.
     */
    private fun adjustLayoutMargins() {
        val topMargin =  (ScreenUtils.sWidth * RATIO_TOP_START_ICON).toInt()
        val ivTop = findViewById<ImageView>(R.id.a8t)
        (ivTop.layoutParams as RelativeLayout.LayoutParams).topMargin = topMargin

        val bottomMargin = (ScreenUtils.sWidth * RATIO_BOTTOM_AUDIO).toInt()
        val audioTeacher = findViewById<AudioView>(R.id.dx)
        (audioTeacher.layoutParams as RelativeLayout.LayoutParams).bottomMargin = bottomMargin

        val ivIntroImg = findViewById<ImageView>(R.id.f4)
        ScreenUtils.setSizeRatio(ivIntroImg, PROPORTION_WIDTH_AVATAR, PROPORTION_HEIGHT_AVATAR)
    }

    /**
     * Cancels any existing timer before replacing it, so only one timer is ever held. c * 1000L
     * gives the length in milliseconds as a Long, and ticks come every second.
     */
    private fun buildCountDownTimer(c: Int): CountDownTimer {
        cancelCountDownTimer()
        countDownTimer = object : CountDownTimer(c * 1000L, COUNT_DOWN_INTERVAL) {
            override fun onFinish() {
                onChallengeEnd("count_down") //倒计时结束
            }

            override fun onTick(millisUntilFinished: Long) {
                //秒数向下取整，显示时加 1
                val mill = millisUntilFinished / 1000
                val btnStart = findViewById<TextView>(R.id.g2)
                btnStart?.text = "立即开始 ${1 + mill} s"
                Logger.d(TAG, " createTimer() -> mill:$mill millisUntilFinished:${millisUntilFinished} "
                        + " btnStart:${findViewById<TextView>(R.id.g2)}")

            }
        }
        return countDownTimer!!
    }

    /**
     * The status is set before the pause check, so a countdown requested while paused is still
     * started by resumePlayback later. When not paused, it starts the timer and countdown audio,
     * makes the button fully opaque and attaches a debounced click that ends preparation.
     */
    private fun startCountDown() {
        prepareStatus = PrepareStatus.COUNT_DOWN
        Logger.d(TAG, " startCountDown() --> isPause: $isPaused "
                + " countDownTimer:${countDownTimer}")
        if (isPaused) return
        countDownTimer?.start()
        ChallengeAudioManager.startCountDownAudio(findViewById<AudioView>(R.id.dw))
        findViewById<TextView>(R.id.g2).alpha = 1f

        findViewById<TextView>(R.id.g2).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                onChallengeEnd("button")
            }
        })

    }

    /**
     * Shared end path for the timer finishing ("count_down") and a button tap ("button"). It sets
     * END, stops the countdown audio, resets the label, cancels the timer, calls the start
     * listener with the button view, and logs a click event whose enter_type is the given source.
     */
    private fun onChallengeEnd(enterType: String) {
        prepareStatus = PrepareStatus.END
        findViewById<AudioView>(R.id.dw).stopAudio()
        findViewById<TextView>(R.id.g2)?.text = "立即开始"
        cancelCountDownTimer()
        onStartClickListener?.onClick(findViewById<TextView>(R.id.g2))

        val data = JsonUtils.newObject(null)
        data.put("page_name", "lesson_page")
        data.put("content", "start")
        data.put("position", "challenge")
        data.put("enter_type", enterType) // or button
        AppLogger.logEvent("click", data)

    }


}
