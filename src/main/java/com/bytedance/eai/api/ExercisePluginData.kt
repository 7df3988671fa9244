/*
 * Holds one exercise plugin's question, optional feedback video and explanation image, plus the
 * image and video sets to fetch ahead of time. It logs key fields when built.
 */
package com.bytedance.eai.api

import com.bytedance.edu.campai.model.nano.Exercise

import com.bytedance.eai.arch.log.Logger

import java.util.ArrayList

/**
 * 插件习题总类
 */
data class ExercisePluginData(
    /**
     * 插件id
     */
    override val pluginId: Long,
    /**
     *插件类型
     */
    override val pluginType: Int,
    override val isFirstSelectPlugin: Boolean,
    /**
     * 习题题目
     */
    var exercise: Exercise,
    /**
     * 习题评论区参数
     */
    var exerciseFeedBackVideo: ExerciseFeedBackVideo?,
    /**
     * 讲解图片地址
     */
    var videoExplainImageUrl: String,
    /**
     * 提前加载的图片
     */
    var imgUrls: Set<String>,
    /**
     * 提前加载的视频
     */
    var videoModels: Set<String>
) : PluginData(pluginId, pluginType, isFirstSelectPlugin) {
    /**
     * Reads the vid through ?., so a missing exerciseFeedBackVideo is logged as null.
     */
    init {
        Logger.info("Lesson_Data_Init", "ExercisePluginData -> pluginId:$pluginId  vid:${exerciseFeedBackVideo?.vid}  videoExplainImageUrl:${videoExplainImageUrl}")
    }

    /**
     * Lists every image URL first, then every video model, in set iteration order. For example,
     * two images and one video give three items with both images first. Because the sets are vars,
     * they are read at call time.
     */
    override fun getPreloadItems(): List<PreLoadRes> {
        val result = ArrayList<PreLoadRes>()
        imgUrls.forEach {
            result.add(PreLoadRes(it, PreLoadType.IMAGE))
        }
        videoModels.forEach {
            result.add(PreLoadRes(it, PreLoadType.VIDEO))
        }
        return result
    }
}
