package com.bytedance.eai.course.video.layer


/** The part of a video a layer still has to act on: from where playback resumes to the video's end (ms). */
class Timeline(val startTime: Long, val endTime: Long) {
    companion object {
        /** Starts at the resume position; a layer with nothing left ends there. */
        fun from(resumeTime: Long, duration: Long, pending: Boolean): Timeline =
            Timeline(resumeTime, if (pending) duration else resumeTime)
    }
}
