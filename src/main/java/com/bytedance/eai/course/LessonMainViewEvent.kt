package com.bytedance.eai.course

/**
 * One screen-level event; for FINISH_ACTIVITY, routeUrl is the route opened before the lesson
 * closes (none when empty).
 */
data class LessonMainViewEvent(
    val status: LessonMainViewStatus,
    val routeUrl: String? = null
)
