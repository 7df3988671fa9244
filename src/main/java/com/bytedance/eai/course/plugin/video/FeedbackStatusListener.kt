package com.bytedance.eai.course.plugin.video

/** Tells the quit handling whether the lesson's feedback video is on screen. */
interface FeedbackStatusListener {
    fun isFeedbackShowing(): Boolean
}
