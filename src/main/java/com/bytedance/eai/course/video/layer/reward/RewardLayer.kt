package com.bytedance.eai.course.video.layer.reward

import com.bytedance.eai.ttvideo.layer.LayerType
import com.bytedance.eai.course.video.layer.Timeline
import com.bytedance.edu.campai.model.nano.TimelineEvent

/** The video scene's treasure-chest layer: the chest events on the video's timeline and whether a reward shows. */
class RewardLayer(private val events: Array<TimelineEvent>) : com.ss.android.videoshop.e.a.a_2() {
    var isRewardShowing = false
    var timeline: Timeline? = null
    private var quitting = false

    /** The next chest event after the timeline's start, null when none is left. */
    val timelineEvent: TimelineEvent?
        get() = events.firstOrNull { it.beginTimeMs >= (timeline?.startTime ?: 0L) }

    override fun a(): Int = LayerType.REWARD

    fun setQuitting(quitting: Boolean) {
        this.quitting = quitting
        if (quitting) isRewardShowing = false
    }

    fun initTimeline(resumeTime: Long, duration: Long, tag: String) {
        timeline = Timeline.from(resumeTime, duration, events.any { it.beginTimeMs >= resumeTime })
    }
}
