/*
 * Shows a seconds countdown. setSeconds sets the start value and the label. scheduleTick posts a
 * one-second task on the view's handler; each run lowers the count, reports a tick or the timeout
 * to onClockListener, and posts itself again until the count reaches zero. cancelTick and
 * detaching from the window drop the pending task.
 */
package com.bytedance.eai.course.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.eai.guix.exercise.ClockListener
import com.renrazo.campai.R
import kotlinx.android.synthetic.main.layout_clock_view.view.*

class ClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    // Holds the seconds left. Only setSeconds and the tick task change it, and a tick started from
    // zero takes it below zero.
    var remainingSeconds = 0
        private set

    var onClockListener: ClockListener? = null

    private val tickRunnable = object : Runnable {
        override fun run() {
            // After setSeconds(3), the ticks report 2 and then 1. The third tick reaches 0 and
            // calls onTimeout instead of onTick, and it posts nothing more.
            remainingSeconds--
            if (remainingSeconds <= 0) {
                onClockListener?.onTimeout()
            } else {
                onClockListener?.onTick(remainingSeconds)
                scheduleTick()
            }
            // A tick that starts from zero or below leaves the label unchanged.
            if (remainingSeconds >= 0) mainToolbarClockNum.text = "$remainingSeconds″"
        }
    }

    init {
        initView()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_clock_view, this, true)
    }

    /**
     * 设置计时器时间
     */
    fun setSeconds(seconds: Int) {
        remainingSeconds = seconds
        mainToolbarClockNum.text = "$seconds″"
    }

    /**
     * 设置背景资源
     */
    fun setViewBg(bgRes: Int) {
        if (bgRes != 0) {
            viewBgContainer.setBackgroundResource(bgRes)
        }
    }

    /**
     * 开始计数
     */
    fun scheduleTick() {
        // The view's handler is null while the view is detached, so nothing is scheduled then.
        // Removing first keeps at most one tick pending, so a repeated call restarts the
        // one-second wait.
        handler?.removeCallbacks(tickRunnable)
        handler?.postDelayed(tickRunnable, 1000L)
    }

    /**
     * 取消计数
     */
    fun cancelTick() {
        handler?.removeCallbacks(tickRunnable)
    }

    /**
     * 设置白色主题
     */
    fun setLightTheme(light: Boolean) {
        mainToolbarClockNum.setTextColor(resources.getColor(if (light) R.color.toolbar_text_light_theme else R.color.toolbar_text_dark_theme))
    }

    /**
     * View脱离window时，清掉计时任务
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacks(tickRunnable)
    }
}
