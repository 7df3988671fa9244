package com.bytedance.eai.course.video.layer.exercise

import com.bytedance.eai.course.plugin.video.VideoPluginCallback
import com.bytedance.eai.ttvideo.layer.LayerType
import com.bytedance.eai.course.video.layer.Timeline
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.TimelineEvent
import com.ss.android.videoshop.d.g
import com.ss.android.videoshop.d.k

/**
 * The video scene's question layer: knows the question events on the video's timeline, which one playback has
 * reached, and the question on screen; it stays quiet while the scene is quitting or paused.
 */
class ExerciseLayer(private val events: Array<TimelineEvent>, private val listener: VideoPluginCallback?) :
    com.ss.android.videoshop.e.a.a_2() {

    var exercise: Exercise? = null
    var exerciseTitle: String? = null
    /** An answer is being submitted. */
    var isEvaluating = false
    var timeline: Timeline? = null
    /** The last question event playback has passed. */
    var reachedEvent: TimelineEvent? = null
    private var quitting = false
    private var paused = false

    override fun a(): Int = LayerType.EXERCISE

    override fun b(): ArrayList<Int> = arrayListOf(200)

    override fun a(event: g): Boolean {
        if (quitting || paused || event !is k) return false
        reachedEvent = events.lastOrNull { it.beginTimeMs <= event.a } ?: reachedEvent
        return false
    }

    fun setQuitting(quitting: Boolean) {
        this.quitting = quitting
    }

    /** The questions still ahead of the resume position make up the timeline. */
    fun initTimeline(resumeTime: Long, duration: Long, tag: String) {
        timeline = Timeline.from(resumeTime, duration, events.any { it.beginTimeMs >= resumeTime })
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }
}
