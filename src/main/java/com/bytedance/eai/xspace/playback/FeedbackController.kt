package com.bytedance.eai.xspace.playback

import com.ss.android.videoshop.api.j
import com.ss.android.videoshop.context.VideoContext

/**
 * Lifecycle handler of a lesson video's context while a feedback (an explanation video or a
 * dialog) may cover it. The host's pause pauses the playing video; the host's resume plays it
 * again unless statusListener says a feedback still shows.
 */
class FeedbackController(private val videoContext: VideoContext?) : j {

    var statusListener: Toggle? = null

    private var active = false
    private var pausedByHost = false

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isActive(): Boolean = active

    /** Closes the feedback and plays the video again if the host paused it. */
    fun close() {
        active = false
        if (pausedByHost) {
            pausedByHost = false
            videoContext?.o()
        }
    }

    /**
     * Returns true when a feedback shows and force is false: it stays and the caller keeps the
     * video paused. Otherwise closes and returns false.
     */
    fun tryClose(force: Boolean): Boolean {
        if (!force && statusListener?.isEnabled() == true) {
            return true
        }
        close()
        return false
    }

    fun destroy() {
        statusListener = null
        active = false
        pausedByHost = false
    }

    override fun a(context: VideoContext) {
        if (pausedByHost && statusListener?.isEnabled() != true) {
            pausedByHost = false
            context.o()
        }
    }

    override fun b(context: VideoContext) {
        if (context.p()) {
            pausedByHost = true
            context.m()
        }
    }
}
