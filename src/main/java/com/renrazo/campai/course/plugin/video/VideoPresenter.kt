package com.renrazo.campai.course.plugin.video

import android.content.Context
import com.bytedance.eai.ttvideo.SimpleVideoPlayListener
import com.renrazo.campai.course.plugin.PluginData
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b
import com.ss.ttvideoengine.utils.Error

/**
 * Plays the plugin's video (types 1 and 2: the lesson video or the vocabulary video) in the
 * view's media view while the screen shows it; the plugin is done when the video ends (or
 * cannot be played).
 */
class VideoPresenter(context: Context) : PluginData<VideoView>(context) {

    private var started = false
    /** The media view the video started in (the view is gone by onDestroy). */
    private var startedIn: com.ss.android.videoshop.mediaview.SimpleMediaView? = null

    private val listener = object : SimpleVideoPlayListener() {
        override fun a(videoPlayerState: o?, entity: b?) {
            finishPlugin()
        }

        // A video that cannot play (no play info for its id) does not hold up the lesson.
        override fun a(videoPlayerState: o?, entity: b?, error: Error?) {
            finishPlugin()
        }
    }

    /** The plugin's video id: the lesson video, else the vocabulary-game video. */
    val videoId: String?
        get() {
            val plugin = data.info
            return (plugin.videoPluginContent ?: plugin.vocabularyGamePluginContent)?.video?.getVid()
        }

    override fun onResume() {
        super.onResume()
        val view = mvpView ?: return
        val mediaView = view.getMediaView()
        if (!started) {
            val vid = videoId
            if (vid.isNullOrEmpty()) {
                finishPlugin()
                return
            }
            started = true
            startedIn = mediaView
            mediaView.a(listener)
            mediaView.setPlayEntity(b().b(vid))
        }
        mediaView.g()
        view.onVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        if (started) mvpView?.getMediaView()?.i()
    }

    override fun onDestroy() {
        super.onDestroy()
        startedIn?.b(listener)
        startedIn?.j()
    }
}
