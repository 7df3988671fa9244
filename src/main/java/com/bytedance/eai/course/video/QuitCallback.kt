package com.bytedance.eai.course.video

import com.bytedance.eai.course.plugin.video.FeedbackStatusListener
import com.ss.android.videoshop.context.VideoContext

/**
 * The video scene's quit and lifecycle handler: pauses its video context's players on pause and resumes what it
 * paused (the player kit's default handler); while the quit dialog asks (onQuit) the players hold; back is consumed
 * while the lesson's feedback video shows.
 */
class QuitCallback(private val videoContext: VideoContext?) : com.ss.android.videoshop.api.stub.b() {
    var feedbackListener: FeedbackStatusListener? = null

    fun onQuit() {
        videoContext?.m()
    }

    fun handleBack(fromUser: Boolean): Boolean = feedbackListener?.isFeedbackShowing() == true
}
