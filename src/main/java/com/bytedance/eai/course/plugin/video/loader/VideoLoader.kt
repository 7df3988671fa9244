package com.bytedance.eai.course.plugin.video.loader

import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * Gets a video ready before it plays: a saved file (or nothing to load) is ready at once; anything else gets
 * up to [TIMEOUT_MS] and then times out, so playback never waits longer.
 */
class VideoLoader(url: String, callback: LoadCallback) {
    init {
        val handler = Handler(Looper.getMainLooper())
        val path = url.removePrefix("file://")
        if (url.isEmpty() || File(path).isFile) {
            handler.post { callback.onLoadComplete() }
        } else {
            handler.postDelayed({ callback.onTimeOut() }, TIMEOUT_MS)
        }
    }

    companion object {
        const val TIMEOUT_MS = 3000L
    }
}
