/*
 * Groups a video's model, address, vid, length in milliseconds and first-frame image address.
 * Every field except the model can be reassigned.
 */
package com.bytedance.eai.api

data class VideoBasicInfo(
    val videoModel: String,
    var videoUrl: String,
    var vid: String,
    var videoDurationMs: Long,
    var firstFrameUrl: String
)
