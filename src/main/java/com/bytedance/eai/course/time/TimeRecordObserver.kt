package com.bytedance.eai.course.time

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.eai.arch.log.Logger2

class TimeRecordObserver : LifecycleObserver {
    private var initTime = 0L
    private var stopTime = 0L
    private var intervalPending = false
    private var intervalList = mutableListOf<Long>()
    private var placeholderList = listOf<Long>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        initTime = System.currentTimeMillis()
        Logger2.debug("TimeRecordObserver", "onCreate " + " initTime = $initTime")
    }


    //记录从停止到重新开始之间的间隔
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Set only by onStop, so the first ON_START after create measures nothing.
        if (intervalPending) {
            val interval = System.currentTimeMillis() - stopTime
            intervalList.add(interval)
            intervalPending = false
            Logger2.debug("TimeRecordObserver", "stopped interval $interval")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(
    ) {
        stopTime = System.currentTimeMillis()
        // Repeated stops without a start keep only the latest stop time.
        intervalPending = true
    }

    /** Sets the intervals spent outside the lesson that the screen measured itself (quit dialog). */
    fun updateIntervals(intervals: List<Long>) {
        placeholderList = intervals.toList()
    }

    /** Milliseconds since the screen was created. */
    fun getTotalTime(): Long = if (initTime == 0L) 0L else System.currentTimeMillis() - initTime

    /** The total time less the time in the background and in the quit dialog. */
    fun getActiveTime(): Long = (getTotalTime() - intervalList.sum() - placeholderList.sum()).coerceAtLeast(0L)
}
