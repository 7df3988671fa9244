package com.bytedance.eai.course.model

import com.bytedance.eai.course.widget.SupportVideoSpeed
import com.bytedance.edu.campai.model.nano.LessonPluginInfo

/** The lesson a scene belongs to, in the older generation: its type, its plugins and the chosen video speed. */
class CourseInfo(val courseType: Int, val plugins: Array<LessonPluginInfo>) {
    private var speed: SupportVideoSpeed = SupportVideoSpeed.SPEED_100

    val videoSpeed: SupportVideoSpeed
        get() = speed

    fun setVideoSpeed(videoSpeed: SupportVideoSpeed) {
        speed = videoSpeed
    }

    var courseId: Long = 0L
    var coinCount: Int = 0
    var topOffset: Int = 0
    var isEvaluationOpen: Boolean = false
}
