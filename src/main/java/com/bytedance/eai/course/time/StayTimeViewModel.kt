/*
 * Measures how long the screen stays resumed: onResume opens a span, and onPause closes it and
 * hands any span over 500 ms to the subclass through onDurationRecorded. While startTime is -1 no
 * span is open, so a second submit without a new start does nothing. submitAndRestart closes the
 * current span and opens the next one at once.
 */
package com.bytedance.eai.course.time

import android.app.Application
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.xspace.mvvm.BaseLifeViewModel

//各个组件复写，并在实现类复写onDurationRecorded()方法获取学习时长
abstract class StayTimeViewModel(application: Application) : BaseLifeViewModel(application) {

    /**
     * -1 means no open span; startTiming sets it and each submit resets it.
     */
    private var startTime: Long = -1
    private var totalStayTime: Long = 0


    public override fun onResume() {
        super.onResume()
        Logger2.info("StayTimeViewModel", "Study_Time onResume()")
        startTiming()
    }

    public override fun onPause() {
        super.onPause()
        Logger2.info("StayTimeViewModel", "Study_Time onPause()")
        submitStayTime()
    }

    fun startTiming() {
        startTime = System.currentTimeMillis()
        Logger2.info(
            "StayTimeViewModel",
            "Study_Time startTime() :" + startTime
        )
    }

    fun submitStayTime() {
        Logger2.info(
            "StayTimeViewModel",
            "Study_Time onSubmitTime() -> startTime:" + startTime + " "
        )
        if (startTime == -1L) {
            return
        }
        val end = System.currentTimeMillis()

        Logger2.info(
            "StayTimeViewModel",
            "Study_Time onSubmitTime() -> start:" + startTime + " end:" + end + "   subTime:" + (end - startTime)
        )

        //低于一定时长不进行统计，直接重置。
        if (startTime > 0 && end - startTime > 500) {
            // The subclass gets the span before it is added to the total, e.g. start 1000 and end
            // 1600 reports that pair and adds 600.
            onDurationRecorded(startTime, end)
            totalStayTime += end - startTime
        }
        startTime = -1
    }

    //提交当前时段并重新开始计时
    fun submitAndRestart() {
        Logger2.info("StayTimeViewModel", "Study_Time submitTimeAndRestart()")
        submitStayTime()
        startTiming()
    }

    //每段停留的时间段回调
    public abstract fun onDurationRecorded(startTime: Long, endTime: Long)

    companion object

}
