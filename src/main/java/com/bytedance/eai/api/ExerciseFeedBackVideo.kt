package com.bytedance.eai.api

/**
 * 习题参数
 */
data class ExerciseFeedBackVideo(
    var playExpVideo: Boolean,
    val exerciseId: Long,
    val videoModel: String,
    val vid: String,
    val durationMs: Int,
    val firstFrame: String
)
