/*
 * Shows a countdown that ticks once per second in a text view and reports each tick and the end to
 * an optional listener. startTimer builds a new CountDownTimer from totalSeconds and first cancels
 * any running one, so only one countdown runs at a time. cancelTimer and resetTimer stop it. When
 * the shown count equals warningSeconds, the timer background is passed to ViewFader.fade.
 */
package com.renrazo.campai.game.arena.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrazo.campai.R
import com.renrazo.campai.guix.motion.ViewFader
import kotlin.math.min

class TimerView : FrameLayout {
    private var countDownTimer: CountDownTimer? = null
    var timerListener: OnTimerListener? = null
    private var viewCache: HashMap<Int, View>? = null

    /**
     * startTimer reads this for the duration, and every tick reads it again as the cap on the
     * shown count.
     */
    var totalSeconds = 15
    /**
     * Checked for exact equality with the shown count, so the fade is triggered on the tick that
     * shows this number.
     */
    var warningSeconds = 5

    fun setTimerConfig(totalSeconds: Int,warningSeconds: Int ) {
        this.totalSeconds = totalSeconds
        this.warningSeconds = warningSeconds
    }

    interface OnTimerListener {
        fun onTimerTick(remainingSeconds: Int)
        fun onTimerFinish()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.bc, this, true)

    }

    /**
     * The parameter shadows the field: the duration comes from the parameter, while the cap in
     * onTick reads the field.
     */
    private fun createCountdown(totalSeconds: Int): CountDownTimer {
        // Cancelling first means a second startTimer call cannot leave an older timer still
        // ticking.
        cancelTimer()
         countDownTimer = object : CountDownTimer(totalSeconds * 1000L, 1000) {
            // The count rounds up: with 15 seconds the first tick sees about 15000 ms, giving 15 +
            // 1 = 16, which min caps to 15; with 4200 ms left it shows 5.
            override fun onTick(millisUntilFinished: Long) {
                // 计算剩余秒数并限制最大值
                val remainingSeconds = min(
                    (millisUntilFinished / 1000 + 1).toInt(),
                    this@TimerView.totalSeconds
                )

                // 更新UI显示
                (getCachedView(R.id.timer_text) as? TextView)?.text = remainingSeconds.toString()

                // 警告动画
                if (remainingSeconds == warningSeconds) {
                    ViewFader.fade(getCachedView(R.id.timerBg))
                }

                // 回调剩余时间
                timerListener?.onTimerTick(remainingSeconds)
            }

            // Every tick shows at least 1, so the text is set to 1 at the end instead of dropping
            // to 0.
            override fun onFinish() {
                // 结束时显示 1
                (getCachedView(R.id.timer_text) as? TextView)?.text = "1"
                // 倒计时结束回调
                timerListener?.onTimerFinish()
            }
        }
        return countDownTimer!!
    }

    fun startTimer() {
        createCountdown(totalSeconds).start()
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Shows the configured total again before stopping, so the view is ready for the next
     * startTimer.
     */
    fun resetTimer() {
        (getCachedView(R.id.timer_text) as? TextView)?.text = "${totalSeconds}"
        cancelTimer()
    }

    /**
     * Same effect as assigning timerListener directly; the listener set last is the one that gets
     * the callbacks.
     */
    fun setOnTimerListener(listener: OnTimerListener) {
        timerListener = listener
    }


    /**
     * Creates the map on first use and calls findViewById only once per id.
     */
    private fun getCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(id) {
            this.findViewById(id)
        }
    }

}
