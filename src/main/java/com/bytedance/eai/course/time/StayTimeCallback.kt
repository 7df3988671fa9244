package com.bytedance.eai.course.time

//sts -> 学习时长

/*
* 与onResume/onPause不同 用来控制开始记录课程时长和终止记录，暂停时长
* */

interface StayTimeCallback {
    fun onTimeStart()
    fun onTimeStop()
    /**
     * Separate from onTimeStop, which the note above treats as a pause.
     */
    fun onTimeClear()
}
