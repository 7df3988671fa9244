package com.bytedance.eai.xspace.player

import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef

/** Makes the engine's video model for a video id (its length is set by whoever knows it). */
object VideoModelFactory {
    fun createVideoModel(videoId: String): VideoModel {
        val ref = VideoRef()
        ref.mVideoId = videoId
        val model = VideoModel()
        model.setVideoRef(ref)
        return model
    }
}
