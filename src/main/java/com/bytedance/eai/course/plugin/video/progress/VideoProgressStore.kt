package com.bytedance.eai.course.plugin.video.progress

/** Where each video (by vid) was left, so a replay resumes there; kept for the process. */
object VideoProgressStore {
    private val progress = HashMap<String, Long>()

    fun getProgress(vid: String?): Long = vid?.let { progress[it] } ?: 0L

    fun setProgress(vid: String?, position: Long) {
        if (vid == null) return
        if (position <= 0L) progress.remove(vid) else progress[vid] = position
    }
}
