/*
 * Pairs a video data initialization status with the data manager it concerns.
 */
package com.bytedance.eai.plugin.model

data class VideoInitDataEvent(
    val status: VideoInitDataStatus,
    val videoDataManager: VideoPluginDataManager
)
