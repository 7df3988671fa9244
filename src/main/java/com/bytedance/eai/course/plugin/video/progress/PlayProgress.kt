package com.bytedance.eai.course.plugin.video.progress

import com.bytedance.eai.course.model.CourseInfo
import com.bytedance.eai.course.model.VideoLesson
import com.bytedance.edu.campai.model.nano.LessonEvaluation
import com.bytedance.edu.campai.model.nano.TimelineEvent

/** Where a video scene resumes and what follows its end (an evaluation, when the lesson has one open). */
class PlayProgress(model: CourseInfo, data: VideoLesson) {
    /** ms; where this video was left in the process, 0 for a fresh start. */
    val resumeTime: Long = VideoProgressStore.getProgress(data.videoId).coerceIn(0L, data.duration.coerceAtLeast(0L))

    /** ms */
    val duration: Long = data.duration

    /** The question and chest events on the video's timeline. */
    val events: Array<TimelineEvent> = data.videoPlugin?.events ?: emptyArray()

    /** The protocol's video scene carries no evaluation of its own, so none follows its end. */
    val evaluation: LessonEvaluation? = null

    /** Set when the end of the video leads to the evaluation instead of the next scene. */
    val typeRecord: LessonEvaluation? = if (model.isEvaluationOpen && data.hasEvaluation()) evaluation else null
}
