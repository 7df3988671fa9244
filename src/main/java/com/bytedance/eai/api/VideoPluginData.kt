/*
 * Wraps a video plugin's basic info, optional slide and pendant event list. Its getters expose
 * video fields from videoInfo, and construction logs the URL and vid.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.SlideBase

import com.bytedance.eai.arch.log.Logger

import java.util.ArrayList

data class VideoPluginData(
    override val pluginId: Long,
    override val pluginType: Int,
    override val isFirstSelectPlugin: Boolean,
    val videoInfo: VideoBasicInfo,
    var slideBase: SlideBase?,
    val eventList: List<VideoPendantEntity>
) : PluginData(pluginId, pluginType, isFirstSelectPlugin) {
    init {
        Logger.info("Lesson_Data_Init", "VideoPluginData -> pluginId:$pluginId  videoUrl:${videoInfo.videoUrl}  videoVid:${videoInfo.vid}")
    }
    /**
     * Returns videoInfo.videoModel, not videoInfo.videoUrl, on each read; the init log prints
     * videoUrl instead.
     */
    val videoUrl: String
        get() = videoInfo.videoModel


    val videoVid: String
        get() = videoInfo.vid

    val videoDuration: Long
        get() = videoInfo.videoDurationMs

    val coverUrl: String
        get() = videoInfo.firstFrameUrl

    /**
     * Always returns two items: the cover image first, then the video model, which is the same
     * value videoUrl returns.
     */
    override fun getPreloadItems(): List<PreLoadRes> {
        val result = ArrayList<PreLoadRes>()
        result.add(PreLoadRes(coverUrl, PreLoadType.IMAGE))
        result.add(PreLoadRes(videoUrl, PreLoadType.VIDEO))
        return result
    }
}
