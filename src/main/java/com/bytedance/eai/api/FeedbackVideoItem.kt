package com.bytedance.eai.api

/**
 * 反馈点
 */
data class FeedbackVideoItem(
    val videoModel: String?,
    val firstFrame: String?,
    val vid: String?,
    val videoDuration: Int,
    val questionId: Long?,
    val titleBarStatus: FeedBackVideoTitleBarStatus,
    val cover: String?,
    val isRight: Boolean,
    var isFirst: Boolean,
    var bgLoadUrl: String?,
    val studyId: Long?
)
